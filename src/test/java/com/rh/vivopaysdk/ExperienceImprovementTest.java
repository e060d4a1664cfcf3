/*
 * Checks that vibration and the cool-light calls go through ExperienceImprovement. gameVibrate
 * does nothing until queryVibrateStatus has been answered on the main looper. Even then a
 * non-numeric strength is ignored, while "3" gives a 300 ms vibration that cancelVibrate stops.
 * The three cool-light calls are logged under the VivoUnionSDK tag with levels 3, 2 and 1.
 */
package com.rh.vivopaysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Vibrator;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ExperienceImprovementTest {

    @Test
    public void vibratesOnlyOnceTheStatusCameBackUsable() {
        Robolectric.buildActivity(Activity.class).setup();
        Config.setConfig("app-1", "key-1", "cp-1");
        VivoLoginPayMgr.init();
        ShadowVibrator vibrator = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class));

        // Called before the status is even queried, so it must be ignored.
        ExperienceImprovement.gameVibrate("3");
        ExperienceImprovement.queryVibrateStatus();
        // The status has been queried but not answered yet, so this call must also be ignored.
        ExperienceImprovement.gameVibrate("3");
        assertFalse(vibrator.isVibrating());

        shadowOf(Looper.getMainLooper()).idle();
        // A strength that is not a number must produce no vibration and must not throw.
        ExperienceImprovement.gameVibrate("abc");
        assertFalse(vibrator.isVibrating());
        ExperienceImprovement.gameVibrate("3");
        assertTrue(vibrator.isVibrating());
        // A strength of "3" yields a 300 ms vibration.
        assertEquals(300, vibrator.getMilliseconds());
        ExperienceImprovement.cancelVibrate();
        assertFalse(vibrator.isVibrating());

        ExperienceImprovement.showCoolLightHigh();
        ExperienceImprovement.showCoolLightMiddle();
        ExperienceImprovement.showCoolLightLow();
        // Only messages starting with showCoolLight are kept, in log order, so high, middle and
        // low must map to 3, 2 and 1.
        assertEquals("showCoolLight 3,showCoolLight 2,showCoolLight 1", ShadowLog.getLogsForTag("VivoUnionSDK").stream()
                .map(log -> log.msg).filter(msg -> msg.startsWith("showCoolLight")).collect(Collectors.joining(",")));
    }
}
