/*
 * Checks that face verification depends on login. Without it the result is "error" at once. After
 * login it reads "wait" until the main looper runs, then "finish".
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
public class FaceVerifyTest {

    @Test
    public void faceVerificationNeedsLogin() {
        Robolectric.buildActivity(Activity.class).setup();
        Config.setConfig("app-1", "key-1", "cp-1");
        VivoLoginPayMgr.init();
        shadowOf(Looper.getMainLooper()).idle();
        VivoLoginPayMgr.queryFaceVerify();
        // The error is set synchronously, with no looper step between the query and the read.
        assertEquals("error", VivoLoginPayMgr.getFaceVerifyResult());

        VivoLoginPayMgr.loginVivoAccount();
        shadowOf(Looper.getMainLooper()).idle();
        VivoLoginPayMgr.queryFaceVerify();
        // After login the query is pending until the next idle() delivers its answer.
        assertEquals("wait", VivoLoginPayMgr.getFaceVerifyResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("finish", VivoLoginPayMgr.getFaceVerifyResult());
    }
}
