// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

/** Ready with a plain view; once that view is on a window it shows, and its time is over 5 s later. */
public class UnifiedVivoSplashAd extends StandIn {
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(params);
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        View view = adView(new View(activity));
        runWhenAttached(view, this, listener::onAdShow, listener::onAdTimeOver);
        load(listener::onAdFailed, () -> listener.onAdReady(view));
    }
}
