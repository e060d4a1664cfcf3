/*
 * Manages one splash ad placement drawn in a full-screen container laid over the activity's decor
 * view. The constructor builds params that match the screen orientation, adds the hidden container
 * on the UI thread and preloads an ad. onAdReady keeps the ad view, and show() attaches it to the
 * container or, if none is ready, reloads and displays it on the next onAdReady. As in the reward
 * video class, show() returns a clock-based request id, and the listener records "finish",
 * "cancel" or "error" under it for getState. A skip or the end of the countdown hides and drops
 * the view, then starts the next load.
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
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import java.util.concurrent.ConcurrentHashMap;

public class VivoSplashAd {
    private static final String TAG = VivoSplashAd.class.getSimpleName();
    private Activity activity;
    private UnifiedVivoSplashAd vivoSplashAd;
    private AdParams adParams;
    private String splashAdId;
    /**
     * Id of the latest show(), from System.currentTimeMillis(); -1 before the first call.
     */
    private long id = -1;
    /**
     * Outcome per request id, never cleared; the concurrent map lets getState read while callbacks
     * write.
     */
    private ConcurrentHashMap<Long, String> map = new ConcurrentHashMap<>();

    /**
     * Field initializers, including the listener, run before this body, so the load started from
     * initProtraitParams already has its listener.
     */
    public VivoSplashAd(String splashAdId, Activity activity) {
        this.splashAdId = splashAdId;
        this.activity = activity;
        initProtraitParams();
    }

    private void initProtraitParams() {
        AdParams.Builder builder = new AdParams.Builder(splashAdId);
        builder.setWxAppid(VivoAdMgr.wxAppId);
        builder.setFetchTimeout(3000);
        // Orientation is read only once, and every later loadAd reuses these params; an undefined
        // orientation gets the same value as portrait.
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 设置竖版开屏
            builder.setSplashOrientation(1);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 设置横版开屏
            builder.setSplashOrientation(2);
        } else {
            builder.setSplashOrientation(1);
        }
        adParams = builder.build();
        // Views may only be touched on the UI thread. showAd also posts there, and posted
        // runnables run in order, so the container exists before any ad is attached.
        activity.runOnUiThread(() -> {
            rootView = (ViewGroup) activity.getWindow().getDecorView();
            mContainerView = new FrameLayout(activity);
            // The container fills the decor view. It stays GONE until an ad is shown.
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fl.gravity = Gravity.CENTER;
            rootView.addView(mContainerView, fl);
            mContainerView.setVisibility(View.GONE);
        });
        if (splashAdId != null && !splashAdId.isEmpty()) {
            loadAd();
        }
    }

    /**
     * adView is not cleared here, so a view from an earlier onAdReady stays until a skip or the
     * end of the countdown drops it.
     */
    private void loadAd() {
        if (vivoSplashAd != null) {
            vivoSplashAd.destroy();
        }
        vivoSplashAd = new UnifiedVivoSplashAd(activity, unifiedVivoSplashAdListener, adParams);
        vivoSplashAd.loadAd();
    }

    /**
     * With a kept view, the container is made visible, emptied and given that view; with none,
     * isShow makes the next onAdReady call back here.
     */
    private void showAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    mContainerView.setVisibility(View.VISIBLE);
                    mContainerView.removeAllViews();
                    mContainerView.addView(adView);
                } else {
                    isShow = true;
                    loadAd();
                }
            }
        });
    }

    /**
     * Pending-display flag: set by showAd when no view is ready, cleared by onAdShow.
     */
    private boolean isShow = false;
    /**
     * Consecutive load failures; loads are retried while this stays at or below 3, and onAdShow
     * resets it.
     */
    private int recount = 0;
    private FrameLayout mContainerView;
    private ViewGroup rootView;
    /**
     * View from the latest onAdReady; null after a skip or the end of the countdown.
     */
    private View adView;
    UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(@NonNull View view) {
            // 广告加载成功，可在此回调后进行广告展示
            Log.d(TAG, "onAdReady");
            // The view is kept even with no pending request, so a later show() can attach it at
            // once.
            adView = view;
            if (isShow) showAd();
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError error) {
            // 广告物料加载失败的回调，详细的错误码及错误信息可通过此回调获得
            Log.d(TAG, "onAdFailed:" + error.toString());
            // Keyed by the current id even when it is -1, and stored before any show() call; a
            // cancel or finish already stored for the id stands.
            map.putIfAbsent(id, "error");
            // Example: failures 1 to 3 each reload; the fourth leaves recount at 4, and no load
            // runs until show() finds no view and calls loadAd.
            recount += 1;
            if (recount <= 3)
                loadAd();
        }

        /**
         * 点击回调接口
         */
        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        /**
         * 跳过回调接口
         */
        @Override
        public void onAdSkip() {
            // Removes the view and hides the container. put overwrites, so "cancel" replaces an
            // "error" stored earlier for this id; then the next ad is loaded.
            Log.d(TAG, "onAdSkip");
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            map.put(id, "cancel");
            loadAd();
        }

        /**
         * 倒计时结束的回调接口
         */
        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            // put overwrites here too, so "finish" replaces any earlier "error" for this id.
            map.put(id, "finish");
            loadAd();
        }

        /**
         * 开屏请求展示回调接口
         */
        @Override
        public void onAdShow() {
            // Clearing isShow keeps the onAdReady of a later reload from displaying on its own.
            isShow = false;
            recount = 0;
            Log.d(TAG, "onAdShow");
        }

    };

    /**
     * Same lookup as the reward video class: the stored outcome, else "wait" for the latest id,
     * else "error".
     */
    public String getState(long id) {
        if (map.containsKey(id)) {
            return map.get(id);
        } else if (id == this.id) {
            return "wait";
        } else {
            return "error";
        }
    }

    /**
     * The id is set before showAd posts its work, so getState returns "wait" for it right away.
     */
    public long show() {
        id = System.currentTimeMillis();
        showAd();
        return id;
    }
}
