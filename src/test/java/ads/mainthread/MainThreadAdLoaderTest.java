/*
 * Checks that MainThreadAdLoader runs no ad call on the caller's thread, and that each call later
 * runs on the main thread. Recording ad objects log each call they receive along with the thread
 * it ran on. A background thread makes thirteen loader calls. The test then checks that nothing
 * ran before the main looper was idled, and that afterwards every call ran on main with the
 * expected argument.
 */
package ads.mainthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.mediation.interfaces.BaseBannerAd;
import com.qq.e.mediation.interfaces.BaseInterstitialAd;
import com.qq.e.mediation.interfaces.BaseNativeUnifiedAd;
import com.qq.e.mediation.interfaces.BaseRewardAd;
import com.qq.e.mediation.interfaces.BaseSplashAd;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadAdLoaderTest {
    /**
     * The list is thread-safe because calls may be recorded from either thread, and the main
     * thread reads the list afterwards.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * The activity is only built, never set up, because it serves only as an identity to match
     * arguments against.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final ViewGroup container = new FrameLayout(activity);

    private void record(String call) {
        // A plain Thread has no looper, so Looper.myLooper() returns null there and any thread
        // other than main is tagged "other ".
        calls.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "other ") + call);
    }

    private void record(String call, Object argument) {
        // Arguments are matched by identity. Anything else is printed through string
        // concatenation, so 3 becomes "(3)" and null becomes "(null)".
        record(call + (argument == activity ? "(activity)" : argument == container ? "(container)" : "(" + argument + ")"));
    }

    @Test
    public void eachAdCallRunsOnTheMainThreadAfterTheCallReturns() throws InterruptedException {
        // Each anonymous ad overrides only the methods the loader should reach, and every override
        // records its own call.
        BaseBannerAd banner = new BaseBannerAd() {
            public void loadAD() { record("banner.loadAD()"); }
        };
        BaseInterstitialAd interstitial = new BaseInterstitialAd() {
            public void loadAd() { record("interstitial.loadAd()"); }
            public void show() { record("interstitial.show()"); }
            public void show(Activity a) { record("interstitial.show", a); }
            public void loadFullScreenAD() { record("interstitial.loadFullScreenAD()"); }
            public void showFullScreenAD(Activity a) { record("interstitial.showFullScreenAD", a); }
        };
        BaseNativeUnifiedAd nativeAd = new BaseNativeUnifiedAd() {
            public void loadData(int count) { record("native.loadData", count); }
        };
        BaseRewardAd reward = new BaseRewardAd() {
            public void loadAD() { record("reward.loadAD()"); }
            public void showAD() { record("reward.showAD()"); }
            public void showAD(Activity a) { record("reward.showAD", a); }
        };
        BaseSplashAd splash = new BaseSplashAd() {
            public void fetchAdOnly() { record("splash.fetchAdOnly()"); }
            public void showAd(ViewGroup c) { record("splash.showAd", c); }
        };

        Thread game = new Thread(() -> {
            MainThreadAdLoader.loadBannerAd(banner);
            MainThreadAdLoader.loadFullScreenInterstitial(interstitial);
            MainThreadAdLoader.showFullScreenInterstitial(interstitial, activity);
            // The expected set shows that a null activity reaches showFullScreenAD as null.
            MainThreadAdLoader.showFullScreenInterstitial(interstitial, null);
            MainThreadAdLoader.loadNativeAd(nativeAd, 3);
            MainThreadAdLoader.loadRewardAd(reward);
            MainThreadAdLoader.showRewardAd(reward, activity);
            // Here a null activity selects the no-argument showAD() instead.
            MainThreadAdLoader.showRewardAd(reward, null);
            MainThreadAdLoader.fetchSplashAd(splash);
            MainThreadAdLoader.showSplashAd(splash, container);
            MainThreadAdLoader.loadInterstitialAd(interstitial);
            MainThreadAdLoader.showInterstitialAd(interstitial, activity);
            // The same holds here: a null activity selects the no-argument show().
            MainThreadAdLoader.showInterstitialAd(interstitial, null);
        });
        game.start();
        // join() ensures all thirteen calls have returned, so the empty list proves none of them
        // ran on the game thread.
        game.join();
        assertTrue(calls.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        // The count catches any duplicated call, which comparing sets alone would hide.
        assertEquals(13, calls.size());
        // The set comparison ignores order, so the test does not require the calls to run in the
        // order they were made.
        assertEquals(new HashSet<>(Arrays.asList("main banner.loadAD()", "main interstitial.loadFullScreenAD()",
                "main interstitial.showFullScreenAD(activity)", "main interstitial.showFullScreenAD(null)",
                "main native.loadData(3)", "main reward.loadAD()", "main reward.showAD(activity)",
                "main reward.showAD()", "main splash.fetchAdOnly()", "main splash.showAd(container)",
                "main interstitial.loadAd()", "main interstitial.show(activity)", "main interstitial.show()")),
                new HashSet<>(calls));
    }
}
