// Replacement for the AE union SDK, the maker's own, which is not to be had: its toasts.
package com.aaee.union.common;

import android.widget.Toast;

public class AELog {
    public static void toast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void toast(String msg, int duration) {
        Toast.makeText(AESession.getMainActivity(), msg, duration).show();
    }
}
