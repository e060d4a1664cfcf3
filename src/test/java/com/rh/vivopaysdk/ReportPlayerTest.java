/*
 * Checks that reporting the player through setUserInfo starts a missing-order query. The result
 * reads "wait" until the main looper runs, then "none" when no order is missing.
 */
package com.rh.vivopaysdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportPlayerTest {

    @Test
    public void reportingThePlayerAsksForMissingOrders() {
        Robolectric.buildActivity(Activity.class).setup();
        Config.setConfig("app-1", "key-1", "cp-1");
        VivoLoginPayMgr.init();
        VivoLoginPayMgr.loginVivoAccount();
        shadowOf(Looper.getMainLooper()).idle();

        VivoLoginPayMgr.setUserInfo("{\"user_id\":\"u1\",\"user_level\":\"3\",\"user_name\":\"hero\","
                + "\"server_id\":\"s1\",\"server_name\":\"first\"}");
        // The query starts inside setUserInfo, so the state is "wait" before any looper step.
        assertEquals("wait", VivoLoginPayMgr.getMissOrder());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("none", VivoLoginPayMgr.getMissOrder());
    }
}
