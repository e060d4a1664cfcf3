// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Image and video load and show alike: ready after a load with a position id; shown, it closes 5 s later. */
public class UnifiedVivoInterstitialAd {
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        if (!StandIn.hasPosition(params)) {
            StandIn.post(this, () -> listener.onAdFailed(StandIn.emptyPosition()));
            return;
        }
        StandIn.post(this, () -> {
            ready = true;
            listener.onAdReady();
        });
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        if (!ready) {
            StandIn.post(this, () -> listener.onAdFailed(StandIn.notReady()));
            return;
        }
        StandIn.post(this, listener::onAdShow);
        StandIn.postEnd(this, listener::onAdClose);
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }
}
