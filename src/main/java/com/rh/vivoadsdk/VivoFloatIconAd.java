/*
 * Wraps one vivo floating icon ad unit, preloading on construction when an id is set. showAd
 * stamps a millisecond id and, on the UI thread, shows the loaded icon or asks the next ready
 * callback to show it. Results per id are kept in a concurrent map that getState reads, with
 * "finish" on close and "error" once retries run out. Every load destroys the previous SDK ad and
 * clears the ready flag.
 */
package com.rh.vivoadsdk;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Icon广告
 */
public class VivoFloatIconAd {
    private final static String TAG = VivoFloatIconAd.class.getSimpleName();
    private long id = -1L;
    private String floatIconAdId;
    private Activity activity;
    private int recount = 0;
    private ConcurrentHashMap<Long, String> map = new ConcurrentHashMap<>();
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    private AdParams adParams;
    private boolean isShow = false;
    /**
     * True only between onAdReady and the next loadAd, so showAd knows whether a loaded icon can
     * be shown directly.
     */
    private boolean isReady = false;

    private UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            isReady = true;
            if (isShow && vivoFloatIconAd != null)
                vivoFloatIconAd.showAd(activity);
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            recount = 0;
            isShow = false;
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            // Reloads first so the next showAd finds a fresh ad. The close then overwrites any
            // earlier state stored for this id.
            loadAd();
            map.put(id, "finish");
            Log.d(TAG, "onAdClose");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
            recount++;
            if(recount <= 3)//失败后，重试加载3次。
                loadAd();
            else {
                Log.e(TAG, "onAdFailed 重试次数超上限");
                // putIfAbsent keeps a "finish" already stored for this id. The first three
                // failures only retry and store nothing.
                map.putIfAbsent(id, "error");
            }
        }
    };

    public VivoFloatIconAd(String floatIconAdId, Activity activity) {
        this.floatIconAdId = floatIconAdId;
        this.activity = activity;
        initAdParams();
    }

    /**
     * Follows the same rules as the banner: a recorded state wins, the current id with nothing
     * recorded reads "wait", and anything else reads "error".
     */
    public String getState(long aid)
    {
        if (map.containsKey(aid))
            return map.get(aid);
        else if (aid == id)
            return "wait";
        else return "error";
    }

    protected void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(floatIconAdId);
        builder.setWxAppid(VivoAdMgr.wxAppId);
        adParams = builder.build();
        if(floatIconAdId != null && !floatIconAdId.isEmpty()) //若上层未调用setFloatIconAdId(),则不进行加载。
            loadAd();
    }

    protected void loadAd() {
        if(vivoFloatIconAd != null){
            vivoFloatIconAd.destroy();
        }
        isReady = false;
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, adParams, floatIconAdListener);
        vivoFloatIconAd.loadAd();
    }

    /**
     * A ready ad is shown at once; otherwise isShow makes the next onAdReady show it.
     */
    protected long showAd() {
        id = System.currentTimeMillis();
        // The ready check and any load run on the UI thread, while the id is returned to the
        // caller at once.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (isReady) {
                    vivoFloatIconAd.showAd(activity);
                }
                else {
                    isShow = true;
                    loadAd();
                }
            }
        });
        return id;
    }
}
