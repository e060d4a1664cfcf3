/*
 * Checks that VivoAdMgr.showTip shows a toast carrying exactly the text it was given.
 */
package com.rh.vivoadsdk;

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
public class TipTest {

    @Test
    public void tipShowsAToastWithItsText() {
        Robolectric.buildActivity(Activity.class).setup();
        VivoAdMgr.showTip("level cleared");
        // The toast appears only after the main looper runs, so idle() comes before the read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("level cleared", ShadowToast.getTextOfLatestToast());
    }
}
