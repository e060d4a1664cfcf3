// Stand-in for Tencent's mediation adapter interfaces (com.qq.e.mediation), which no registry serves: not their own code.
package com.qq.e.mediation.interfaces;

import android.app.Activity;

/** The mediation adapter that calls MainThreadAdLoader hands in the concrete ad. */
public abstract class BaseInterstitialAd {
    public abstract void loadAd();

    public abstract void show();

    public abstract void show(Activity activity);

    public abstract void loadFullScreenAD();

    public abstract void showFullScreenAD(Activity activity);
}
