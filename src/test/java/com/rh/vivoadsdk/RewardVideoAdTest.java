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
public class RewardVideoAdTest {

    @Test
    public void rewardVideoWaitsThenFinishesWithItsReward() {
        Robolectric.buildActivity(Activity.class).setup();
        VivoAdMgr.setRewardVideoAdId("reward-1");
        VivoAdMgr.init("app-1", true);
        shadowOf(Looper.getMainLooper()).idle();

        String id = VivoAdMgr.showRewardVideoAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wait", VivoAdMgr.getAdState("rewardVideo", id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("finish", VivoAdMgr.getAdState("rewardVideo", id));
    }
}
