/*
 * Holds app-wide credentials in static fields; they stay empty strings until setConfig replaces
 * all three.
 */
package com.rh.vivopaysdk;

public class Config {
    // 应用的 APP ID
    public static String APP_ID = "";
    // 应用的 APP KEY
    public static String APP_KEY = "";
    public static String CP_ID = "";

    public static void setConfig(String appId, String appKey, String cpId) {
        APP_ID = appId;
        APP_KEY = appKey;
        CP_ID = cpId;
    }
}
