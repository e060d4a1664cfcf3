/*
 * Runs ad SDK calls on the main thread. Each static method wraps one load, fetch or show call on
 * the given ad object in a Runnable and posts it to a shared main-looper Handler at the front of
 * its queue. The caller returns at once, from any thread. The ad call happens later, and any
 * exception it throws surfaces on the main thread, not in the caller.
 */
package ads.mainthread;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.mediation.interfaces.BaseBannerAd;
import com.qq.e.mediation.interfaces.BaseInterstitialAd;
import com.qq.e.mediation.interfaces.BaseNativeUnifiedAd;
import com.qq.e.mediation.interfaces.BaseRewardAd;
import com.qq.e.mediation.interfaces.BaseSplashAd;

public class MainThreadAdLoader {

    /**
     * Bound to the main looper once, at class load, so every posted Runnable runs on the main
     * thread no matter which thread called.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void loadBannerAd(final BaseBannerAd ad) {
        // postAtFrontOfQueue runs ahead of messages already waiting. Two posts made before the
        // main thread reaches them therefore run in reverse order: a load followed at once by a
        // show can run the show first. Called from the main thread, the Runnable still waits for
        // the current message to finish.
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                ad.loadAD();
            }
        });
    }

    public static void loadFullScreenInterstitial(final BaseInterstitialAd ad) {
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                ad.loadFullScreenAD();
            }
        });
    }

    public static void showFullScreenInterstitial(final BaseInterstitialAd ad, final Activity activity) {
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                ad.showFullScreenAD(activity);
            }
        });
    }

    public static void loadNativeAd(final BaseNativeUnifiedAd ad, final int count) {
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                ad.loadData(count);
            }
        });
    }

    public static void loadRewardAd(final BaseRewardAd ad) {
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                ad.loadAD();
            }
        });
    }

    public static void showRewardAd(final BaseRewardAd ad, final Activity activity) {
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                // A null activity falls back to the no-argument showAD rather than passing null
                // on.
                if (activity != null) {
                    ad.showAD(activity);
                } else {
                    ad.showAD();
                }
            }
        });
    }

    public static void fetchSplashAd(final BaseSplashAd ad) {
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                ad.fetchAdOnly();
            }
        });
    }

    public static void showSplashAd(final BaseSplashAd ad, final ViewGroup container) {
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                ad.showAd(container);
            }
        });
    }

    public static void loadInterstitialAd(final BaseInterstitialAd ad) {
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                ad.loadAd();
            }
        });
    }

    public static void showInterstitialAd(final BaseInterstitialAd ad, final Activity activity) {
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                // Same fallback as showRewardAd: with no activity, the no-argument show is used.
                if (activity != null) {
                    ad.show(activity);
                } else {
                    ad.show();
                }
            }
        });
    }

}
