/*
 * Loads a vivo unified interstitial ad on request and shows it as soon as it is ready, recording
 * the outcome of each request under a timestamp id. The constructor picks one material type from
 * the two ad ids, with video taking precedence, and builds the matching AdParams. show() records a
 * new id and loads on the UI thread; the listener's onAdReady then calls the matching show method,
 * and onAdClose or onAdFailed stores "finish" or "error" for the current id. Callers poll getState
 * with the id that show() returned.
 */
package com.rh.vivoadsdk;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import java.util.concurrent.ConcurrentHashMap;

public class VivoInterstitialAd {

    private static final String TAG = VivoInterstitialAd.class.getSimpleName();

    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private AdParams videoAdParams;
    private AdParams imageAdParams;
    private Activity activity;
    /**
     * Timestamp of the latest show() call; it is -1 until show() first runs, and setMap ignores
     * callbacks while it is -1.
     */
    private long id = -1;

    // 1 = image, 2 = video
    private int materialType;

    private String videoId;
    private String imageId;
    /**
     * Maps each request id to its outcome; nothing removes entries, so earlier ids keep their last
     * state after a new show().
     */
    private ConcurrentHashMap<Long, String> map = new ConcurrentHashMap<>();

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            setMap("finish");
            Log.d(TAG, "onAdClose");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            setMap("error");
            Log.d(TAG, "onAdFailed: videoId:" + videoId + "----imageId:" + imageId + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            // Chooses the show call that matches the type set in initAdParams; any other type is
            // recorded as an error for the current id.
            if (materialType == 1) {
                showImgAd();
            } else if (materialType == 2) {
                showVideoAd();
            } else {
                Log.e(TAG, "插屏广告状态无效：" + materialType);
                setMap("error");
            }
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }
    };


    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + videoId + vivoAdError.toString());
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }
    };

    public VivoInterstitialAd(String videoId, String imageId, Activity activity) {
        this.videoId = videoId;
        this.imageId = imageId;
        initAdParams(videoId, imageId, activity);
    }


    /**
     * Does nothing when materialType is 0 (neither id was usable), so that request never gets a
     * state and getState reports "error" for it.
     */
    private void loadAd() {
        if (materialType == 2) {
            loadVieoAd();
        } else if (materialType == 1) {
            loadImgAd();
        }
    }

    private void loadImgAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
        vivoInterstitialAd.setMediaListener(mediaListener);

    }

    private void loadVieoAd() {

        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, videoAdParams, interstitialAdListener);
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();

    }

    /**
     * Records the state under the id of the most recent show() call rather than one passed in;
     * before any show() it does nothing.
     */
    private void setMap(String state) {
        if (id == -1) {
            return;
        }
        map.put(id, state);
    }

    /**
     * Any id missing from the map reads as "error", including the current id while its ad is still
     * loading, because a state is only stored on close or failure.
     */
    public String getState(long id) {
        if (map.containsKey(id)) {
            return map.get(id);
        } else {
            return "error";
        }
    }

    private void showImgAd() {
        // Posts the show to the UI thread whichever thread the ready callback arrives on; the null
        // check covers the case where no ad object was created.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (vivoInterstitialAd != null) {
                    vivoInterstitialAd.showAd();
                }
            }
        });
    }

    private void showVideoAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (vivoInterstitialAd != null) {
                    vivoInterstitialAd.showVideoAd(activity);
                }
            }
        });
    }


    /**
     * Video wins when both ids are non-empty: with videoId "a" and imageId "b", only video params
     * are built and materialType becomes 2. If neither id is non-empty, no params are built and
     * materialType stays 0.
     */
    protected void initAdParams(String videoId, String imageId, Activity activity) {
        this.activity = activity;
        if (videoId != null && !videoId.isEmpty()) {
            AdParams.Builder videoParamsBuild = new AdParams.Builder(videoId);
            videoParamsBuild.setWxAppid(VivoAdMgr.wxAppId);
            videoAdParams = videoParamsBuild.build();
            materialType = 2;
        } else if (imageId != null && !imageId.isEmpty()) {
            AdParams.Builder imgParamsBuild = new AdParams.Builder(imageId);
            imgParamsBuild.setWxAppid(VivoAdMgr.wxAppId);
            imageAdParams = imgParamsBuild.build();
            materialType = 1;
        }

    }

    /**
     * Each call builds a new UnifiedVivoInterstitialAd instead of reusing a loaded one; the id is
     * the current time in milliseconds, so two calls in the same millisecond share an id and its
     * state.
     */
    public long show() {
        id = System.currentTimeMillis();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        return id;
    }

}
