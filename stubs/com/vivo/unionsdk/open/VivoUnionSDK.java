// Stand-in for vivo's account and pay SDK (com.vivo.unionsdk), which no registry serves: not the SDK's own code.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * One account, and a billing that answers unpaid (-1) unless a test's own call sets another
 * answer. Every callback runs on the main looper, after the call that caused it.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    /** What doAuthentication, a licence check, always answers. */
    private static final int AUTHENTICATION_REFUSED = -1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context context;
    private static String appId;
    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderEventHandler;
    private static GameTaskCallback gameTaskCallback;
    private static boolean privacyAgreed;
    private static VivoRoleInfo roleInfo;
    private static String loginResult;
    private static String loggedInOpenId;
    private static final List<OrderResultInfo> unreportedOrders = new ArrayList<>();
    private static int transNoCount;
    private static int payResult = -1;

    /** Only a test calls this: the answer that payV2 gives from now on (0 is paid). */
    public static void setPayResultForTest(int code) {
        payResult = code;
    }

    public static void initSdk(Context ctx, String id, boolean debug) {
        context = ctx;
        appId = id;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * Signs in at once with an account made from the app id; vivo's SDK shows its own login
     * instead.
     */
    public static void login(Activity activity) {
        MAIN.post(() -> {
            if (accountCallback == null) {
                Log.w(TAG, "login: no account callback registered");
                return;
            }
            loggedInOpenId = "openid_" + appId;
            accountCallback.onVivoAccountLogin("player_" + appId, loggedInOpenId, "token_" + appId);
        });
    }

    /**
     * Opens no payment page and ignores the amount, unlike vivo's SDK; the answer is read at call
     * time.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        int code = payResult;
        MAIN.post(() -> {
            String transNo = null;
            if (code == 0) {
                transNo = "vivo" + (++transNoCount);
                unreportedOrders.add(new OrderResultInfo(payInfo.getCpOrderNo(), transNo));
            }
            callback.onVivoPayResult(code, new OrderResultInfo(payInfo.getCpOrderNo(), transNo));
        });
    }

    public static void registerMissOrderEventHandler(Context ctx, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    public static void queryMissOrderResult(String openId) {
        MAIN.post(() -> {
            if (missOrderEventHandler != null) {
                missOrderEventHandler.process(new ArrayList<>(unreportedOrders));
            }
        });
    }

    public static void reportOrderComplete(List<String> transNos, boolean isMissOrder) {
        unreportedOrders.removeIf(order -> transNos.contains(order.getTransNo()));
    }

    public static void reportRoleInfo(VivoRoleInfo info) {
        roleInfo = info;
    }

    public static void reportLoginResult(Activity activity, String code, String msg) {
        loginResult = code + " " + msg;
    }

    public static void onPrivacyAgreed(Activity activity) {
        privacyAgreed = true;
    }

    public static void registerGameTaskCallback(Activity activity, GameTaskCallback callback) {
        gameTaskCallback = callback;
    }

    /** The player stays: confirming would end the process. */
    public static void exit(Activity activity, VivoExitCallback callback) {
        MAIN.post(callback::onExitCancel);
    }

    public static void doAuthentication(AuthenticCallback callback, Activity activity, String gainValueMapJson) {
        MAIN.post(() -> callback.verifyFailed(AUTHENTICATION_REFUSED));
    }

    /**
     * Any logged-in player is a verified adult aged 18; vivo's SDK reports the account's own
     * state.
     */
    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        boolean loggedIn = loggedInOpenId != null;
        MAIN.post(() -> {
            if (loggedIn) {
                callback.onGetRealNameInfoSucc(true, 18);
            } else {
                callback.onGetRealNameInfoFailed();
            }
        });
    }

    public static void queryFaceVerifyResult(Activity activity, FaceVerifyCallback callback) {
        boolean loggedIn = loggedInOpenId != null;
        MAIN.post(() -> callback.onGetFaceVerifyResult(loggedIn ? 1 : 0, loggedIn ? System.currentTimeMillis() : 0));
    }

    public static void registerSecretaryHandler(Activity activity, SecretaryHandler handler) {
        MAIN.post(() -> {
            handler.onSecretaryEnable(true, 0);
            handler.onMessageCountChanged(0);
        });
    }

    public static void getChannelInfo(ChannelInfoCallback callback) {
        MAIN.post(() -> callback.onReadResult(appId));
    }

    public static void jumpTo(VivoConstants.JumpType type) {
        Log.i(TAG, "jumpTo " + type);
    }

    public static void queryVibrateStatus(VibrateStatusCallback callback) {
        int status = vibrator().hasVibrator() ? 0 : 1;
        MAIN.post(() -> callback.onReceivedVibrateStatus(status));
    }

    /** A higher level vibrates longer: 100 ms a level. */
    public static void gameVibrate(int level) {
        vibrator().vibrate(level * 100L);
    }

    public static void cancelVibrate() {
        vibrator().cancel();
    }

    public static void showCoolLight(int level) {
        Log.i(TAG, "showCoolLight " + level);
    }

    public static void onGameTaskNotify(Activity activity, GameTaskInfo info) {
        Log.i(TAG, "onGameTaskNotify " + info);
    }

    private static Vibrator vibrator() {
        return context.getSystemService(Vibrator.class);
    }
}
