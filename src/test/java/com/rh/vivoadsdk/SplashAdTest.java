package com.rh.vivoadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void proAndPlainSplashCoverTheWindowThenGo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VivoAdMgr.setSplashAdId("splash-1", false);
        VivoAdMgr.setSplashAdId("pro-splash-1", true);
        VivoAdMgr.init("app-1", true);
        shadowOf(Looper.getMainLooper()).idle();

        showsOverTheWindowUntilFinish(activity);
        VivoAdMgr.setSplashAdId("splash-1", false);
        showsOverTheWindowUntilFinish(activity);
    }

    private static void showsOverTheWindowUntilFinish(Activity activity) {
        String id = VivoAdMgr.showSplashAd();
        assertEquals("wait", VivoAdMgr.getAdState("splash", id));
        View ad = shownSplash((ViewGroup) activity.getWindow().getDecorView());
        assertNotNull(ad);
        ViewGroup container = (ViewGroup) ad.getParent();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("finish", VivoAdMgr.getAdState("splash", id));
        assertNull(ad.getParent());
        assertEquals(View.GONE, container.getVisibility());
    }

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
