/*
 * Checks that after init and login, an authentication request made with an empty JSON object ends
 * in the result "error" once the main looper runs.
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
public class AuthenticationTest {

    @Test
    public void licenceCheckRefuses() {
        Robolectric.buildActivity(Activity.class).setup();
        Config.setConfig("app-1", "key-1", "cp-1");
        VivoLoginPayMgr.init();
        VivoLoginPayMgr.loginVivoAccount();
        shadowOf(Looper.getMainLooper()).idle();

        // The request is made only after the login has completed on the looper, so the "error"
        // comes from the authentication step itself.
        VivoLoginPayMgr.launchAuthentic("{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error", VivoLoginPayMgr.getAuthenticationResult());
    }
}
