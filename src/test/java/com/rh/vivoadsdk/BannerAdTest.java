/*
 * Follows one banner from show to close. The ad view sits in a container added last to the decor
 * view with bottom-centre gravity. Five seconds of looper time bring the state to "finish" and
 * detach the view. Then a load failure for the next banner is fired straight at the private
 * listener, and the shown id must keep "finish".
 */
package com.rh.vivoadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Test
    public void bannerShowsInABottomCentreContainerUntilItCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VivoAdMgr.setBannerAdId("banner-1");
        VivoAdMgr.init("app-1", true);
        shadowOf(Looper.getMainLooper()).idle();

        String id = VivoAdMgr.showBannerAd();
        assertEquals("wait", VivoAdMgr.getAdState("banner", id));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The container must be the decor view's last child, so it has to be added after the
        // activity's own content.
        FrameLayout container = (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        View banner = container.getChildAt(0);

        // Five seconds of looper time is enough here for the banner to close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("finish", VivoAdMgr.getAdState("banner", id));
        assertNull(banner.getParent());

        // the next banner, loaded on close, fails: the finish stands
        UnifiedVivoBannerAdListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getStaticField(VivoAdMgr.class, "bannerAd"), "bannerAdListener");
        listener.onAdFailed(new VivoAdError(1, "network"));
        assertEquals("finish", VivoAdMgr.getAdState("banner", id));
    }
}
