// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

/** Ready after a load with a position id; shown, it closes 5 s later. */
public class UnifiedVivoFloatIconAd {
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;
    private boolean ready;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.params = params;
        this.listener = listener;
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

    public void showAd(Activity activity) {
        if (!ready) {
            StandIn.post(this, () -> listener.onAdFailed(StandIn.notReady()));
            return;
        }
        StandIn.post(this, listener::onAdShow);
        StandIn.postEnd(this, listener::onAdClose);
    }

    public void destroy() {
        StandIn.drop(this);
    }
}
