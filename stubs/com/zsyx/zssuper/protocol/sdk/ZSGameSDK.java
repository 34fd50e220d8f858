// Stand-in for the ZS channel SDK, a sign-in and billing service that no registry serves. It signs a
// local player in, takes no payment (every order is answered unpaid) and logs, under the tag
// ZSGameSDK, every call it receives.
package com.zsyx.zssuper.protocol.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.zsyx.zssuper.protocol.request.ZSPayInfo;
import com.zsyx.zssuper.protocol.request.ZSReportRoleInfo;
import com.zsyx.zssuper.protocol.response.ZSUserInfo;

import java.util.Arrays;
import java.util.UUID;

public class ZSGameSDK {
    private static final String TAG = "ZSGameSDK";
    /** The answer to every order: not paid (2000 would be paid). */
    private static final int PAY_UNPAID = 2001;
    private static final ZSGameSDK INSTANCE = new ZSGameSDK();

    private final String userId = "zs" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    private IZSGameCallBack callBack;

    public static ZSGameSDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, IZSGameCallBack callBack) {
        this.callBack = callBack;
        Log.i(TAG, "init " + activity);
        callBack.onInitState(1, "init success");
    }

    public void login() {
        ZSUserInfo user = new ZSUserInfo(userId, UUID.randomUUID().toString().replace("-", ""));
        Log.i(TAG, "login " + user);
        callBack.LoginState(1000, user);
    }

    public void onGameLogout() {
        Log.i(TAG, "onGameLogout " + userId);
        callBack.onLogout(3000);
    }

    public void submitRoleInfo(Activity activity, ZSReportRoleInfo roleInfo) {
        Log.i(TAG, "submitRoleInfo " + roleInfo);
    }

    public void pay(Activity activity, ZSPayInfo payInfo) {
        Log.i(TAG, "pay " + payInfo + " -> " + PAY_UNPAID);
        callBack.onPayState(PAY_UNPAID);
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate " + activity);
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart " + activity);
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart " + activity);
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity);
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy " + activity);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged " + activity + " " + newConfig);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + activity + " " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + activity + " " + requestCode + " "
                + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
