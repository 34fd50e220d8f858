// Replacement for the AE union SDK, the maker's own, which is not to be had: the channel parameters,
// read from the <meta-data> of the application's manifest.
package com.aaee.union.common;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class CHParams {
    public static String getParams(String key) {
        Application app = AESDK.getApplication();
        try {
            Bundle metaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
