// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

/** Ready with a VivoNativeExpressView, which shows once it is on a window and closes 5 s later. */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (!StandIn.hasPosition(params)) {
            StandIn.post(this, () -> listener.onAdFailed(StandIn.emptyPosition()));
            return;
        }
        VivoNativeExpressView view = new VivoNativeExpressView(activity);
        StandIn.runWhenAttached(view, view, () -> listener.onAdShow(view), () -> listener.onAdClose(view));
        StandIn.post(this, () -> listener.onAdReady(view));
    }
}
