/*
 * Checks login. getUid reads "wait" until the main looper runs, then gives an open id built from
 * the app id. A second login keeps that id and shows a toast refusing the repeat.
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
public class LoginTest {

    @Test
    public void loginGivesTheOpenIdAndASecondLoginKeepsIt() {
        Robolectric.buildActivity(Activity.class).setup();
        Config.setConfig("app-1", "key-1", "cp-1");
        VivoLoginPayMgr.init();
        shadowOf(Looper.getMainLooper()).idle();

        VivoLoginPayMgr.loginVivoAccount();
        assertEquals("wait", VivoLoginPayMgr.getUid());
        shadowOf(Looper.getMainLooper()).idle();
        String openId = VivoLoginPayMgr.getUid();
        // The open id is "openid_" followed by the app id given to Config, here "app-1".
        assertEquals("openid_app-1", openId);

        VivoLoginPayMgr.loginVivoAccount();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(openId, VivoLoginPayMgr.getUid());
        // The toast says that login already succeeded and a repeat login is not allowed.
        assertEquals("已登录成功，禁止重复登录", ShadowToast.getTextOfLatestToast());
    }
}
