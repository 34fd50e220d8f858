/*
 * Adapts the game's AEDefaultChannel contract onto ZSGameSDK. mainInit creates the SDK and, once
 * the base init finishes, initializes it with one callback object. That callback routes the SDK's
 * init, login, pay and logout results to the listeners stored by mainInit, login and pay. A login
 * runs through login, then the LoginState callback, then loginVerify, which sets mUid and htToken.
 * pay relies on those two values for its server order before it opens the SDK payment. The
 * Activity lifecycle overrides call the base class first, then forward to the SDK.
 */
package aaee.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.aaee.game.preference.Preferences;
import com.aaee.union.common.AEDefaultChannel;
import com.aaee.union.common.AEHelper;
import com.aaee.union.common.AEListener;
import com.aaee.union.common.AELog;
import com.aaee.union.common.AESession;
import com.aaee.union.common.CHParams;
import com.zsyx.zssuper.protocol.request.ZSPayInfo;
import com.zsyx.zssuper.protocol.request.ZSReportRoleInfo;
import com.zsyx.zssuper.protocol.response.ZSUserInfo;
import com.zsyx.zssuper.protocol.sdk.IZSGameCallBack;
import com.zsyx.zssuper.protocol.sdk.ZSGameSDK;
import com.zsyx.zssuper.protocol.utils.ZSLog;

import java.util.HashMap;
import java.util.Map;

public class AE3rdChannel extends AEDefaultChannel {

    /**
     * Channel tag: sent as hardcoreName when verifying a login and as the channel tag when
     * ordering, and used as the prefix of the preference key in getRoleCreateTime.
     */
    private final static String CH_TAG = "zhisa";
    private final static String TAG = AE3rdChannel.class.getSimpleName();

    /**
     * Server token kept after a successful loginVerify and passed to AEHelper.chOrder; it stays
     * empty until the first verified login.
     */
    private String htToken = "";
    /**
     * Member id from the SDK login callback (state 1000), used as the uid for server orders.
     */
    private String mUid = "";
    boolean isLogining = false;
    /**
     * Each SDK callback calls the listener most recently stored by mainInit, login or pay, so
     * those methods must run before their matching callback arrives; exit stores
     * mExitGameListener.
     */
    AEListener mInitListener, mLoginListener, mPayListener, mExitGameListener;

    /**
     * ZSGameSDK.onCreate runs before the base init. SDK init starts only inside the base init's
     * callback, whatever that callback's success flag is, and the final result reaches
     * initListener from onInitState: state 1 is success, any other state is failure, each with an
     * empty map.
     */
    @Override
    public void mainInit(final Activity gameMainActivity, final int screenOrientation, final AEListener initListener, AEListener loginOutListener) {
        mInitListener = initListener;
        ZSGameSDK.getInstance().onCreate(gameMainActivity);
        if (TextUtils.isEmpty(CH_TAG)) {
            AELog.toast("青柚渠道标识为空！", 1);
        }
        super.mainInit(gameMainActivity, screenOrientation, new AEListener() {
            @Override
            public void onFinish(Map<String, String> result, boolean isSucess) {
                // This callback object receives every later SDK login, pay and logout event, so it
                // must be registered before login or pay is used.
                ZSGameSDK.getInstance().init(gameMainActivity, new IZSGameCallBack() {
                    @Override
                    public void onInitState(int state, String msg) {
                        ZSLog.w("MainActivity onInitState ", "code : " + state + "   msg : " + msg);
                        if (state == 1) {
                            initListener.onFinish(new HashMap<String, String>(), true);
                        } else {
                            initListener.onFinish(new HashMap<String, String>(), false);
                        }
                    }

                    @Override
                    public void LoginState(int state, ZSUserInfo logininfo) {
                        String mem_id = logininfo.getPublish_user_id();
                        String token = logininfo.getCp_user_token();
                        ZSLog.w("MainActivity LoginState ", "code : " + state + "   loginInfo : " + logininfo.toString());
                        // Only state 1000 starts server verification and keeps the member id as the
                        // uid for orders; any other state fails the login. The certificate joins app
                        // id, member id and token with four underscores, e.g. "100____u42____abc".
                        if (state == 1000) {
                            mUid = mem_id;
                            AE3rdChannel.this.loginVerify(CHParams.getParams("ZS_APP_ID")
                                    + "____" + mem_id + "____" + token);
                        } else {
                            mLoginListener.onFinish(new HashMap<String, String>(), false);
                        }
                    }

                    @Override
                    public void onPayState(int state) {
                        ZSLog.w("MainActivity onPayState ", "code : " + state);
                        // Only pay state 2000 reports success; every other state reports failure,
                        // both with an empty result map.
                        if (state == 2000) {
                            mPayListener.onFinish(new HashMap<String, String>(), true);
                        } else {
                            mPayListener.onFinish(new HashMap<String, String>(), false);
                        }
                    }

                    @Override
                    public void onLogout(int code) {
                        // Logout code 3000 calls the base loginOut directly rather than this
                        // class's override, so SDK onGameLogout is not called again from this
                        // path; other codes are ignored.
                        if (code == 3000) {
                            AE3rdChannel.super.loginOut();
                        }
                    }
                });
            }
        }, loginOutListener);
    }

    /**
     * The listener is stored before the SDK login opens so that the asynchronous LoginState
     * callback, and later loginVerify, can report to it.
     */
    @Override
    public void login(AEListener loginListener) {
        mLoginListener = loginListener;
        ZSGameSDK.getInstance().login();
    }

    /**
     * Posts the certificate and CH_TAG to the server through AEHelper.chLogin. On success the
     * server's "token" is kept in htToken for later orders, and mLoginListener receives the server
     * result map whether or not it succeeded.
     */
    private void loginVerify(String certificate) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("certificate", certificate);
        params.put("hardcoreName", CH_TAG);
        AEHelper.chLogin(params, new AEListener() {
            @Override
            public void onFinish(Map<String, String> result, boolean isSucess) {
                if (isSucess) {
                    AE3rdChannel.this.htToken = result.get("token");
                }
                mLoginListener.onFinish(result, isSucess);
            }
        });
    }

    /**
     * Clears isLogining and asks the SDK to log out; when the SDK then reports code 3000 through
     * onLogout, the base loginOut runs.
     */
    @Override
    public void loginOut() {
        isLogining = false;
        ZSGameSDK.getInstance().onGameLogout();
    }

    /**
     * The base class receives the report first. Of the keys read, only role_id, role_name,
     * role_level, server_id, server_name, role_money_count, vip_level and union_name reach
     * ZSReportRoleInfo, which is submitted with the session's main activity.
     */
    @Override
    public void reportData(Map<String, String> params) {

        super.reportData(params);
        if (null != params) Log.e(TAG, "角色上报：" + params);
        String reportType = params.get("report_type");
        String cpUserId = params.get("cpuser_id");
        String serverId = params.get("server_id");
        String serverName = params.get("server_name");
        String roleId = params.get("role_id");
        String roleName = params.get("role_name");
        String roleLevel = params.get("role_level");
        String roleSex = params.get("role_sex");
        String rolePower = params.get("role_power");
        String roleTicket = params.get("role_ticket_count");
        String roleMoney = params.get("role_money_count");
        String roleProfessionId = params.get("role_profession_id");
        String roleProfessionName = params.get("role_profession_name");
        String roleVip = params.get("vip_level");
        String unionId = params.get("union_id");
        String unionName = params.get("union_name");
        String createRoleTime = params.get("create_role_time");
        Integer.parseInt(reportType);
        if (roleLevel != null) {
            try {
                Integer.parseInt(roleLevel);
            } catch (Exception ex) {
            }
        }
        if (serverId != null) {
            try {
                Integer.parseInt(serverId);
            } catch (Exception e) {
            }
        }

        ZSReportRoleInfo reportRoleInfo = new ZSReportRoleInfo();
        // The game's server_id and server_name fill the SDK zone fields.
        reportRoleInfo.setRole_id(roleId);
        reportRoleInfo.setRole_name(roleName);
        reportRoleInfo.setRole_level(roleLevel);
        reportRoleInfo.setZone_id(serverId);
        reportRoleInfo.setZone_name(serverName);
        reportRoleInfo.setBalance(roleMoney);
        reportRoleInfo.setVip(roleVip);
        reportRoleInfo.setParty_name(unionName);
        reportRoleInfo.setAttach("附加元数据");
        ZSGameSDK.getInstance().submitRoleInfo(AESession.getMainActivity(), reportRoleInfo);
    }

    /**
     * mUid is replaced by "" when null, so the server order always gets a non-null uid string.
     */
    @Override
    public void pay(final Map<String, String> payData, AEListener payListener) {
        mPayListener = payListener;
        final String uid = mUid == null ? "" : mUid;
        // The SDK payment starts only after the server order succeeds; on failure payListener gets
        // the server result as a failure.
        AEHelper.chOrder(payData, CH_TAG, uid, htToken, new AEListener() {
            @Override
            public void onFinish(Map<String, String> result, boolean isSucess) {
                if (isSucess) {
                    String cpOrderId = payData.get("order_id");
                    String productId = payData.get("product_id");
                    String productName = payData.get("product_name");
                    String productDesc = payData.get("product_des");
                    String productAmount = payData.get("product_amount");
                    String buyCount = payData.get("buy_count");
                    String notifyUrl = payData.get("notify_url");
                    String ext = payData.get("ext");
                    String cpUserId = payData.get("cpuser_id");
                    String serverId = payData.get("server_id");
                    String serverName = payData.get("server_name");
                    String roleId = payData.get("role_id");
                    String roleName = payData.get("role_name");
                    String roleLevel = payData.get("role_level");
                    String roleSex = payData.get("role_sex");
                    String rolePower = payData.get("role_power");
                    String roleTicket = payData.get("role_ticket_count");
                    String roleMoney = payData.get("role_money_count");
                    String roleProfessionId = payData.get("role_profession_id");
                    String roleProfessionName = payData.get("role_profession_name");
                    String roleVip = payData.get("vip_level");
                    String unionId = payData.get("union_id");
                    String unionName = payData.get("union_name");
                    // product_amount must be an integer string; the SDK amount is that number
                    // divided by 100 as a float, e.g. "600" becomes 6.0.
                    int price = Integer.parseInt(productAmount);
                    String callbackUrl = result.get("callback_url");
                    String htOrderId = result.get("oid");
                    // Without an oid the payment stops here with a toast and an uploaded log, and
                    // payListener gets a failure.
                    if (htOrderId == null || htOrderId.length() == 0) {
                        AELog.toast("1066网络异常，请重试");
                        AEHelper.uploadLog("acmech，oid为空，cporderid:" + cpOrderId);
                        mPayListener.onFinish(result, false);
                        return;
                    }
                    if (serverId != null) {
                        try {
                            Integer.parseInt(serverId);
                        } catch (Exception e) {
                        }
                    }
                    if (null != payData) Log.e(TAG, "支付数据：" + payData);
                    ZSPayInfo zspayinfo = new ZSPayInfo();
                    zspayinfo.setAmount(price / 100f);
                    zspayinfo.setRole_id(roleId);
                    // The server's oid fills both attach and cp_order_sn, so the SDK payment is
                    // tied to the server order rather than the game's order_id.
                    zspayinfo.setAttach(htOrderId);
                    zspayinfo.setRole_name(roleName);
                    zspayinfo.setProduct_id(productId);
                    zspayinfo.setProduct_name(productName);
                    zspayinfo.setZone_id(serverId);
                    zspayinfo.setZone_name(serverName);
                    // role_level must parse as an int here; a missing or non-numeric value throws
                    // NumberFormatException before the SDK payment opens.
                    zspayinfo.setRole_level(Integer.parseInt(roleLevel));
                    zspayinfo.setCp_order_sn(htOrderId);
                    // The payment outcome arrives later through onPayState, which calls
                    // mPayListener.
                    ZSGameSDK.getInstance().pay(AESession.getMainActivity(), zspayinfo);
                } else {
                    mPayListener.onFinish(result, false);
                }
            }
        });
    }

    /**
     * Only stores the listener.
     */
    @Override
    public void exit(AEListener exitGameListener) {
        mExitGameListener = exitGameListener;
    }

    /**
     * This and the following lifecycle overrides forward to the SDK with the session's main
     * activity, and skip the SDK call when no main activity is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AESession.getMainActivity() != null) {
            ZSGameSDK.getInstance().onResume(AESession.getMainActivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (AESession.getMainActivity() != null) {
            ZSGameSDK.getInstance().onStart(AESession.getMainActivity());
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (AESession.getMainActivity() != null) {
            ZSGameSDK.getInstance().onRestart(AESession.getMainActivity());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (AESession.getMainActivity() != null) {
            ZSGameSDK.getInstance().onStop(AESession.getMainActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AESession.getMainActivity() != null) {
            ZSGameSDK.getInstance().onPause(AESession.getMainActivity());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (AESession.getMainActivity() != null) {
            ZSGameSDK.getInstance().onConfigurationChanged(AESession.getMainActivity(), newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AESession.getMainActivity() != null) {
            ZSGameSDK.getInstance().onDestroy(AESession.getMainActivity());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (AESession.getMainActivity() != null) {
            ZSGameSDK.getInstance().onNewIntent(AESession.getMainActivity(), intent);
        }
    }

    /**
     * Unlike the other lifecycle overrides, this and onRequestPermissionsResult forward the
     * activity passed in rather than the session's main activity, with no null check.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        ZSGameSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        ZSGameSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * Returns the time stored under CH_TAG + uid (e.g. uid "42" gives key "zhisa42"). If none is
     * stored, it records the current time, in seconds when isSecond is true and in milliseconds
     * otherwise, so later calls for that uid return the same value.
     */
    private String getRoleCreateTime(String uid, boolean isSecond) {
        String roleCreateTime = Preferences.system().getString("", CH_TAG + uid);
        if (roleCreateTime.length() == 0) {
            roleCreateTime = isSecond ? System.currentTimeMillis() / 1000 + "" : System.currentTimeMillis() + "";
            Preferences.system().setString(roleCreateTime, CH_TAG + uid);
        }
        return roleCreateTime;
    }
}
