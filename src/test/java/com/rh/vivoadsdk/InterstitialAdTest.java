/*
 * Shows an interstitial with both ids set, then checks its state just after one idle() and again
 * after five more seconds of looper time.
 */
package com.rh.vivoadsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Test
    public void interstitialRunsToFinish() {
        Robolectric.buildActivity(Activity.class).setup();
        VivoAdMgr.setInterstitialAdId("video-1", "image-1");
        VivoAdMgr.init("app-1", true);
        shadowOf(Looper.getMainLooper()).idle();

        String id = VivoAdMgr.showInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error", VivoAdMgr.getAdState("interstitial", id)); // no state of its own until it ends
        // "finish" appears only once the clock has moved, so the end of the ad runs as a delayed
        // task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("finish", VivoAdMgr.getAdState("interstitial", id));
    }
}
