/*
 * Wraps one vivo banner ad unit for an activity. The constructor attaches a bottom-centred
 * FrameLayout to the window's decor view and preloads an ad. The SDK listener stores the loaded
 * view and places it in that container, and show stamps a millisecond id that getState later
 * resolves. Per-id results live in a concurrent map, with "finish" on close and "error" on
 * failure. Each load destroys the previous SDK banner and removes its view first, and failed loads
 * are retried up to three times.
 */
package com.rh.vivoadsdk;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.concurrent.ConcurrentHashMap;

/**
 * banner广告
 */
public class VivoBannerAd {
    private final static String TAG = VivoBannerAd.class.getSimpleName();
    private FrameLayout flContainer;
    /**
     * The id of the most recent show call, or -1 before any; setMap ignores results while it is
     * -1.
     */
    private long id = -1L;
    private String bannerId;
    private AdParams adParams;
    private Activity activity;
    private UnifiedVivoBannerAd vivoBannerAd;
    private View adView;
    private ConcurrentHashMap<Long, String> map = new ConcurrentHashMap<>();
    /**
     * Set by show when no view is loaded yet, so onAdReady displays the next view; cleared by
     * onAdShow.
     */
    private boolean isShow = false;
    /**
     * Counts failed loads since the last shown ad. Failures one to three each reload, and the
     * fourth in a row stops loading.
     */
    private int recount = 0;

    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(@NonNull View view) {
            Log.d(TAG, "onAdReady");
            adView = view;
            if (isShow)
                showAd();
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            isShow = false;
            recount = 0;
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            setMap("finish");
            Log.d(TAG, "onAdClose");
            // A close records "finish" first, then loads a fresh banner so the next show has a
            // view.
            loadAd(activity);
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            // A finish already stored for this id stands when the reload after a close fails.
            if (!map.containsKey(id)) setMap("error");
            recount++;
            if(recount <= 3) //失败后，重试加载3次。
                loadAd(activity);
            else Log.e(TAG, "banner重试次数超出上限");
            Log.d(TAG, "onAdFailed" + bannerId + vivoAdError.toString());
        }
    };

    /**
     * @param activity 上下文
     * @param bannerId 广告位id。
     */
    public VivoBannerAd(String bannerId, Activity activity) {
        this.activity = activity;
        this.bannerId = bannerId;
        initAdParams(bannerId);
    }

    private void loadAd(Activity activity) {
        if(vivoBannerAd != null){
            vivoBannerAd.destroy();
            Log.i(TAG, "销毁banner");
        }
        // Dropping the old view makes show take the load path until the new ad reports ready.
        if (adView != null) {
            flContainer.removeView(adView);
            adView = null;
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    private void setMap(String state)
    {
        if (id == -1)
            return;
        map.put(id, state);
    }

    private void replaceMap(String state)
    {
        map.replace(id, state);
    }

    private void showAd()
    {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The container is cleared first, so it holds at most one banner view.
                flContainer.removeAllViews();
                if (adView != null) {
                    flContainer.bringToFront();
                    flContainer.addView(adView);
                }
            }
        });
    }

    /**
     * Example: after show returns 1000, getState(1000) is "wait" until a close or failure records
     * "finish" or "error". Any other unrecorded id reads "error".
     */
    public String getState(long aid)
    {
        if (map.containsKey(aid))
            return map.get(aid);
        else if (aid == id)
            return "wait";
        else return "error";
    }

    protected void initAdParams(String adId) {
        AdParams.Builder builder = new AdParams.Builder(adId);
        builder.setWxAppid(VivoAdMgr.wxAppId);
        builder.setRefreshIntervalSeconds(30); //设置自动刷新间隔为30s。
        adParams = builder.build();

        activity.runOnUiThread(() -> {
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            flContainer = new FrameLayout(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            rootView.addView(flContainer,layoutParams);
        });
        if(adId != null && !adId.isEmpty()) //若上层未调用setBannerAdId(),则不进行加载。
            loadAd(activity);
    }

    public long show()
    {
        id = System.currentTimeMillis();
        if (adView != null)
            showAd();
        else {
            isShow = true;
            loadAd(activity);
        }
        return id;
    }

}
