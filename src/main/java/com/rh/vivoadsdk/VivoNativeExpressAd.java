/*
 * Keeps a vivo native express ad preloaded and shows it in a bottom-centred overlay that is added
 * to the activity's decor view. The constructor builds params, adds the container on the UI thread
 * and starts the first load; onAdReady stores the view, and showAd() either attaches it at once or
 * sets isShow so that the next onAdReady attaches it. Closing the ad records "finish" for the
 * current id and loads a replacement, while failed loads retry up to three times in a row.
 * getState reports each request by the timestamp id that showAd() returned.
 */
package com.rh.vivoadsdk;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.util.concurrent.ConcurrentHashMap;

public class VivoNativeExpressAd {

    private static final String TAG = VivoNativeExpressAd.class.getSimpleName();


    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;
    private String nativeAdId;
    private Activity activity;
    private AdParams adParams;

    private long id = -1;
    private ConcurrentHashMap<Long, String> map = new ConcurrentHashMap<>();
    /**
     * Counts consecutive failed loads; it is reset to 0 only when an ad is actually shown.
     */
    private int recount = 0;

    private FrameLayout container;
    /**
     * Set when showAd() found no ready view, so that onAdReady displays the next loaded view
     * immediately; cleared again in onAdShow.
     */
    private boolean isShow = false;
    private boolean isPlaying = false;
    private boolean containerError = false;

    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "onAdClick................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "onAdClose................");
            // Removes the closed view so the overlay stays empty, then preloads the next ad for a
            // later showAd().
            container.removeAllViews();
            map.put(id, "finish");
            loadAd();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed." + nativeAdId + "----" + vivoAdError.toString());
            // putIfAbsent keeps a "finish" already stored for this id, but marks a request that is
            // still waiting as failed on its first failure, even while retries continue.
            map.putIfAbsent(id, "error");
            // recount starts at 0, so failures one to three each trigger another load and the
            // fourth stops retrying; a ready view that is never shown does not reset the count.
            recount++;
            if (recount <= 3) {
                loadAd();
            } else {
                Log.e(TAG, "icon广告重试超过上限");
            }
        }

        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "onAdReady................");
            // Keeping the view lets showAd() display it without another load; a later loadAd()
            // destroys it and clears this field.
            nativeExpressView = vivoNativeExpressView;
            if (isShow) {
                show();
            }
        }

        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            isShow = false;
            recount = 0;
            Log.i(TAG, "onAdShow................");

        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoCached() {
            Log.i(TAG, "onVideoCached................");

        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion................");

        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG, "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause................");
            isPlaying = false;
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay................");
            isPlaying = true;
        }

        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");

        }
    };

    public VivoNativeExpressAd(String id, Activity activity) {
        this.nativeAdId = id;
        this.activity = activity;
        initAdParams();

    }

    private void loadAd() {
        // Destroys any loaded but unshown view before starting a new load, so at most one view is
        // held at a time.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            nativeExpressView = null;
        }
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, adParams, expressListener);
        nativeExpressAd.loadAd();
    }

    /**
     * Needs a non-null nativeExpressView: showAd checks for it and onAdReady sets it just before
     * calling. Clearing the container keeps a single ad view, and bringToFront lifts the overlay
     * above the other decor children.
     */
    private void show() {
        nativeExpressView.setMediaListener(mediaListener);
        container.removeAllViews();
        container.bringToFront();
        container.addView(nativeExpressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * An id with no record reads as "wait" only if it is the latest id from showAd(); older
     * unrecorded ids read as "error".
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

    protected void initAdParams() {
        AdParams.Builder paramsBuild = new AdParams.Builder(nativeAdId);
        paramsBuild.setVideoPolicy(1);
        paramsBuild.setWxAppid(VivoAdMgr.wxAppId);
        adParams = paramsBuild.build();

        // Only container creation is posted to the UI thread; the first load below starts right
        // away on the calling thread.
        activity.runOnUiThread(() -> {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            container = new FrameLayout(activity);
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            containerParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            decorView.addView(container, containerParams);
        });

        if (nativeAdId != null && !nativeAdId.isEmpty()) {
            loadAd();
        }
    }

    /**
     * When no view is ready, the request is remembered in isShow and a fresh load starts; the
     * returned id stays "wait" until the ad closes or a load fails.
     */
    protected long showAd() {
        id = System.currentTimeMillis();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeExpressView != null) {
                    show();
                } else {
                    isShow = true; //在广告没有准备好的情况下，缓存须求
                    loadAd();
                }
            }
        });

        return id;
    }
}
