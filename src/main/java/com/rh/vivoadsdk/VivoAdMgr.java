/*
 * Static facade over the vivo ad SDK. Callers store ad unit ids with the setters, then call init;
 * its success callback builds one wrapper per ad type from those ids and the current activity.
 * Each show method returns the wrapper's id as text, or "-1" when that wrapper has not been built.
 * getAdState maps such an id back to a state string from the matching wrapper. getInitResult
 * reports "wait", "true" or "error" from two flags set by the init callbacks, and all of this
 * state is static and shared by every caller.
 */
package com.rh.vivoadsdk;

import android.util.Log;

import androidx.annotation.NonNull;

import com.rh.common.CommonUtils;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * vivoSDK广告管理类，先通过setXXXId()来设置各类广告ID，
 * 再通过init()进行初始化，
 * 如果值为null则代表不用该类广告
 */
public class VivoAdMgr {
    private final static String TAG = VivoAdMgr.class.getSimpleName();
    private static VivoBannerAd bannerAd;
    private static VivoFloatIconAd floatIconAd;
    private static VivoInterstitialAd interstitialAd;
    private static VivoNativeExpressAd nativeExpressAd;
    private static VivoRewardVideoAd rewardVideoAd;
    private static VivoSplashAd splashAd;
    private static VivoProSplashAd proSplashAd;
    /**
     * Both flags are set only by init's callbacks. getInitResult checks isInit first, so success
     * wins if both were ever set.
     */
    private static boolean isInit;
    private static boolean isInitError;
    private static String bannerAdId;
    private static String floatIconAdId;
    private static String interstitialVideoAdId;
    private static String interstitialImageAdId;
    private static String nativeExpressAdId;
    private static String rewardVideoAdId;
    private static String splashAdId;
    private static String proSplashAdId;
    /**
     * Read by the banner and float icon wrappers when they build their AdParams, so it must be set
     * before init succeeds to reach them.
     */
    public static String wxAppId;
    /**
     * Defaults to true, so unless setSplashAdId is called with false, splash show and state calls
     * go to the pro splash wrapper.
     */
    private static boolean isProSplash = true;

    /**
     * Builds the SDK config from the media id, the debug flag and the privacy answers below, then
     * starts SDK init, which reports back through a callback. Ad ids must already be set, because
     * the success callback reads them once.
     */
    public static void init(String appId, boolean debug) {
        Log.d(TAG, "AdManger.Init广告初始化");
        VAdConfig config = new VAdConfig.Builder()
                .setMediaId(appId)
                // 是否开启debug模式
                .setDebug(debug)
                // 设置自定义参数
                .setCustomController(new VCustomController() {

                    /**
                     * 是否使用设备ID，即IMEI。
                     * @return true=允许SDK使用; false=禁止SDK使用
                     */
                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    /**
                     * 是否使用地理位置信息。
                     * @return true=允许SDK使用;false=禁止SDK使用
                     */
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    /**
                     * 提供给SDK的OAID，这里不提供。
                     */
                    @Override
                    public String getOaid() {
                        return "";
                    }

                    // Android ID, write access to external storage, IP and personalised ads are
                    // allowed. IMEI, MAC, phone state and location are refused.
                    @Override
                    public boolean isCanUseAndroidId() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    /**
                     * 是否允许SDK请求个性化推荐广告
                     * true:允许SDK请求个性化广告; false:不允许SDK请求个性化广告
                     */
                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseIp() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    // IMSI and app list access fall through to the base VCustomController, so its
                    // default answer decides.
                    @Override
                    public boolean isCanUseImsi() {
                        return super.isCanUseImsi();
                    }

                    @Override
                    public boolean isCanUseMac() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return super.isCanUseApplist();
                    }
                })
                .build();
        // Set before init is called, so the agreement is already in place when init runs.
        VivoAdManager.getInstance().setAgreePrivacyStrategy(true);
        // Uses the Application found by reflection. Completion arrives through the callback, so
        // callers poll getInitResult rather than relying on this call returning.
        VivoAdManager.getInstance().init(CommonUtils.getApplication(), config, new VInitCallback() {
            @Override
            public void suceess() {
                // Every wrapper is created here, even for types whose id was never set; the banner
                // and float icon wrappers skip loading on a null or empty id. Each wrapper gets
                // the activity cached by CommonUtils.
                splashAd = new VivoSplashAd(splashAdId, CommonUtils.getActivity());
                proSplashAd = new VivoProSplashAd(proSplashAdId, CommonUtils.getActivity());
                bannerAd = new VivoBannerAd(bannerAdId, CommonUtils.getActivity());
                interstitialAd = new VivoInterstitialAd(interstitialVideoAdId, interstitialImageAdId, CommonUtils.getActivity());
                rewardVideoAd = new VivoRewardVideoAd(rewardVideoAdId, CommonUtils.getActivity());
                nativeExpressAd = new VivoNativeExpressAd(nativeExpressAdId, CommonUtils.getActivity());
                floatIconAd = new VivoFloatIconAd(floatIconAdId, CommonUtils.getActivity());
                // Assigned last, after every wrapper field is filled, which getAdState relies on
                // before dereferencing them.
                isInit = true;
                Log.d(TAG, "SDKInit.suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                // Only marks the failure. No wrappers are created, so every show method keeps
                // returning "-1".
                isInitError = true;
                Log.e(TAG, "SDKInit.failed: " + vivoAdError.getCode() + "-----" + vivoAdError.getMsg().toString());
            }
        });
    }

    /**
     * 获取广告状态
     * @param type
     * @param id
     * @return
     */
    public static String getAdState(@NonNull String type, String id)
    {
        // The id is the millisecond timestamp returned earlier by a show call; a non-numeric id
        // throws NumberFormatException. Before init succeeds there are no ad objects: "none".
        long aId = Long.parseLong(id);
        if (!isInit)
            return "none";
        // Any type string not matched below returns "none".
        switch (type)
        {
            case "splash":
                // Mirrors showSplashAd: with isProSplash true, the id came from the pro splash
                // wrapper.
                if (isProSplash)
                    return proSplashAd.getState(aId);
                return splashAd.getState(aId);
            case "interstitial":
                return interstitialAd.getState(aId);
            case "floatIcon":
                return floatIconAd.getState(aId);
            case "nativeExpress":
                return nativeExpressAd.getState(aId);
            case "rewardVideo":
                return rewardVideoAd.getState(aId);
            case "banner":
                return bannerAd.getState(aId);
        }
        return "none";
    }

    public static String getInitResult() {
        if (isInit)
            return "true";
        else if (isInitError)
            return "error";
        else return "wait";
    }

    /**
     * The setters only store ids. They take effect when init's success callback builds the
     * wrappers, so calls made after that change nothing already built.
     */
    public static void setBannerAdId(String adId) {
        bannerAdId = adId;
    }

    public static void setFloatIconAdId(String adId) {
        floatIconAdId = adId;
    }

    /**
     * Interstitial takes two ids, one for video and one for image, and both are passed to a single
     * wrapper.
     */
    public static void setInterstitialAdId(String videoAdId, String imgAdId) {
        interstitialVideoAdId = videoAdId;
        interstitialImageAdId = imgAdId;
    }

    public static void setNativeExpressAdId(String adId) {
        nativeExpressAdId = adId;
    }

    public static void setRewardVideoAdId(String adId) {
        rewardVideoAdId = adId;
    }

    /**
     * Only the id for the chosen kind is stored. The flag also picks which splash wrapper
     * showSplashAd and getAdState use; for example, setSplashAdId("x", false) stores splashAdId
     * and routes later calls to VivoSplashAd.
     */
    public static void setSplashAdId(String adId, boolean isPro) {
        isProSplash = isPro;
        if (!isPro)
            splashAdId = adId;
        else proSplashAdId = adId;
    }

    public static void setWxAppId(String appid)
    {
        wxAppId = appid;
    }

    /**
     * Before init succeeds, bannerAd is null, so this logs a warning and returns "-1". Otherwise
     * it returns the banner's id as decimal text.
     */
    public static String showBannerAd() {
        long id = -1L;
        if (bannerAd != null)
            id = bannerAd.show();
        else Log.w(TAG, "没有banner广告");
        // String concatenation turns the long into decimal text, so -1 becomes "-1".
        return "" + id;
    }

    public static String showFloatIconAd() {
        long id = -1L;
        if (floatIconAd != null)
            id = floatIconAd.showAd();
        else Log.w(TAG, "没有icon广告");
        return "" + id;
    }

    /**
     * 有广告返回广告序号，没有返回-1
     * @return
     */
    public static String showInterstitialAd() {
        long id = -1L;
        if (interstitialAd != null)
            id = interstitialAd.show();
        else Log.w(TAG, "没有插屏广告");
        return "" + id;
    }

    public static String showNativeExpressAd() {
        long id = -1L;
        if (nativeExpressAd != null)
            id = nativeExpressAd.showAd();
        else  Log.w(TAG, "没有原生模板广告");
        return "" + id;
    }

    /**
     * 有广告返回广告序号，没有返回-1
     * @return
     */
    public static String showRewardVideoAd() {
        long id = -1L;
        if (rewardVideoAd != null)
            id = rewardVideoAd.show();
        else  Log.w(TAG, "没有视频广告");
        return "" + id;
    }

    public static String showSplashAd() {
        long id = -1L;
        if (splashAd != null)
        {
            // isProSplash chooses which wrapper shows, matching the routing in getAdState.
            if (isProSplash)
                id = proSplashAd.show();
            else id = splashAd.show();
        }
        else  Log.w(TAG, "没有开屏广告");
        return "" + id;
    }

    public static void showTip(String message)
    {
        CommonUtils.showTip(message);
    }
}
