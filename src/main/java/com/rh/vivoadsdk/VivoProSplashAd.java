/*
 * Preloads a vivo splash ad and, on request, shows it full-screen in a hidden container over the
 * activity, tracking each request's outcome by a timestamp id. The constructor builds params for
 * the current orientation, adds the container on the UI thread and starts a load. onAdLoadSuccess
 * stores the loaded VSplashAd, and show() attaches its view, or, if none is loaded, sets isShow so
 * the next successful load shows it. Skip or time-over removes the view, records "cancel" or
 * "finish" and preloads the next ad, while load and display failures retry up to three times
 * before recording "error".
 */
package com.rh.vivoadsdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.pro.ProVivoSplashAd;
import com.vivo.mobilead.unified.splash.pro.ProVivoSplashAdListener;
import com.vivo.mobilead.unified.splash.pro.VSplashAd;

import java.util.concurrent.ConcurrentHashMap;

public class VivoProSplashAd {

    private static final String TAG = VivoSplashAd.class.getSimpleName();
    private FrameLayout mContainerView;
    private ViewGroup rootView;
    private AdParams adParams;
    private Activity activity;
    private String proSplashAdId;
    private long id = -1;
    private ConcurrentHashMap<Long, String> map = new ConcurrentHashMap<>();

    private ProVivoSplashAd vivoSplashAd;
    private VSplashAd vSplashAd;
    private View adView;
    private boolean isShow = false;
    /**
     * A single count of consecutive failures shared by loading and display; reset when a load
     * succeeds or an ad is shown.
     */
    private int recount = 0;


    ProVivoSplashAdListener proVivoSplashAdListener = new ProVivoSplashAdListener() {
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed");
            // recount starts at 0, so failures one to three reload and the fourth gives up.
            recount++;
            if (recount <= 3) {
                loadAd();
            } else {
                Log.e(TAG, "开屏2.0重试次数超过上限");
                // Intermediate failures record nothing, so getState keeps returning "wait" for the
                // current id while retries run; a cancel or finish already stored stands.
                map.putIfAbsent(id, "error");
            }
        }

        @Override
        public void onAdLoadSuccess(VSplashAd vSplashAd) {
            Log.d(TAG, "onAdLoadSuccess");
            VivoProSplashAd.this.vSplashAd = vSplashAd;
            // A successful load clears the failure count, and a pending show request is served at
            // once through showAd, which posts to the UI thread.
            recount = 0;
            if (isShow) {
                showAd();
            }

        }
    };

    VSplashAd.AdInteractionListener adInteractionListener = new VSplashAd.AdInteractionListener() {
        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed:" + vivoAdError.toString());
            // The failed ad steps aside, and a retry shows its replacement once it has loaded.
            mContainerView.setVisibility(View.GONE);
            // Display failures also count toward the three retries, but a successful reload resets
            // recount to 0 before the next display attempt.
            recount++;
            if (recount <= 3) {
                isShow = true;
                loadAd();
            } else {
                Log.e(TAG, "开屏2.0显示重试次数超过上限");
                // Unlike the load-failure path, this overwrites whatever was already recorded for
                // the id.
                map.put(id, "error");
            }

        }

        @Override
        public void onAdShow() {
            isShow = false;
            recount = 0;
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            if (adView != null) {
                adView.setVisibility(View.GONE);
                // Removing the view and hiding the container returns the screen to the activity,
                // and the reload below prepares the next ad so that a later show() can display it
                // immediately.
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            map.put(id, "cancel");
            loadAd();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");

            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            map.put(id, "finish");
            loadAd();

        }
    };

    public VivoProSplashAd(String id, Activity activity) {
        proSplashAdId = id;
        this.activity = activity;
        initProtraitParams();

    }

    private void initProtraitParams() {
        AdParams.Builder paramsBuild = new AdParams.Builder(proSplashAdId);
        paramsBuild.setWxAppid(VivoAdMgr.wxAppId);
        paramsBuild.setFetchTimeout(3000);
        // Orientation is read once at construction, so a later rotation does not change the
        // params; an undefined orientation falls back to portrait.
        int ori = activity.getResources().getConfiguration().orientation;
        // splash orientation: 1 = portrait, 2 = landscape
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            paramsBuild.setSplashOrientation(1);
        } else if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            paramsBuild.setSplashOrientation(2);
        } else {
            paramsBuild.setSplashOrientation(1);
        }

        adParams = paramsBuild.build();

        activity.runOnUiThread(() -> {
            rootView = (ViewGroup) activity.getWindow().getDecorView();
            mContainerView = new FrameLayout(activity);
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            containerParams.gravity = Gravity.CENTER;
            rootView.addView(mContainerView, containerParams);
            mContainerView.setVisibility(View.GONE);
        });

        // Container creation is posted to the UI thread, while this first load starts immediately
        // on the calling thread.
        if (proSplashAdId != null && !proSplashAdId.isEmpty()) {
            loadAd();
        }
    }

    /**
     * Destroys the previous ProVivoSplashAd and clears vSplashAd before loading, so showAd sees
     * null until the new load succeeds.
     */
    private void loadAd() {
        if (vivoSplashAd != null) {
            vivoSplashAd.destroy();
        }
        vSplashAd = null;
        vivoSplashAd = new ProVivoSplashAd(activity, proVivoSplashAdListener, adParams);
        vivoSplashAd.loadAd();

    }


    private void showAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // vSplashAd is the last loaded ad; loadAd() clears it, so a shown ad is not reused.
                if (vSplashAd != null) {
                    vSplashAd.setSplashInteractionListener(adInteractionListener);
                    adView = vSplashAd.getAdView();
                    if (adView != null) {
                        mContainerView.setVisibility(View.VISIBLE);
                        // Clearing the container before adding keeps only the current ad view in
                        // it.
                        mContainerView.removeAllViews();
                        mContainerView.addView(adView);
                    } else {
                        Log.e(TAG, "view不存在");
                        // A loaded ad without a view records "error" for the current id and is not
                        // retried.
                        map.put(id, "error");
                    }
                } else {
                    // No ad is loaded yet, so the request is remembered and a fresh load starts,
                    // replacing any load already in progress.
                    isShow = true;
                    loadAd();
                }

            }
        });
    }

    /**
     * The latest id from show() reads as "wait" until a state is recorded; any other unrecorded id
     * reads as "error".
     */
    public String getState(long _id) {
        if (map.containsKey(_id)) {
            return map.get(_id);
        } else {
            if (_id == id) {
                return "wait";
            }
            return "error";
        }
    }

    /**
     * Returns the current time in milliseconds as the id at once; the display itself happens later
     * on the UI thread.
     */
    public long show() {
        id = System.currentTimeMillis();
        showAd();
        return id;
    }


}
