// Replacement for the AE union SDK, the maker's own, which is not to be had: the application hooks.
// It keeps the application and logs each hook under the tag AESDK.
package com.aaee.union.common;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

public class AESDK {
    private static final String TAG = "AESDK";
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void onCreate(Application app) {
        application = app;
        Log.i(TAG, "onCreate " + app);
    }

    public static void attachBaseContext(Application app) {
        Log.i(TAG, "attachBaseContext " + app);
    }

    public static void onConfigurationChanged(Application app, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged " + newConfig);
    }

    public static void onTerminate(Application app) {
        Log.i(TAG, "onTerminate " + app);
    }

    public static void onLowMemory(Application app) {
        Log.i(TAG, "onLowMemory " + app);
    }

    public static void onTrimMemory(Application app, int level) {
        Log.i(TAG, "onTrimMemory " + level);
    }
}
