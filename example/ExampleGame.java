/*
 * Drives the ad manager and then the login-and-pay manager as a game would, and moves
 * Robolectric's main looper forward by hand, so each printed result can be compared before and
 * after the looper runs. Ads get their ids before init() and are then shown one at a time, in the
 * order of an ordered map. Each ad is polled once per virtual second until it reads "finish" or
 * ten seconds have passed. Login, the user report and the payment follow, each printed after a
 * single idle().
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.rh.vivoadsdk.VivoAdMgr;
import com.rh.vivopaysdk.Config;
import com.rh.vivopaysdk.VivoLoginPayMgr;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game's part, under Robolectric, against the SDK stand-ins of stubs/: it starts the ads and
 * shows each one, then logs in, reports the player and pays, printing what the game polls. It
 * asserts nothing. Run with: mvn -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    /**
     * Calls and delayed tasks on the main thread advance only when this shadow is idled, so every
     * poll below follows an explicit idle() or idleFor().
     */
    private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

    @Test
    public void play() {
        Robolectric.buildActivity(Activity.class).setup();
        VivoAdMgr.setBannerAdId("banner-1");
        VivoAdMgr.setFloatIconAdId("icon-1");
        VivoAdMgr.setInterstitialAdId("interstitial-video-1", "interstitial-image-1");
        VivoAdMgr.setNativeExpressAdId("native-1");
        VivoAdMgr.setRewardVideoAdId("reward-1");
        VivoAdMgr.setSplashAdId("splash-1", false);
        VivoAdMgr.init("app-1", false);
        // The value is printed before and after idle(), so the output shows whether init finishes
        // at once or only once the main looper runs.
        System.out.println("getInitResult: " + VivoAdMgr.getInitResult());
        mainLooper.idle();
        System.out.println("getInitResult: " + VivoAdMgr.getInitResult());

        // LinkedHashMap keeps insertion order, so the ads are shown in the listed order. Each key
        // is also the type name that getAdState expects.
        Map<String, Supplier<String>> ads = new LinkedHashMap<>();
        ads.put("banner", VivoAdMgr::showBannerAd);
        ads.put("floatIcon", VivoAdMgr::showFloatIconAd);
        ads.put("interstitial", VivoAdMgr::showInterstitialAd);
        ads.put("nativeExpress", VivoAdMgr::showNativeExpressAd);
        ads.put("rewardVideo", VivoAdMgr::showRewardVideoAd);
        ads.put("splash", VivoAdMgr::showSplashAd);
        for (Map.Entry<String, Supplier<String>> ad : ads.entrySet()) {
            String id = ad.getValue().get();
            StringBuilder states = new StringBuilder(VivoAdMgr.getAdState(ad.getKey(), id));
            // The state just after the show comes first, then one state per idled second, and the
            // loop stops once "finish" is read. An ad that finishes after 3 seconds yields 4
            // entries ending in "finish". One that never finishes yields 11.
            for (int second = 1; second <= 10 && !VivoAdMgr.getAdState(ad.getKey(), id).equals("finish"); second++) {
                // idleFor moves the looper clock one second and runs every task that falls due
                // within it.
                mainLooper.idleFor(Duration.ofSeconds(1));
                states.append(", ").append(VivoAdMgr.getAdState(ad.getKey(), id));
            }
            System.out.println("getAdState(\"" + ad.getKey() + "\") second by second: " + states);
        }

        Config.setConfig("app-1", "key-1", "cp-1");
        VivoLoginPayMgr.init();
        VivoLoginPayMgr.loginVivoAccount();
        System.out.println("getUid: " + VivoLoginPayMgr.getUid());
        mainLooper.idle();
        System.out.println("getUid: " + VivoLoginPayMgr.getUid());
        // The user info goes in as a single JSON string, and the miss-order flag read below is
        // printed only after the looper has run.
        VivoLoginPayMgr.setUserInfo("{\"user_id\":\"u1\",\"user_level\":\"3\",\"user_name\":\"hero\","
                + "\"server_id\":\"s1\",\"server_name\":\"first\"}");
        mainLooper.idle();
        System.out.println("getMissOrder: " + VivoLoginPayMgr.getMissOrder());
        // The order and role go in as two JSON strings, with the amount written as the text "600".
        // The third argument is left empty.
        VivoLoginPayMgr.pay("{\"cpOrderNumber\":\"order-1\",\"orderAmount\":\"600\",\"productName\":\"gems\"}",
                "{\"roleId\":\"u1\",\"roleName\":\"hero\",\"level\":\"3\",\"serverName\":\"first\"}", "");
        mainLooper.idle();
        System.out.println("isPaySuccess: " + VivoLoginPayMgr.isPaySuccess());
    }
}
