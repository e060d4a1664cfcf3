/*
 * Checks the checks pay makes before it starts a payment. No login, an order string that is not
 * JSON and a wrong signature each give "error" synchronously. With the right signature the state
 * is "wait" until the main looper runs, then "cancel".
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
public class PayRulesTest {
    private static final String ORDER = "{\"cpOrderNumber\":\"cp-1\",\"orderAmount\":\"100\","
            + "\"productName\":\"gems\",\"productDesc\":\"100 gems\"}";
    private static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"hero\",\"level\":\"3\",\"serverName\":\"s1\"}";
    /** MD5 of the sorted non-empty params, "&" and MD5("key-1"), worked out with md5sum. */
    private static final String RIGHT_SIGNATURE = "a21fd126f1eb15740352981d3d242d7a";

    @Test
    public void payNeedsLoginParsableOrderAndTheRightSignature() {
        Robolectric.buildActivity(Activity.class).setup();
        Config.setConfig("app-1", "key-1", "cp-1");
        VivoLoginPayMgr.init();
        shadowOf(Looper.getMainLooper()).idle();
        // The empty signature is the same one PayTest passes successfully, so this error comes
        // from the missing login.
        VivoLoginPayMgr.pay(ORDER, ROLE, "");
        assertEquals("error", VivoLoginPayMgr.isPaySuccess());

        VivoLoginPayMgr.loginVivoAccount();
        shadowOf(Looper.getMainLooper()).idle();
        // Login is done, so this error comes from the order string failing to parse.
        VivoLoginPayMgr.pay("not json", ROLE, "");
        assertEquals("error", VivoLoginPayMgr.isPaySuccess());

        // The value is well formed but does not match, so pay rejects it.
        VivoLoginPayMgr.pay(ORDER, ROLE, "0123456789abcdef0123456789abcdef");
        assertEquals("error", VivoLoginPayMgr.isPaySuccess());

        VivoLoginPayMgr.pay(ORDER, ROLE, RIGHT_SIGNATURE);
        assertEquals("wait", VivoLoginPayMgr.isPaySuccess());
        shadowOf(Looper.getMainLooper()).idle();
        // The signed payment starts but is not paid, so it ends in "cancel".
        assertEquals("cancel", VivoLoginPayMgr.isPaySuccess());
    }
}
