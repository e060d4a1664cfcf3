/*
 * Wraps one reward video placement: it preloads an ad when built, shows it on request, and records
 * the outcome of each show request so a caller can poll it. show() stamps a new request id from
 * the clock and returns it. The listener callbacks then write "finish", "cancel" or "error" for
 * that id into a shared map, and getState reads the map back. Each close starts a fresh load, and
 * failed loads are retried at most three times in a row, with the count reset when an ad is shown.
 * If show() finds no ready ad, it sets a flag so the next onAdReady displays the ad as soon as it
 * arrives.
 */
package com.rh.vivoadsdk;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.concurrent.ConcurrentHashMap;

public class VivoRewardVideoAd {
    private static final String TAG = VivoRewardVideoAd.class.getSimpleName();
    /**
     * Current SDK ad object; loadAd destroys and replaces it, so it only ever holds the latest
     * load.
     */
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private Activity activity;
    private AdParams adParams;
    private String posId;

    /**
     * Request id of the latest show(), taken from System.currentTimeMillis(); -1 until the first
     * show(), and while it is -1 setMap stores nothing.
     */
    private long id = -1;
    /**
     * Outcome per request id; entries are never removed, so results of older requests stay
     * readable, and the concurrent map lets getState read while callbacks write.
     */
    private ConcurrentHashMap<Long, String> map = new ConcurrentHashMap<>();

    /**
     * Field initializers, including both listeners, run before this body, so the load started from
     * initAdParams already has them.
     */
    public VivoRewardVideoAd(String posId, Activity activity) {
        this.activity = activity;
        this.posId = posId;
        initAdParams();
    }

    /**
     * Skipping -1 keeps callbacks that fire before any show(), such as a failed preload, from
     * storing an outcome no show() id can match.
     */
    private void setMap(String str) {
        if (id == -1) return;
        map.put(id, str);
    }

    /**
     * Checks for a stored outcome first, then returns "wait" only for the latest show() id and
     * "error" for any other id. Example: show() returns T, so getState(T) is "wait" until
     * onRewardVerify makes it "finish"; once a newer show() runs, an unresolved T reads "error".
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

    protected void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setWxAppid(VivoAdMgr.wxAppId);
        adParams = builder.build();
        // The builder gets posId even when it is empty, but loading only starts for a non-empty
        // posId.
        if (posId != null && !posId.isEmpty()) {
            loadAd();
        }
    }

    protected void loadAd() {
        // The old ad object is destroyed before it is replaced; isReady drops to false so show()
        // won't display an object whose load hasn't finished.
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.destroy();
        }
        isReady = false;
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(
                activity, adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    /**
     * Set when show() found no ready ad, so the next onAdReady displays it. onAdShow clears it.
     */
    private boolean isShow = false;
    /**
     * True from onAdReady until the next loadAd; show() reads it on the UI thread to choose
     * between displaying now and reloading.
     */
    private boolean isReady = false;
    /**
     * Consecutive failed loads since the last shown ad; onAdFailed stops reloading once this
     * passes 3.
     */
    private int recount = 0;
    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener =
            new UnifiedVivoRewardVideoAdListener() {
                @Override
                public void onAdReady() {
                    // 广告加载成功，可在此回调后进行广告展示
                    Log.d(TAG, "onAdReady");
                    isReady = true;
                    // Display is posted to the UI thread and happens only for a pending show()
                    // request (isShow), so a background preload stays hidden.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isShow && vivoRewardVideoAd != null) {
                                vivoRewardVideoAd.showAd(activity);
                            }
                        }
                    });
                }

                @Override
                public void onAdClose() {
                    // Only an id with no stored outcome becomes "cancel", so an earlier "finish"
                    // or "error" stands; a new ad is then preloaded for the next show().
                    if (!map.containsKey(id)) setMap("cancel");
                    loadAd();
                    Log.d(TAG, "onAdClose");
                }

                @Override
                public void onAdFailed(VivoAdError error) {
                    // 广告物料加载失败的回调，详细的错误码及错误信息可通过此回调获得
                    // An outcome already stored for this id (e.g. a reward before a failed
                    // preload) stands.
                    if (!map.containsKey(id)) setMap("error");
                    Log.d(TAG, "onAdFailed: " + posId + error.toString());
                    // Example: three failures in a row give recount 1, 2 and 3, and each reloads;
                    // the fourth makes it 4, and no load starts until show() calls loadAd itself.
                    recount += 1;
                    if (recount <= 3)
                        loadAd();
                    else {
                        Log.e(TAG, "激励视频重试加载超出次数");
                    }
                }

                @Override
                public void onAdShow() {
                    Log.d(TAG, "onAdShow");
                    // Clearing isShow stops a later onAdReady from showing again; a shown ad
                    // restores the full retry budget.
                    isShow = false;
                    recount = 0;
                }

                @Override
                public void onAdClick() {
                    Log.d(TAG, "onAdClick");
                }

                // setMap("finish") here is unconditional, so a reward replaces any "cancel" or
                // "error" already stored for this id.
                @Override
                public void onRewardVerify() {
                    // 奖励回调
                    setMap("finish");
                    Log.d(TAG, "onRewardVerify");
                }
            };

    /**
     * Playback events are only logged; none of them changes state or the stored outcomes.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            // 视频开始播放
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPlay() {
            // 视频从暂停到恢复播放
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoPause() {
            // 视频播放中暂停
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoCompletion() {
            // 视频自动播放结束
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            // 视频播放出错
            Log.d(TAG, "MediaListener.onVideoError: " + posId + error.toString());
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
            // 视频素材缓存成功的回调
        }
    };

    /**
     * The id is set before the work is posted, so getState(id) reads "wait" as soon as this
     * returns. When nothing is ready, loadAd restarts the load (destroying any load in flight) and
     * isShow makes onAdReady display the result.
     */
    protected long show() {
        id = System.currentTimeMillis();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isReady) {
                    vivoRewardVideoAd.showAd(activity);
                } else {
                    // No ready ad: not loaded yet, still loading, or its loads failed.
                    isShow = true;
                    loadAd();
                }
            }
        });
        return id;
    }
}
