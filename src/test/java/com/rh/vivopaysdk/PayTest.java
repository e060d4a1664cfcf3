/*
 * Checks that an order paid for without a forced pay result reads "wait" until the main looper
 * runs. It then ends in "cancel" and shows a payment-cancelled toast.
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void unpaidOrderEndsInCancel() {
        Robolectric.buildActivity(Activity.class).setup();
        Config.setConfig("app-1", "key-1", "cp-1");
        VivoLoginPayMgr.init();
        VivoLoginPayMgr.loginVivoAccount();
        shadowOf(Looper.getMainLooper()).idle();

        VivoLoginPayMgr.pay("{\"cpOrderNumber\":\"cp-1\",\"orderAmount\":\"100\"}", "{}", "");
        assertEquals("wait", VivoLoginPayMgr.isPaySuccess());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", VivoLoginPayMgr.isPaySuccess());
        // The toast text means that the payment was cancelled.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }
}
