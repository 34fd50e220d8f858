// Replacement for the AE union SDK, the maker's own, which is not to be had: a store over the
// application's SharedPreferences.
package com.aaee.game.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.aaee.union.common.AESDK;

public class Preferences {
    private final SharedPreferences prefs;

    private Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static Preferences system() {
        return new Preferences(AESDK.getApplication().getSharedPreferences("system", Context.MODE_PRIVATE));
    }

    public String getString(String defaultValue, String key) {
        return prefs.getString(key, defaultValue);
    }

    public void setString(String value, String key) {
        prefs.edit().putString(key, value).apply();
    }
}
