// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

/** Ready with a VivoNativeExpressView, which shows once it is on a window and closes 5 s later. */
public class UnifiedVivoNativeExpressAd extends StandIn {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(params);
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoNativeExpressView view = new VivoNativeExpressView(activity);
        runWhenAttached(view, view, () -> listener.onAdShow(view), () -> listener.onAdClose(view));
        load(listener::onAdFailed, () -> listener.onAdReady(view));
    }
}
