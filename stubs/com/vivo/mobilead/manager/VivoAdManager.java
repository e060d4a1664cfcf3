// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.StandIn;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private boolean agreePrivacyStrategy;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    /** Answers suceess() for a non-empty media id, else failed(). */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        String mediaId = config.getMediaId();
        StandIn.post(this, () -> {
            if (mediaId != null && !mediaId.isEmpty()) {
                callback.suceess();
            } else {
                callback.failed(new VivoAdError(StandIn.EMPTY_ID, "media id is empty"));
            }
        });
    }
}
