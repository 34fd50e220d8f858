// Replacement for the AE union SDK, the maker's own, which is not to be had: the base channel. It
// answers init and logout itself; the rest is the channel's work, so its bodies here are empty.
package com.aaee.union.common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.HashMap;
import java.util.Map;

public class AEDefaultChannel {
    private AEListener loginOutListener;

    public void mainInit(Activity gameMainActivity, int screenOrientation, AEListener initListener, AEListener loginOutListener) {
        AESession.setMainActivity(gameMainActivity);
        this.loginOutListener = loginOutListener;
        initListener.onFinish(new HashMap<String, String>(), true);
    }

    public void loginOut() {
        loginOutListener.onFinish(new HashMap<String, String>(), true);
    }

    public void login(AEListener loginListener) {
    }

    public void pay(Map<String, String> payData, AEListener payListener) {
    }

    public void exit(AEListener exitGameListener) {
    }

    public void reportData(Map<String, String> params) {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
