// Stand-in for Tencent's mediation adapter interfaces (com.qq.e.mediation), which no registry serves: not their own code.
package com.qq.e.mediation.interfaces;

import android.app.Activity;

/** The mediation adapter that calls MainThreadAdLoader hands in the concrete ad. */
public abstract class BaseRewardAd {
    public abstract void loadAD();

    public abstract void showAD();

    public abstract void showAD(Activity activity);
}
