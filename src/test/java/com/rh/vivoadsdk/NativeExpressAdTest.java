/*
 * Drives native express ads under Robolectric, first through VivoAdMgr and then through
 * VivoNativeExpressAd directly, and checks where the ad view lands and how long it stays. A shown
 * ad sits in a bottom-centred FrameLayout added to the activity's decor view. Its state string
 * moves from "wait" to "finish" only as the main looper is advanced, and the view is detached on
 * close. A load failure that arrives after the close must leave "finish" in place, and a show made
 * right after a close must put a new view in the same container.
 */
package com.rh.vivoadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdTest {

    @Test
    public void nativeAdShowsInABottomContainerUntilItCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VivoAdMgr.setNativeExpressAdId("native-1");
        // The ad id is set before init so it is in place when init runs, and idle() runs whatever
        // init queued on the main looper before the first show.
        VivoAdMgr.init("app-1", true);
        shadowOf(Looper.getMainLooper()).idle();

        String id = VivoAdMgr.showNativeExpressAd();
        // Nothing has run on the looper yet, so the freshly returned id still reads "wait".
        assertEquals("wait", VivoAdMgr.getAdState("nativeExpress", id));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The container is taken as the decor view's last child, which is the one added most
        // recently.
        FrameLayout container = (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        View ad = container.getChildAt(0);
        assertEquals(VivoNativeExpressView.class, ad.getClass());

        // Five seconds of looper time is enough for the ad to close here; after that the id reads
        // "finish" and the ad view no longer has a parent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("finish", VivoAdMgr.getAdState("nativeExpress", id));
        assertNull(ad.getParent());

        // the next ad, loaded on close, fails: the finish stands
        UnifiedVivoNativeExpressAdListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getStaticField(VivoAdMgr.class, "nativeExpressAd"), "expressListener");
        // The failure belongs to the ad loaded after the close, so it must not overwrite the state
        // of the id that already finished.
        listener.onAdFailed(new VivoAdError(1, "network"));
        assertEquals("finish", VivoAdMgr.getAdState("nativeExpress", id));
    }

    @Test
    public void nativeAdShownRightAfterItClosesShowsANewView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Building the ad directly skips VivoAdMgr, and idle() lets the first load complete before
        // showAd.
        VivoNativeExpressAd nativeAd = new VivoNativeExpressAd("native-1", activity);
        shadowOf(Looper.getMainLooper()).idle();
        nativeAd.showAd();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout container = (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
        View closed = container.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        // runOneTask runs only the next queued task, which is the close, leaving the follow-up
        // load queued at the moment of the second show.
        shadowOf(Looper.getMainLooper()).runOneTask(); // it closes; the next ad starts loading

        nativeAd.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(container.getChildAt(0));
        // The closed view must not be reused; the container has to hold a different view.
        assertNotSame(closed, container.getChildAt(0));
    }
}
