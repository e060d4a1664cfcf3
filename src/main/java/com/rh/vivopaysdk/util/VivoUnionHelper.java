/*
 * Forwards each call unchanged to the matching static VivoUnionSDK method, so the rest of the code
 * reaches that SDK through this one class. Only initSdk differs from a pure pass-through.
 */
package com.rh.vivopaysdk.util;

import android.app.Activity;
import android.content.Context;

import com.rh.vivopaysdk.Config;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;

/**
 * 对VivoUnionSDK的简单封装
 */
public class VivoUnionHelper {

    public static void initSdk(Context context, boolean debug) {
        // The app id is taken from Config.APP_ID, not from the caller. The debug flag is passed
        // through as given.
        VivoUnionSDK.initSdk(context, Config.APP_ID, debug);
    }

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }

    public static void queryMissOrderResult(String openId) {
        VivoUnionSDK.queryMissOrderResult(openId);
    }

    public static void reportOrderComplete(List<String> transNos, boolean isMissOrder) {
        VivoUnionSDK.reportOrderComplete(transNos, isMissOrder);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }
}
