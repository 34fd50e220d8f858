/*
 * Application class that builds on ZSGameApplication. Each application lifecycle callback runs the
 * superclass first and then forwards to AESDK, and onCreate also registers
 * MyActivityLifecycleCallbacks.
 */
package aaee.channel;

import android.content.Context;
import android.content.res.Configuration;

import com.aaee.union.common.AESDK;
import com.zsyx.zssuper.protocol.sdk.ZSGameApplication;

public class BigunChannelApp extends ZSGameApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AESDK.onCreate(this);
        this.registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AESDK.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void attachBaseContext(Context base) {
        // AESDK.attachBaseContext runs only after super has attached the base context.
        super.attachBaseContext(base);
        AESDK.attachBaseContext(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AESDK.onTerminate(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AESDK.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AESDK.onTrimMemory(this, level);
    }
}
