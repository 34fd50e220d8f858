/*
 * Exercises AE3rdChannel under Robolectric by calling it as a game would. Each test checks three
 * things: the answers its AEListener callbacks receive, what AESession holds, and the text logged
 * under the tags AEHelper, ZSGameSDK and MyActivityLifecycleCallbacks, which ShadowLog reads back.
 * Later answers from ZSGameSDK, such as a failed login or a paid order, are injected by taking the
 * callback the channel registered out of ZSGameSDK's private field and calling it directly.
 */
package aaee.channel;

import android.app.Activity;

import com.aaee.union.common.AEListener;
import com.aaee.union.common.AESession;
import com.zsyx.zssuper.protocol.response.ZSUserInfo;
import com.zsyx.zssuper.protocol.sdk.IZSGameCallBack;
import com.zsyx.zssuper.protocol.sdk.ZSGameSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.*;

/** Drives the channel as the example does, with BigunChannelApp created from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AE3rdChannelTest {
    /**
     * JUnit makes a new instance of the class for each test method, so every test gets a fresh
     * channel and fresh listeners.
     */
    private final AE3rdChannel channel = new AE3rdChannel();
    /**
     * start() hands these two listeners to mainInit. Their counters show how often each one was
     * answered.
     */
    private final Answer init = new Answer(), loginOut = new Answer();
    private Activity activity;

    @Before
    public void setUp() {
        // AESession keeps the main activity in a static field that outlives a test, so it is reset
        // before the activity is built. Every test then starts as a game that has not yet called
        // mainInit.
        AESession.setMainActivity(null);
        // setup() takes the activity through create, start and resume, which fires the lifecycle
        // lines that appStartLogsActivityEvents looks for.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void appStartLogsActivityEvents() {
        String log = log("MyActivityLifecycleCallbacks");
        assertTrue(log.contains("onActivityCreated android.app.Activity"));
        assertTrue(log.contains("onActivityStarted android.app.Activity"));
        assertTrue(log.contains("onActivityResumed android.app.Activity"));
    }

    @Test
    public void mainInitAnswersSuccessAndSetsMainActivity() {
        start();
        assertEquals(1, init.calls);
        assertTrue(init.ok);
        assertSame(activity, AESession.getMainActivity());
    }

    @Test
    public void loginAnswersTokenAfterCertificateWithManifestAppId() {
        Answer login = login();
        assertTrue(login.ok);
        assertFalse(login.result.get("token").isEmpty());
        // The login certificate must begin with the manifest app id 10001 followed by the ____
        // separator, hence this exact search.
        assertTrue(log("AEHelper").contains("certificate=10001____"));

        // Replays a login answer with state 1001 and empty user info (ZSGameSDK itself sends
        // 1000). The channel is expected to pass this on as a second, failed answer to the same
        // listener.
        zs().LoginState(1001, new ZSUserInfo("", ""));
        assertEquals(2, login.calls);
        assertFalse(login.ok);
    }

    @Test
    public void payAfterLoginHandsUnionOrderToZsAndReportsItsAnswer() {
        login();
        Answer pay = new Answer();
        channel.pay(order(), pay);
        String ae = log("AEHelper");
        // Takes the order id from AEHelper.chOrder's logged answer, a UUID without dashes that \w+
        // matches whole. The test then checks that this id reached ZSGameSDK as cp_order_sn.
        Matcher oid = Pattern.compile("oid=(\\w+)").matcher(ae);
        assertTrue(oid.find());
        // The trailing space ends the match at the uid value in "chOrder tag uid=X token=...". The
        // next check requires that uid to be the middle part of the login certificate,
        // 10001____uid____token.
        Matcher uid = Pattern.compile("uid=(\\w+) ").matcher(ae);
        assertTrue(uid.find());
        assertTrue(ae.contains("10001____" + uid.group(1) + "____"));
        String zs = log("ZSGameSDK");
        // product_amount "600" is expected to arrive as the float 6.0, i.e. divided by 100.
        // role_level "12" is expected to arrive as the int 12.
        assertTrue(zs.contains("amount=6.0,"));
        assertTrue(zs.contains("role_level=12,"));
        assertTrue(zs.contains("cp_order_sn=" + oid.group(1) + "}"));
        // ZSGameSDK.pay answers 2001 before returning, so the listener has already been answered
        // once, unpaid.
        assertEquals(1, pay.calls);
        assertFalse(pay.ok);

        // Replays the paid state 2000 through the registered callback. A second answer, with ok
        // true, is expected.
        zs().onPayState(2000);
        assertEquals(2, pay.calls);
        assertTrue(pay.ok);
    }

    @Test
    public void payBeforeLoginIsRefusedByTheOrder() {
        start();
        Answer pay = new Answer();
        channel.pay(order(), pay);
        // Without a login there is no token, so AEHelper.chOrder answers false with a msg. No
        // ZSPayInfo may then reach ZSGameSDK, and the pay listener gets only that one failed
        // answer.
        assertTrue(log("AEHelper").contains("-> false {msg="));
        assertFalse(log("ZSGameSDK").contains("ZSPayInfo"));
        assertEquals(1, pay.calls);
        assertFalse(pay.ok);
    }

    @Test
    public void reportDataHandsRoleAndZoneToZs() {
        start();
        channel.reportData(role("12"));
        // Shows the key mapping the channel is expected to apply: server_id to zone_id,
        // server_name to zone_name, role_money_count to balance, vip_level to vip, and union_name
        // to party_name.
        assertTrue(log("ZSGameSDK").contains("role_id=r1, role_name=Hero, role_level=12, zone_id=7, zone_name=S7, balance=50, vip=3, party_name=Guild,"));
        // role_level is passed on as text in ZSReportRoleInfo, so a non-numeric level such as
        // "max" goes through unchanged.
        channel.reportData(role("max"));
        assertTrue(log("ZSGameSDK").contains("role_level=max,"));

        final Map<String, String> noType = role("12");
        noType.remove("report_type");
        // report_type is expected to be parsed as a number. When it is missing, the
        // NumberFormatException from parsing null is expected to escape reportData.
        assertThrows(NumberFormatException.class, () -> channel.reportData(noType));
    }

    @Test
    public void loginOutAnswersOnceAndExitCallsNothing() {
        start();
        channel.loginOut();
        assertEquals(1, loginOut.calls);
        assertTrue(loginOut.ok);

        // Counts ZSGameSDK log lines before exit, so the check below proves exit called nothing on
        // ZSGameSDK, not even onGameLogout.
        int zsLines = ShadowLog.getLogsForTag("ZSGameSDK").size();
        Answer exit = new Answer();
        channel.exit(exit);
        // exit is expected only to store the listener in this package-visible field, answering
        // neither it nor the loginOut listener.
        assertSame(exit, channel.mExitGameListener);
        assertEquals(0, exit.calls);
        assertEquals(1, loginOut.calls);
        assertEquals(zsLines, ShadowLog.getLogsForTag("ZSGameSDK").size());
    }

    @Test
    public void lifecycleWaitsForMainInitButActivityResultDoesNot() {
        // Before mainInit, onResume must not reach ZSGameSDK, while onActivityResult is forwarded
        // at once. After start(), onResume gets through.
        channel.onResume();
        channel.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        assertFalse(log("ZSGameSDK").contains("onResume"));
        assertTrue(log("ZSGameSDK").contains("onActivityResult"));
        start();
        channel.onResume();
        assertTrue(log("ZSGameSDK").contains("onResume"));
    }

    private void start() {
        channel.mainInit(activity, 0, init, loginOut);
    }

    private Answer login() {
        start();
        Answer login = new Answer();
        channel.login(login);
        return login;
    }

    private static Map<String, String> role(String level) {
        Map<String, String> role = new HashMap<String, String>();
        role.put("report_type", "1");
        role.put("cpuser_id", "u1");
        role.put("role_id", "r1");
        role.put("role_name", "Hero");
        role.put("role_level", level);
        role.put("server_id", "7");
        role.put("server_name", "S7");
        role.put("role_money_count", "50");
        role.put("vip_level", "3");
        role.put("union_name", "Guild");
        return role;
    }

    private static Map<String, String> order() {
        // An order is a role report plus product keys. product_name is left out, and "600" is
        // expected to arrive as amount 6.0.
        Map<String, String> order = role("12");
        order.put("order_id", "g1");
        order.put("product_id", "p1");
        order.put("product_amount", "600");
        return order;
    }

    /** The callback the channel gave the ZS stand-in, to answer as the real SDK would. */
    private static IZSGameCallBack zs() {
        try {
            // callBack holds whatever the last ZSGameSDK.init registered and stays null until init
            // runs, so this only works after start().
            Field callBack = ZSGameSDK.class.getDeclaredField("callBack");
            callBack.setAccessible(true);
            return (IZSGameCallBack) callBack.get(ZSGameSDK.getInstance());
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test as an AssertionError instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static String log(String tag) {
        StringBuilder text = new StringBuilder();
        // Joins every message ShadowLog holds for the tag, one per line, so checks can use
        // contains across all calls.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    /**
     * Keeps only the latest result and ok flag. Tests therefore use calls to tell a first answer
     * from a later one.
     */
    private static class Answer implements AEListener {
        int calls;
        boolean ok;
        Map<String, String> result;

        @Override
        public void onFinish(Map<String, String> result, boolean isSucess) {
            calls++;
            ok = isSucess;
            this.result = result;
        }
    }
}
