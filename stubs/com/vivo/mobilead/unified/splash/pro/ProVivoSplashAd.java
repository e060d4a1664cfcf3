// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.unified.splash.pro;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

/** Loads a VSplashAd whose plain view shows once it is on a window; its time is over 5 s later. */
public class ProVivoSplashAd extends StandIn {
    private final Activity activity;
    private final ProVivoSplashAdListener listener;

    public ProVivoSplashAd(Activity activity, ProVivoSplashAdListener listener, AdParams params) {
        super(params);
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VSplashAd splashAd = new VSplashAd(adView(new View(activity)));
        runWhenAttached(splashAd.getAdView(), this,
                () -> splashAd.listener.onAdShow(), () -> splashAd.listener.onAdTimeOver());
        load(listener::onAdFailed, () -> listener.onAdLoadSuccess(splashAd));
    }
}
