/*
 * Writes one info line to the Android log for each lifecycle event of every activity whose
 * application it is registered with, so the order of activity events can be read back from the
 * log. It keeps no state and changes nothing in the activities.
 */
package aaee.channel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs each activity event with the activity's class name, under the tag of this class's simple name.
 */
public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * getSimpleName drops the package, so the tag is "MyActivityLifecycleCallbacks", the tag
     * AE3rdChannelTest reads back through ShadowLog.
     */
    private final static String TAG = MyActivityLifecycleCallbacks.class.getSimpleName();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getName gives the full class name, so a plain activity logs as "onActivityCreated
        // android.app.Activity", the exact text the test searches for.
        Log.i(TAG, "onActivityCreated " + activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i(TAG, "onActivityStarted " + activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.i(TAG, "onActivityResumed " + activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.i(TAG, "onActivityPaused " + activity.getClass().getName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.i(TAG, "onActivityStopped " + activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // outState is neither read nor written, so this callback adds nothing to the saved state.
        Log.i(TAG, "onActivitySaveInstanceState " + activity.getClass().getName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i(TAG, "onActivityDestroyed " + activity.getClass().getName());
    }
}
