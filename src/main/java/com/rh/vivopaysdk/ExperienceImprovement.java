/*
 * Static helpers for the vivo union SDK's vibration and cool-light effects. queryVibrateStatus has
 * to run first: its callback sets the shared isVibrate flag, and until it reports status 0 the
 * vibration calls only log an error and return.
 */
package com.rh.vivopaysdk;

import android.util.Log;

import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class ExperienceImprovement {
    private static final String TAG = "ExperienceImprovement";
    /**
     * Written from the SDK callback and read by both vibration calls; false until a status
     * arrives.
     */
    private static boolean isVibrate = false;

    public static void cancelVibrate() {
        if (!isVibrate) {
            Log.e(TAG, "cancelVibrate。线性震动马达不可用或未调用queryVibrateStatus查询状态");
            return;
        }
        VivoUnionSDK.cancelVibrate();
    }

    public static void gameVibrate(String str) {
        if (!isVibrate) {
            Log.e(TAG, "gameVibrate。线性震动马达不可用或未调用queryVibrateStatus查询状态");
            return;
        }
        int vibrateLevel = 0;
        // A non-numeric string throws NumberFormatException, which is caught and printed, so no
        // vibration is sent; for example, "2" passes level 2.
        try {
            vibrateLevel = Integer.parseInt(str);
            VivoUnionSDK.gameVibrate(vibrateLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void queryVibrateStatus() {
        VivoUnionSDK.queryVibrateStatus(new VibrateStatusCallback() {
            @Override
            public void onReceivedVibrateStatus(int statusCode) {
                if (statusCode == 0) {
                    isVibrate = true;
                    Log.i(TAG, "线性马达震效可用");
                } else {
                    isVibrate = false;
                    Log.i(TAG, "线性马达震效不可用，statusCode == " + statusCode);
                }
            }
        });
    }

    /**
     * The three cool-light methods differ only in the level passed to showCoolLight.
     */
    public static void showCoolLightHigh() {
        VivoUnionSDK.showCoolLight(3);
    }

    public static void showCoolLightMiddle() {
        VivoUnionSDK.showCoolLight(2);
    }

    public static void showCoolLightLow() {
        VivoUnionSDK.showCoolLight(1);
    }
}
