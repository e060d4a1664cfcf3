// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.unified.splash.pro;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

/** Loads a VSplashAd whose plain view shows once it is on a window; its time is over 5 s later. */
public class ProVivoSplashAd {
    private final Activity activity;
    private final ProVivoSplashAdListener listener;
    private final AdParams params;

    public ProVivoSplashAd(Activity activity, ProVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        if (!StandIn.hasPosition(params)) {
            StandIn.post(this, () -> listener.onAdFailed(StandIn.emptyPosition()));
            return;
        }
        VSplashAd splashAd = new VSplashAd(StandIn.adView(new View(activity)));
        StandIn.runWhenAttached(splashAd.getAdView(), this,
                () -> splashAd.listener.onAdShow(), () -> splashAd.listener.onAdTimeOver());
        StandIn.post(this, () -> listener.onAdLoadSuccess(splashAd));
    }

    public void destroy() {
        StandIn.drop(this);
    }
}
