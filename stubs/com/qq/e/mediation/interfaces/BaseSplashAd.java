// Stand-in for Tencent's mediation adapter interfaces (com.qq.e.mediation), which no registry serves: not their own code.
package com.qq.e.mediation.interfaces;

import android.view.ViewGroup;

/** The mediation adapter that calls MainThreadAdLoader hands in the concrete ad. */
public abstract class BaseSplashAd {
    public abstract void fetchAdOnly();

    public abstract void showAd(ViewGroup container);
}
