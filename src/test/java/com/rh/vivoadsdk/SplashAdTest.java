/*
 * Checks splash ads, plain and pro, under Robolectric. A shown splash sits alone in a full-window
 * container added to the decor view. Its id reads "wait" until five seconds of main-looper time
 * pass, then "finish"; the view is detached and the container hidden but left in place. A pro
 * splash shown right after its end must bring a new view. One that fails while on screen must hide
 * its container and still finish its id through a replacement. The shownSplash helper finds the
 * visible ad by walking the decor's children.
 */
package com.rh.vivoadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.VivoAdError;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void proAndPlainSplashCoverTheWindowThenGo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VivoAdMgr.setSplashAdId("splash-1", false);
        // Both the plain and the pro id are set before init, with the boolean telling them apart.
        VivoAdMgr.setSplashAdId("pro-splash-1", true);
        VivoAdMgr.init("app-1", true);
        shadowOf(Looper.getMainLooper()).idle();

        showsOverTheWindowUntilFinish(activity);
        // The plain id is set again between the two runs, and both runs must satisfy the same
        // full-window and finish checks in the helper.
        VivoAdMgr.setSplashAdId("splash-1", false);
        String id = showsOverTheWindowUntilFinish(activity);

        // the next ad, preloaded after the end, fails: the finish stands
        VivoSplashAd splash = ReflectionHelpers.getStaticField(VivoAdMgr.class, "splashAd");
        // unifiedVivoSplashAdListener is read as a field, so a failure for the ad preloaded after
        // the end can be injected; the finished id must keep "finish".
        splash.unifiedVivoSplashAdListener.onAdFailed(new VivoAdError(1, "network"));
        assertEquals("finish", VivoAdMgr.getAdState("splash", id));
    }

    @Test
    public void proSplashShownRightAfterItsEndShowsANewAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        VivoProSplashAd splash = new VivoProSplashAd("pro-splash-1", activity);
        shadowOf(Looper.getMainLooper()).idle();
        splash.show();
        View ended = shownSplash(decor);
        shadowOf(Looper.getMainLooper()).idle();
        // runOneTask runs only the next queued task, the end of the splash's time, so the
        // follow-up load is still pending when show is called again.
        shadowOf(Looper.getMainLooper()).runOneTask(); // its time is over; the next ad starts loading

        splash.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shownSplash(decor));
        // The ended splash view must not come back; a new one is expected.
        assertNotSame(ended, shownSplash(decor));
    }

    @Test
    public void proSplashThatFailsOnScreenStepsAsideAndShowsAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VivoProSplashAd splash = new VivoProSplashAd("pro-splash-1", activity);
        shadowOf(Looper.getMainLooper()).idle();
        long id = splash.show();
        // The container is the parent of the shown view, kept so its visibility can be checked
        // after the failure.
        View container = (View) shownSplash((ViewGroup) activity.getWindow().getDecorView()).getParent();
        shadowOf(Looper.getMainLooper()).idle();

        // A render failure while on screen must hide the container at once, with no looper step in
        // between.
        splash.adInteractionListener.onAdFailed(new VivoAdError(1, "render"));
        assertEquals(View.GONE, container.getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // its replacement loads and shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The id returned by the first show ends as "finish" once the replacement has loaded,
        // shown and run its time.
        assertEquals("finish", splash.getState(id));
    }

    /**
     * Shows a splash through VivoAdMgr, checks it covers the window and ends, and returns its id
     * so the caller can check it again later.
     */
    private static String showsOverTheWindowUntilFinish(Activity activity) {
        String id = VivoAdMgr.showSplashAd();
        assertEquals("wait", VivoAdMgr.getAdState("splash", id));
        View ad = shownSplash((ViewGroup) activity.getWindow().getDecorView());
        assertNotNull(ad);
        ViewGroup container = (ViewGroup) ad.getParent();
        // Both dimensions must be MATCH_PARENT, so the splash covers the whole window.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("finish", VivoAdMgr.getAdState("splash", id));
        assertNull(ad.getParent());
        // The container stays in the decor view but turns GONE, which is why shownSplash skips
        // containers that are not visible.
        assertEquals(View.GONE, container.getVisibility());
        return id;
    }

    /**
     * Returns the only child of the first visible decor child that holds exactly one child, or
     * null when there is none, for example once every splash container has gone GONE. Index 0, the
     * activity's own content, is skipped, and every later decor child must be a ViewGroup or the
     * cast throws.
     */
    private static View shownSplash(ViewGroup decor) {
        for (int i = 1; i < decor.getChildCount(); i++) {
            ViewGroup container = (ViewGroup) decor.getChildAt(i);
            if (container.getVisibility() == View.VISIBLE && container.getChildCount() == 1) {
                return container.getChildAt(0);
            }
        }
        return null;
    }
}
