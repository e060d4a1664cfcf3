/*
 * Checks that ads without a usable id end in "error". The interstitial and float icon never get an
 * id, and the reward video is given an empty one. The log count then limits how many load attempts
 * the reward video makes.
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
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsWithoutIdsTest {

    @Test
    public void adsWithoutAnIdEndInError() {
        Robolectric.buildActivity(Activity.class).setup();
        VivoAdMgr.setRewardVideoAdId("");
        VivoAdMgr.init("app-1", true);
        shadowOf(Looper.getMainLooper()).idle();

        String interstitial = VivoAdMgr.showInterstitialAd();
        String floatIcon = VivoAdMgr.showFloatIconAd();
        String reward = VivoAdMgr.showRewardVideoAd();
        // A single idle() covers every load, every retry and every error state, so none of them
        // waits on a delay.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("error", VivoAdMgr.getAdState("interstitial", interstitial));
        assertEquals("error", VivoAdMgr.getAdState("floatIcon", floatIcon));
        assertEquals("error", VivoAdMgr.getAdState("rewardVideo", reward));
        // the failed load and three retries, then no more
        assertEquals(4, ShadowLog.getLogsForTag("VivoRewardVideoAd").stream()
                .filter(log -> log.msg.startsWith("onAdFailed")).count());
    }
}
