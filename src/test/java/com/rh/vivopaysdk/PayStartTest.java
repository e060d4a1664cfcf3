/*
 * Checks that init records privacy consent as privacyPass=true in the SharedPreferences named
 * after the package, and that the missing-order result starts at "wait".
 */
package com.rh.vivopaysdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayStartTest {

    @Test
    public void initStoresPrivacyConsentAndWaitsForMissingOrders() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Config.setConfig("app-1", "key-1", "cp-1");
        VivoLoginPayMgr.init();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(true, activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("privacyPass", false));
        // No setUserInfo report has run, so no missing-order answer exists yet.
        assertEquals("wait", VivoLoginPayMgr.getMissOrder());
    }
}
