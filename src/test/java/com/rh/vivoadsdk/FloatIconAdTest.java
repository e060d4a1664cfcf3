/*
 * Checks the float icon ad both through VivoAdMgr and directly. Through the manager, an icon reads
 * "wait", then "finish" after five seconds. Four failures fired by reflection at the next icon's
 * listener must then leave that "finish" in place. Built directly, an icon shown at once, before
 * any looper time, must still reach "finish".
 */
package com.rh.vivoadsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FloatIconAdTest {

    @Test
    public void floatIconRunsToFinish() {
        Robolectric.buildActivity(Activity.class).setup();
        VivoAdMgr.setFloatIconAdId("icon-1");
        VivoAdMgr.init("app-1", true);
        shadowOf(Looper.getMainLooper()).idle();

        String id = VivoAdMgr.showFloatIconAd();
        assertEquals("wait", VivoAdMgr.getAdState("floatIcon", id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("finish", VivoAdMgr.getAdState("floatIcon", id));

        // the next icon, loaded on close, fails for good: the finish stands
        UnifiedVivoFloatIconAdListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getStaticField(VivoAdMgr.class, "floatIconAd"), "floatIconAdListener");
        // Four failures match the one failed load plus three retries that AdsWithoutIdsTest
        // counts.
        for (int i = 0; i < 4; i++) {
            listener.onAdFailed(new VivoAdError(1, "network"));
        }
        assertEquals("finish", VivoAdMgr.getAdState("floatIcon", id));
    }

    @Test
    public void floatIconShownWhileLoadingShowsOnceReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VivoFloatIconAd ad = new VivoFloatIconAd("icon-1", activity);
        // Called directly, the ad returns a long id, while VivoAdMgr hands ids back as strings.
        long id = ad.showAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("finish", ad.getState(id));
    }
}
