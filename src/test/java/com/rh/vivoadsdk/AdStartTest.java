/*
 * Checks how VivoAdMgr starts up. Before init, every show call returns "-1" and an unknown id
 * reads "none". An empty app id reads "wait" and then "error" once the looper runs, and shows
 * still return "-1". With "app-1" the result is "true" and a new banner reads "wait".
 */
package com.rh.vivoadsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdStartTest {

    @Test
    public void showsNothingBeforeInitAndStartsOnlyWithAnAppId() {
        Robolectric.buildActivity(Activity.class).setup();
        VivoAdMgr.setBannerAdId("banner-1");
        assertEquals("-1", VivoAdMgr.showBannerAd());
        assertEquals("-1", VivoAdMgr.showFloatIconAd());
        assertEquals("-1", VivoAdMgr.showInterstitialAd());
        assertEquals("-1", VivoAdMgr.showNativeExpressAd());
        assertEquals("-1", VivoAdMgr.showRewardVideoAd());
        assertEquals("-1", VivoAdMgr.showSplashAd());
        assertEquals("none", VivoAdMgr.getAdState("banner", "-1"));

        VivoAdMgr.init("", true);
        assertEquals("wait", VivoAdMgr.getInitResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error", VivoAdMgr.getInitResult());
        assertEquals("-1", VivoAdMgr.showBannerAd());

        VivoAdMgr.init("app-1", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true", VivoAdMgr.getInitResult());
        String id = VivoAdMgr.showBannerAd();
        assertEquals("wait", VivoAdMgr.getAdState("banner", id));
        // States are looked up per ad type, so the banner's id reads "none" under any other type.
        assertEquals("none", VivoAdMgr.getAdState("other", id));
    }
}
