// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Ready after a load with a position id; shown, it plays 5 s, rewards, then closes. */
public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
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

    public void showAd(Activity activity) {
        if (!ready) {
            StandIn.post(this, () -> listener.onAdFailed(StandIn.notReady()));
            return;
        }
        StandIn.post(this, listener::onAdShow);
        StandIn.postEnd(this, () -> {
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }

    public void destroy() {
        StandIn.drop(this);
    }
}
