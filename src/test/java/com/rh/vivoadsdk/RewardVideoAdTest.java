/*
 * Checks reward video ads under Robolectric, both through VivoAdMgr and through VivoRewardVideoAd
 * directly. The id returned by a show reads "wait" while the video plays and "finish" once five
 * seconds of main-looper time pass. A failure reported for the ad preloaded after the close must
 * not change that finished state. A show made before the first load completes must still play once
 * the ad is ready.
 */
package com.rh.vivoadsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {

    @Test
    public void rewardVideoWaitsThenFinishesWithItsReward() {
        Robolectric.buildActivity(Activity.class).setup();
        VivoAdMgr.setRewardVideoAdId("reward-1");
        VivoAdMgr.init("app-1", true);
        shadowOf(Looper.getMainLooper()).idle();

        String id = VivoAdMgr.showRewardVideoAd();
        // Unlike the native ad test, the looper is idled before the state is read, and the id
        // still reads "wait" because the video has not ended.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wait", VivoAdMgr.getAdState("rewardVideo", id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("finish", VivoAdMgr.getAdState("rewardVideo", id));

        // the next ad, preloaded on close, fails: the reward stands
        UnifiedVivoRewardVideoAdListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getStaticField(VivoAdMgr.class, "rewardVideoAd"), "rewardVideoAdListener");
        // The failure is delivered through the private rewardVideoAdListener of the ad held in
        // VivoAdMgr's static rewardVideoAd field.
        listener.onAdFailed(new VivoAdError(1, "network"));
        assertEquals("finish", VivoAdMgr.getAdState("rewardVideo", id));
    }

    @Test
    public void rewardVideoShownWhileLoadingShowsOnceReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VivoRewardVideoAd ad = new VivoRewardVideoAd("reward-1", activity);
        // show is called straight after construction with no idle(), so the ad is still loading;
        // the long id it returns must end in "finish" once loading and playback run.
        long id = ad.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("finish", ad.getState(id));
    }
}
