/*
 * Runs one game session end to end under Robolectric: mainInit in landscape, login, a role report,
 * a purchase of 600, logout and exit. Login comes before pay because an order made without a login
 * is refused. Every listener prints its answer and ShadowLog mirrors the Android log to standard
 * output, so the run is read from the console; it asserts nothing.
 */
package aaee.channel;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.aaee.union.common.AEListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The example: the part of the game and of the union SDK that host this channel, with the app created
 * from the manifest. Prints each listener's answer and the Android log. Run: mvn -B test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() {
        // Set before the activity is built, so the lifecycle lines logged during setup() are
        // printed as well.
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AE3rdChannel channel = new AE3rdChannel();
        channel.mainInit(game, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, print("init"), print("loginOut"));
        channel.login(print("login"));

        Map<String, String> role = new HashMap<String, String>();
        role.put("report_type", "1");
        role.put("cpuser_id", "player-42");
        role.put("role_id", "role-7");
        role.put("role_name", "Knight");
        role.put("role_level", "12");
        role.put("server_id", "3");
        role.put("server_name", "East 3");
        role.put("role_money_count", "350");
        role.put("vip_level", "2");
        role.put("union_name", "Dawn");
        channel.reportData(role);

        // The order copies every role key, so it carries the role and server fields along with the
        // product ones.
        Map<String, String> order = new HashMap<String, String>(role);
        order.put("order_id", "game-order-1");
        order.put("product_id", "gems60");
        order.put("product_name", "60 gems");
        // Reaches ZSGameSDK as amount 6.0. Since ZSGameSDK.pay answers 2001, the pay listener
        // prints isSucess=false.
        order.put("product_amount", "600");
        channel.pay(order, print("pay"));

        channel.loginOut();
        // Prints nothing: the channel only keeps this listener, as AE3rdChannelTest checks.
        channel.exit(print("exit"));
    }

    /**
     * Each line carries the call name, so answers interleaved with log output can be matched to
     * their calls.
     */
    private static AEListener print(final String call) {
        return new AEListener() {
            @Override
            public void onFinish(Map<String, String> result, boolean isSucess) {
                System.out.println(call + " listener: isSucess=" + isSucess + " result=" + result);
            }
        };
    }
}
