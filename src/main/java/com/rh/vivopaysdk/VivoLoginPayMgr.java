/*
 * Bridges the game host and the union SDK through static status strings that the host polls. Most
 * actions set a field to "wait", start an asynchronous SDK call, and let the callback write
 * "finish", "cancel", "error" or a payload. init must run first. Login stores mUid, which pay,
 * launchAuthentic and queryFaceVerify check before doing anything. A payment goes from JSON
 * through OrderBean and VivoSign into payV2; successful orders and missed orders land in two maps
 * that the completeOrder methods drain to report completion.
 */
package com.rh.vivopaysdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.rh.common.CommonUtils;
import com.rh.common.JsonMissOrder;
import com.rh.vivopaysdk.bean.OrderBean;
import com.rh.vivopaysdk.bean.RoleInfoBean;
import com.rh.vivopaysdk.util.SpUtil;
import com.rh.vivopaysdk.util.VivoSignUtils;
import com.rh.vivopaysdk.util.VivoUnionHelper;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.open.FaceVerifyCallback;
import com.vivo.unionsdk.open.GameTaskCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoLoginPayMgr {
    private static final String TAG = "VivoLoginPayMgr";
    private static final int WX_PAY = 1;
    private static final int AL_PAY = 2;

    /**
     * Filled by setUserInfo from the host's JSON and passed on as the reported role info.
     */
    private static String server_id;
    private static String server_name;
    private static String user_id;
    private static String user_level;
    private static String user_name;

    /**
     * 人脸识别查询结果
     */
    private static String faceVerifyResult = "none";
    /**
     * vivo用户登录的唯一标识(openid)
     */
    private static String mUid = "";
    /**
     * 登录结果回调
     */
    private static String loginResult = "none";
    /**
     * 退出
     */
    private static String exitResult = "none";
    /**
     * 支付结果回调
     */
    private static String payResult = "wait";
    /**
     * 鉴权结果回调call
     */
    private static String authenticationResult = "wait";
    /**
     * 获取实名信息
     */
    private static String realNameInfoSucc = "none";

    public static String getAuthenticationResult() {
        return authenticationResult;
    }

    public static String getExitResult() {
        return exitResult;
    }

    /**
     * Receives the orders the SDK reports as paid but not yet completed, rebuilds missOrder and
     * the transNo map, then clears wait.
     */
    private static MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List<OrderResultInfo> orderResultInfos) {
            Log.i(TAG, "registerOrderResultEventHandler: orderInfos = " + orderResultInfos);
            checkOrder(orderResultInfos);
            // Cleared only after checkOrder, so getMissOrder stops answering "wait" once missOrder
            // has been rebuilt.
            wait = false;
        }
    };

    /**
     * 账号中心回调
     */
    private static VivoAccountCallback mAcccountCallback = new VivoAccountCallback() {

        /**
         * 账号登录成功回调
         * @param userName 用户账号名
         * @param openId 用户登录的唯一标识
         * @param authToken 令牌信息
         *
         */
        @Override
        public void onVivoAccountLogin(String userName, String openId, String authToken) {
            // The openId becomes the login identity; with "finish" set, getUid returns it.
            mUid = openId;
            loginResult = "finish";
        }

        /**
         * 账号登录取消回调
         */
        @Override
        public void onVivoAccountLoginCancel() {
            loginResult = "cancel";
        }

        /**
         * 账号登出回调
         */
        @Override
        public void onVivoAccountLogout(int i) {
            Log.d(TAG, "vivo账号登出成功");

            // Clearing the id makes later pay, authentication and face checks stop with a "please
            // log in" tip.
            mUid = "";
            loginResult = "cancel";

        }
    };

    /**
     * Maps cpOrderNumber to the SDK transNo for payments that succeeded through pay in this
     * process; completeOrderForCpOrder removes each entry as it reports it.
     */
    private static HashMap<String, String> orderMap = new HashMap<>();
    /**
     * Same mapping for missed orders from the handler; completeOrderForJson removes the entries it
     * reports, and entries from earlier handler runs stay until then.
     */
    private static HashMap<String, String> orderResultInfos = new HashMap<>();

    private static JsonMissOrder missOrder;
    /**
     * Last order number parsed by getOrderBean; used here only in the pay callback's log.
     */
    private static String cpPayOrderNumber;
    /**
     * Order number of the last successful payment, returned by isPaySuccess.
     */
    private static String curCpOrderNumber = "";
    /**
     * True from initPay until the missed-order handler has run once.
     */
    private static boolean wait = true;


    private static VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int i, OrderResultInfo orderResultInfo) {
            Log.i(TAG, "onVivoPayResult: " + orderResultInfo.getTransNo());
            Log.i(TAG, "CpOrderNumber: " + cpPayOrderNumber + " i = " + i);
            // Result code 0 is success, -1 cancel, -100 unknown state; any other code counts as
            // failure.
            if (i == 0) {
                CommonUtils.showTip("支付成功");
                // The order number comes from the SDK result, not from cpPayOrderNumber.
                curCpOrderNumber = orderResultInfo.getCpOrderNumber();
                // Recorded only; the payment is reported complete later through
                // completeOrderForCpOrder.
                orderMap.put(curCpOrderNumber, orderResultInfo.getTransNo());
                payResult = "finish";

                Log.i(TAG, "sendCompleteOrderNotification: " + orderResultInfo.getTransNo());
            } else if (i == -1) {
                payResult = "cancel";
                CommonUtils.showTip("取消支付");
            } else if (i == -100) {
                payResult = "unknown";
                CommonUtils.showTip("未知状态，请查询订单");
            } else {
                payResult = "error";
                CommonUtils.showTip("支付失败");
            }
        }
    };

    public static void init() {

        // SDK setup and the missed-order handler come first; the account callback is registered
        // afterwards.
        initPay(true);
        //注册账号中心回调监听
        VivoUnionSDK.registerAccountCallback(CommonUtils.getActivity(), mAcccountCallback);
    }

    private static void initPay(boolean debug) {
        // SpUtil needs the application context before any flag can be read or written.
        SpUtil.getInstance().init(CommonUtils.getApplication());
        // Sets the privacy flag on the first init; later reads see true.
        if (!SpUtil.getInstance().getBoolean("privacyPass", false)) {
            SpUtil.getInstance().putBoolean("privacyPass", true);
        }
        //初始化SDK
        VivoUnionHelper.initSdk(CommonUtils.getApplication(), debug);

        // Reset before registering the handler, so getMissOrder answers "wait" until the handler
        // reports.
        wait = true;
        VivoUnionHelper.registerMissOrderEventHandler(CommonUtils.getApplication(), mMissOrderEventHandler);
    }

    private static void initPrivacyDialog() {
        if (SpUtil.getInstance().getBoolean("privacyPass", false)) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(CommonUtils.getActivity());
        builder.setTitle("隐私协议");
        builder.setMessage("游戏隐私协议内容XXXXXXX");
        builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                CommonUtils.showTip("游戏退出");
                // 延迟1000毫秒关闭程序
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                }, 1000);
            }
        });
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                agreedPrivacy();
                dialog.cancel();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * 已同意隐私协议
     */
    private static void agreedPrivacy() {
        if (!SpUtil.getInstance().getBoolean("privacyPass", false)) {
            SpUtil.getInstance().putBoolean("privacyPass", true);
        }
        VivoUnionSDK.onPrivacyAgreed(CommonUtils.getActivity());
        VivoUnionSDK.registerGameTaskCallback(CommonUtils.getActivity(), new GameTaskCallback() {
            @Override
            public void onGameTaskStart(String gameTaskName) {
                Log.d(TAG, "onGameTaskStart taskId " + gameTaskName);
            }

            @Override
            public void onGameTaskEnd(String gameTaskName, int gameTaskResult) {
                Log.d(TAG, "onGameTaskEnd taskId " + gameTaskName + ", reason " + gameTaskResult);
            }

            @Override
            public void onGameTaskFail(String gameTaskName, int reason) {
                Log.d(TAG, "onGameTaskFail taskId " + gameTaskName + ", reason " + reason);
            }
        });
    }

    /**
     * 登录
     */
    public static void loginVivoAccount() {
        // A repeated login skips the SDK and sets "finish" so getUid returns the existing id.
        if (!TextUtils.isEmpty(mUid)) {
            CommonUtils.showTip("已登录成功，禁止重复登录");
            loginResult = "finish";
            return;
        }
        // Stays "wait" until the account callback reports login or cancel.
        loginResult = "wait";
        //调用登录接口
        VivoUnionHelper.login(CommonUtils.getActivity());

    }

    public static void onExitGame() {
        exitResult = "wait";
        VivoUnionSDK.exit(CommonUtils.getActivity(), new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                Log.d(TAG, "取消退出游戏");

                exitResult = "cancel";
            }

            @Override
            public void onExitConfirm() {
                Log.d(TAG, "确认退出游戏");

                exitResult = "finish";

                // After confirming, the process is killed right away, so pollers may never read
                // the "finish" written above.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
    }

    /**
     * 构建订单Bean，解析失败时返回null
     */
    private static OrderBean getOrderBean(String orderInfo, String dataInfo) {

        // Missing keys give "" through optString; null is returned only when orderInfo is not
        // valid JSON.
        OrderBean orderBean = null;
        try {
            JSONObject jsonObject = new JSONObject(orderInfo);
            String cpOrderNumber = jsonObject.optString("cpOrderNumber");
            String extInfo = jsonObject.optString("extInfo");
            String notifyUrl = jsonObject.optString("notifyUrl");
            String orderAmount = jsonObject.optString("orderAmount");
            String productName = jsonObject.optString("productName");
            String productDesc = jsonObject.optString("productDesc");

            // Side effect: remembers the order number for the pay callback's log.
            cpPayOrderNumber = cpOrderNumber;

            RoleInfoBean roleInfoBean = getRoleInfoBean(dataInfo);
            orderBean = new OrderBean(cpOrderNumber, extInfo, notifyUrl, orderAmount, productName, productDesc, roleInfoBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderBean;
    }

    /**
     * 构建角色信息Bean，解析失败时返回null
     */
    private static RoleInfoBean getRoleInfoBean(String dataInfo) {

        // Missing keys give ""; null is returned only when dataInfo is not valid JSON.
        RoleInfoBean roleInfoBean = null;
        try {

            JSONObject jsonObject = new JSONObject(dataInfo);
            String balance = jsonObject.optString("balance");//账号中拥有的余额
            String vip = jsonObject.optString("vip");//会员
            String level = jsonObject.optString("level");//角色等级
            String party = jsonObject.optString("party");//帮派
            String roleName = jsonObject.optString("roleName");//角色名
            String roleId = jsonObject.optString("roleId");//角色ID
            String serverName = jsonObject.optString("serverName");//服务器名称

            roleInfoBean = new RoleInfoBean(balance, vip, level, party, roleId, roleName, serverName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return roleInfoBean;
    }

    /**
     * 签名验证 和 创建支付信息
     *
     * @param orderInfo 支付信息
     * @param dataInfo  游戏角色信息
     * @param checkResult 非空时先校验签名
     */
    public static void pay(String orderInfo, String dataInfo, String checkResult) {
        // Reset first so that pollers see this attempt's state and not the previous one.
        payResult = "wait";
        if (TextUtils.isEmpty(mUid)) {
            CommonUtils.showTip("支付失败，请先登录");
            payResult = "error";
            return;
        }

        //构建订单
        OrderBean orderBean = getOrderBean(orderInfo, dataInfo);
        if (orderBean == null) {
            payResult = "error";
            return;
        }
        // The signature sent to the SDK is always computed locally from the order and APP_KEY.
        String signature = VivoSign.getSignature(orderBean);

        // When checkResult is present, it is treated as a signature and checked against the same
        // parameter map. A mismatch ends the call with "error" and no payment.
        if (!TextUtils.isEmpty(checkResult)) {
            HashMap<String, String> params = VivoSign.getParams(orderBean);
            params.put("signature", checkResult);
            boolean jsVerify = VivoSignUtils.verifySignature(params, Config.APP_KEY);
            if (!jsVerify) {
                payResult = "error";
                Log.e(TAG, "签名验证失败");
                return;
            }
            Log.i(TAG, "验签成功：" + jsVerify);
        }

        VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(signature, orderBean);
        // The outcome arrives asynchronously in mVivoPayCallback.
        VivoUnionHelper.payV2(CommonUtils.getActivity(), vivoPayInfo, mVivoPayCallback);
    }


    /**
     * A non-empty list replaces missOrder with its cpOrderNumbers and maps each one to its
     * transNo; a null or empty list sets missOrder to null. With duplicate order numbers the map
     * keeps the last transNo, but the list holds both entries.
     */
    private static void checkOrder(List<OrderResultInfo> orderResultInfos) {
        if (orderResultInfos != null && !orderResultInfos.isEmpty()) {
            missOrder = new JsonMissOrder();
            missOrder.missOrderList = new ArrayList<String>();
            for (int i = 0; i < orderResultInfos.size(); i++) {
                String cpOrderNumber = orderResultInfos.get(i).getCpOrderNumber();
                missOrder.missOrderList.add(cpOrderNumber);

                // The class name is needed because the parameter shadows the static map of the
                // same name.
                VivoLoginPayMgr.orderResultInfos.put(cpOrderNumber, orderResultInfos.get(i).getTransNo());
            }
            return;
        }
        missOrder = null;
    }

    /**
     * Works only for orders paid through pay in this process. remove makes sure each transNo is
     * reported once; a second call for the same number only logs.
     */
    public static void completeOrderForCpOrder(String cpOrderNumber) {
        if (orderMap.containsKey(cpOrderNumber)) {
            reportOrderComplete(orderMap.remove(cpOrderNumber));
            return;
        }
        Log.e(TAG, "cp订单" + cpOrderNumber + "未找到对应的VIVOTRANSNO");
    }

    public static void completeOrderForJson(String vivoOrderNumbers) {
        // The expected input has the shape getMissOrder produces, e.g.
        // {"missOrderList":["A","B"]}.
        JsonMissOrder jsonMissOrder = new Gson().fromJson(vivoOrderNumbers, JsonMissOrder.class);
        if (jsonMissOrder == null
                || jsonMissOrder.missOrderList == null
                || jsonMissOrder.missOrderList.isEmpty()) {
            return;
        }

        List<String> vivoOrders = new ArrayList<>();
        // If A is known and B is not, only A's transNo is reported and B is logged as failed.
        for (int i = 0; i < jsonMissOrder.missOrderList.size(); i++) {
            if (orderResultInfos.containsKey(jsonMissOrder.missOrderList.get(i))) {
                vivoOrders.add(orderResultInfos.remove(jsonMissOrder.missOrderList.get(i)));
                continue;
            }
            Log.e(TAG, "订单" + jsonMissOrder.missOrderList.get(i) + "未查询到，处理失败");
        }

        // Nothing is sent when none of the listed orders were known.
        if (!vivoOrders.isEmpty()) {
            VivoUnionHelper.reportOrderComplete(vivoOrders, true);
        }
    }

    private static void reportOrderComplete(String orderNumber) {
        // An empty transNo is skipped without calling the SDK.
        if (TextUtils.isEmpty(orderNumber)) return;

        List<String> completeOrderList = new ArrayList<>();
        completeOrderList.add(orderNumber);
        VivoUnionHelper.reportOrderComplete(completeOrderList, false);
    }

    public static String getFaceVerifyResult() {
        return faceVerifyResult;
    }

    public static void launchAuthentic(String gainValueMapJSON) {
        // When not logged in, only a tip is shown and authenticationResult is left as it was.
        if (TextUtils.isEmpty(mUid)) {
            CommonUtils.showTip("鉴权失败，请先登录");
            return;
        }

        VivoUnionSDK.doAuthentication(new AuthenticCallback() {
            @Override
            public void verifyOk() {
                authenticationResult = "finish";
                CommonUtils.showTip("鉴权成功");
            }

            @Override
            public void verifyFailed(int code) {
                authenticationResult = "error";
                CommonUtils.showTip("鉴权失败 code = " + code);
            }
        }, CommonUtils.getActivity(), gainValueMapJSON);
    }

    public static String getRealNameInfo() {
        return realNameInfoSucc;
    }

    public static void realNameInfo() {
        // "wait" until one of the two callbacks overwrites it.
        realNameInfoSucc = "wait";
        VivoUnionSDK.getRealNameInfo(CommonUtils.getActivity(), new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                realNameInfoSucc = "isRealName:" + isRealName + ",age:" + age;
            }

            @Override
            public void onGetRealNameInfoFailed() {
                realNameInfoSucc = "error";
            }
        });
    }

    public static void queryFaceVerify() {
        faceVerifyResult = "wait";
        if (TextUtils.isEmpty(mUid)) {
            faceVerifyResult = "error";
            CommonUtils.showTip("查询失败，请先登录");
            return;
        }
        VivoUnionSDK.queryFaceVerifyResult(CommonUtils.getActivity(), new FaceVerifyCallback() {
            @Override
            public void onGetFaceVerifyResult(int result, long status) {
                // Only result 1 counts as success; status is shown in the tip either way.
                if (result == 1) {
                    faceVerifyResult = "finish";
                    CommonUtils.showTip("人脸识别成功" + status);
                } else {
                    faceVerifyResult = "error";
                    CommonUtils.showTip("code = " + result + ", time = " + status);
                }
            }
        });
    }

    public static String getUid() {
        // Returns the openId only in the "finish" state; otherwise it returns the state word, e.g.
        // "wait" or "cancel".
        if (loginResult == "finish") return mUid;
        return loginResult;
    }

    public static String getMissOrder() {
        // "wait" until the handler has run, "none" when there are no missed orders, otherwise JSON
        // such as {"missOrderList":["A"]}.
        if (wait) return "wait";
        if (missOrder == null || missOrder.missOrderList == null || missOrder.missOrderList.isEmpty()) {
            return "none";
        }

        return new Gson().toJson(missOrder);
    }

    /**
     * Expects JSON with user_id, user_level, user_name, server_id and server_name. It reports the
     * role, starts a missed-order query for mUid and reports the login result; if the JSON does
     * not parse, none of these steps run.
     */
    public static void setUserInfo(String customContactInfo) {
        try {
            JSONObject jsonObject = new JSONObject(customContactInfo);
            user_id = jsonObject.optString("user_id");//玩家id
            user_level = jsonObject.optString("user_level");//角色等级
            user_name = jsonObject.optString("user_name");//用户昵称
            server_id = jsonObject.optString("server_id");//服务器id
            server_name = jsonObject.optString("server_name");//服务器名

            VivoRoleInfo roleInfo = new VivoRoleInfo(user_id, user_level, user_name, server_id, server_name);
            VivoUnionHelper.reportRoleInfo(roleInfo);
            CommonUtils.showTip("登录成功");

            // Uses mUid, so it runs after login has stored the openId.
            VivoUnionHelper.queryMissOrderResult(mUid);


            VivoUnionSDK.reportLoginResult(CommonUtils.getActivity(), "0", "");


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String isPaySuccess() {
        if (payResult == "finish") {
            // On success the caller gets the order number instead of the state word.
            return curCpOrderNumber;
        }
        return payResult;
    }

}
