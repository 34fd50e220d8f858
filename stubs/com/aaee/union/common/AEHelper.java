// Replacement for the AE union SDK, the maker's own, which is not to be had. It answers in place of
// the union's server (login check and order creation), and logs each call and its answer under the
// tag AEHelper.
package com.aaee.union.common;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AEHelper {
    private static final String TAG = "AEHelper";

    /** A certificate is "appId____memberId____token", each part non-empty. */
    public static void chLogin(Map<String, String> params, AEListener listener) {
        String certificate = params.get("certificate");
        String[] parts = certificate == null ? new String[0] : certificate.split("____", -1);
        boolean ok = parts.length == 3 && !parts[0].isEmpty() && !parts[1].isEmpty() && !parts[2].isEmpty();
        Map<String, String> result = new HashMap<String, String>();
        if (ok) {
            result.put("token", newId());
        } else {
            result.put("msg", "certificate is not appId____memberId____token: " + certificate);
        }
        answer("chLogin " + params, result, ok, listener);
    }

    public static void chOrder(Map<String, String> payData, String chTag, String uid, String token, AEListener listener) {
        boolean ok = token != null && !token.isEmpty();
        Map<String, String> result = new HashMap<String, String>();
        if (ok) {
            result.put("oid", newId());
        } else {
            result.put("msg", "no token: nobody is signed in");
        }
        answer("chOrder " + chTag + " uid=" + uid + " token=" + token + " " + payData, result, ok, listener);
    }

    public static void uploadLog(String log) {
        Log.i(TAG, "uploadLog " + log);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void answer(String call, Map<String, String> result, boolean ok, AEListener listener) {
        Log.i(TAG, call + " -> " + ok + " " + result);
        listener.onFinish(result, ok);
    }
}
