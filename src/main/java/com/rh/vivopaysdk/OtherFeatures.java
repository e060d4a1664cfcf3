/*
 * Thin wrappers over three union SDK features: unread-message tracking for the in-game secretary,
 * a channel info query and a jump to the secretary page. Each call forwards to VivoUnionSDK; the
 * secretary results come back through callbacks that only log, and the channel info goes to
 * mChannelInfoCallback.
 */
package com.rh.vivopaysdk;

import android.app.Activity;
import android.util.Log;

import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class OtherFeatures {
    private static final String TAG = "OtherFeaturesActivity";
    private Activity activity;

    public OtherFeatures(Activity activity) {
        this.activity = activity;
    }

    public void registerSecretaryUnreadHandler() {
        // When enable is false the error code is logged, and each change in the unread count is
        // logged too.
        VivoUnionSDK.registerSecretaryHandler(activity, new SecretaryHandler() {

            @Override
            public void onSecretaryEnable(boolean enable, int code) {
                if (!enable) {
                    Log.i(TAG, "errorCode: " + code);
                }
            }

            @Override
            public void onMessageCountChanged(int number) {
                // 当前未读消息数
                Log.i(TAG, "未读消息数: " + number);
            }
        });
    }

    private ChannelInfoCallback mChannelInfoCallback = new ChannelInfoCallback() {
        @Override
        public void onReadResult(String s) {
        }
    };

    public void setGetChannelInfo() {
        VivoUnionSDK.getChannelInfo(mChannelInfoCallback);
    }

    public void showSecretary() {
        VivoUnionSDK.jumpTo(VivoConstants.JumpType.SECRETARY);
    }
}
