// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

/** Ready with a plain view; once that view is on a window it shows, and closes 5 s later. */
public class UnifiedVivoBannerAd extends StandIn {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(params);
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        View view = adView(new View(activity));
        runWhenAttached(view, this, listener::onAdShow, listener::onAdClose);
        load(listener::onAdFailed, () -> listener.onAdReady(view));
    }
}
