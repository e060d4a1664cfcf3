/*
 * Checks OtherFeatures on a logged-in-free init. Registering the assistant's unread handler leads
 * to an unread count of 0 logged under OtherFeaturesActivity. showSecretary logs a jump to
 * SECRETARY under the VivoUnionSDK tag once the main looper runs.
 */
package com.rh.vivopaysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OtherFeaturesTest {

    @Test
    public void assistantLogsItsUnreadCountAndOpens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Config.setConfig("app-1", "key-1", "cp-1");
        VivoLoginPayMgr.init();
        OtherFeatures features = new OtherFeatures(activity);

        features.registerSecretaryUnreadHandler();
        features.setGetChannelInfo();
        features.showSecretary();
        shadowOf(Looper.getMainLooper()).idle();

        // The first OtherFeaturesActivity log entry must be the unread message count, reported as
        // 0.
        assertEquals("未读消息数: 0", ShadowLog.getLogsForTag("OtherFeaturesActivity").get(0).msg);
        // Any VivoUnionSDK log entry equal to "jumpTo SECRETARY" proves the assistant was opened.
        assertTrue(ShadowLog.getLogsForTag("VivoUnionSDK").stream().anyMatch(log -> log.msg.equals("jumpTo SECRETARY")));
    }
}
