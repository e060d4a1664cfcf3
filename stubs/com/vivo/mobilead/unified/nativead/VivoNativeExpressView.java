// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.unified.base.StandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** The native ad's view; destroy() drops its callbacks still pending. */
public class VivoNativeExpressView extends View {
    private MediaListener mediaListener;

    public VivoNativeExpressView(Context context) {
        super(context);
        StandIn.adView(this);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        StandIn.drop(this);
    }
}
