/*
 * Follows paid orders through the missing-order report. A paid order is completed either by its CP
 * order number or by the JSON that getMissOrder returns. Each setUserInfo call triggers a fresh
 * missing-order query, and the answer arrives once the main looper runs. A paid order completed
 * before the report yields "none". One left open is listed until completed, and then "none" again.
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
import com.vivo.unionsdk.open.VivoUnionSDK;

@RunWith(RobolectricTestRunner.class)
public class CompleteOrdersTest {
    /**
     * Player JSON with a user and a server id, reused for each setUserInfo call that triggers a
     * missing-order query.
     */
    private static final String PLAYER = "{\"user_id\":\"u1\",\"server_id\":\"s1\"}";

    @Test
    public void paidOrdersAreFoundUntilReportedComplete() {
        Robolectric.buildActivity(Activity.class).setup();
        Config.setConfig("app-1", "key-1", "cp-1");
        VivoLoginPayMgr.init();
        VivoLoginPayMgr.loginVivoAccount();
        shadowOf(Looper.getMainLooper()).idle();
        // A pay result of 0 makes the payment succeed; without it, as in PayTest, the same order
        // ends in "cancel".
        VivoUnionSDK.setPayResultForTest(0);

        VivoLoginPayMgr.pay("{\"cpOrderNumber\":\"cp-1\",\"orderAmount\":\"100\"}", "{}", "");
        shadowOf(Looper.getMainLooper()).idle();
        // On success isPaySuccess returns the CP order number instead of a status word.
        assertEquals("cp-1", VivoLoginPayMgr.isPaySuccess());
        VivoLoginPayMgr.completeOrderForCpOrder("cp-1");
        VivoLoginPayMgr.setUserInfo(PLAYER);
        shadowOf(Looper.getMainLooper()).idle();
        // Because cp-1 was completed before the report, it is not listed as missing.
        assertEquals("none", VivoLoginPayMgr.getMissOrder());

        VivoLoginPayMgr.pay("{\"cpOrderNumber\":\"cp-2\",\"orderAmount\":\"100\"}", "{}", "");
        VivoLoginPayMgr.setUserInfo(PLAYER);
        shadowOf(Looper.getMainLooper()).idle();
        // The missing orders come back as JSON with a missOrderList array of CP order numbers.
        assertEquals("{\"missOrderList\":[\"cp-2\"]}", VivoLoginPayMgr.getMissOrder());
        // getMissOrder's JSON is passed back unchanged, so completeOrderForJson must accept that
        // exact format.
        VivoLoginPayMgr.completeOrderForJson(VivoLoginPayMgr.getMissOrder());
        VivoLoginPayMgr.setUserInfo(PLAYER);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("none", VivoLoginPayMgr.getMissOrder());
    }
}
