// Replacement for the AE union SDK, the maker's own, which is not to be had: the game's session.
package com.aaee.union.common;

import android.app.Activity;

public class AESession {
    private static Activity mainActivity;

    public static Activity getMainActivity() {
        return mainActivity;
    }

    public static void setMainActivity(Activity activity) {
        mainActivity = activity;
    }
}
