// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

/** Ready with a plain view; once that view is on a window it shows, and closes 5 s later. */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (!StandIn.hasPosition(params)) {
            StandIn.post(this, () -> listener.onAdFailed(StandIn.emptyPosition()));
            return;
        }
        View view = StandIn.adView(new View(activity));
        StandIn.runWhenAttached(view, this, listener::onAdShow, listener::onAdClose);
        StandIn.post(this, () -> listener.onAdReady(view));
    }

    public void destroy() {
        StandIn.drop(this);
    }
}
