/*
 * Checks that the real-name query depends on login. Without it the result is "error" even after
 * the looper runs. After login it reads "wait", then a real-name flag and an age once the answer
 * arrives.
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
public class RealNameInfoTest {

    @Test
    public void realNameInfoNeedsLogin() {
        Robolectric.buildActivity(Activity.class).setup();
        Config.setConfig("app-1", "key-1", "cp-1");
        VivoLoginPayMgr.init();
        VivoLoginPayMgr.realNameInfo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error", VivoLoginPayMgr.getRealNameInfo());

        VivoLoginPayMgr.loginVivoAccount();
        shadowOf(Looper.getMainLooper()).idle();
        VivoLoginPayMgr.realNameInfo();
        assertEquals("wait", VivoLoginPayMgr.getRealNameInfo());
        shadowOf(Looper.getMainLooper()).idle();
        // The answer is formatted as "isRealName:" with the flag, then ",age:" with the age.
        assertEquals("isRealName:true,age:18", VivoLoginPayMgr.getRealNameInfo());
    }
}
