/*
 * Turns an OrderBean into signed payment data. getParams flattens the order, its role info and
 * APP_ID into a field map, getSignature signs that map with APP_KEY, and createPayInfo copies the
 * same values plus the signature into a VivoPayInfo. All three methods read getRoleInfoBean(), so
 * the order must carry role info. getParams is also used by VivoLoginPayMgr.pay to check a
 * supplied signature, so signing and checking see the same field set.
 */
package com.rh.vivopaysdk;

import com.rh.vivopaysdk.bean.OrderBean;
import com.rh.vivopaysdk.util.VivoSignUtils;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;

public class VivoSign {

    /**
     * 创建vivo支付所需的订单Bean
     *
     * @param signature 签名
     * @param orderBean 订单
     */
    public static VivoPayInfo createPayInfo(String signature, OrderBean orderBean) {
        // Each builder field matches a key in getParams; the signature is attached unchanged from
        // getSignature.
        VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
                //appId
                .setAppId(Config.APP_ID)
                //订单号
                .setCpOrderNo(orderBean.getCpOrderNumber())
                //拓展字段
                .setExtInfo(orderBean.getExtInfo())
                //回调地址
                .setNotifyUrl(orderBean.getNotifyUrl())
                //订单总金额
                .setOrderAmount(orderBean.getOrderAmount())
                //商品描述
                .setProductDesc(orderBean.getProductDesc())
                //商品名称
                .setProductName(orderBean.getProductName())
                //账号中拥有的余额
                .setBalance(orderBean.getRoleInfoBean().getBalance())
                //会员
                .setVipLevel(orderBean.getRoleInfoBean().getVip())
                //角色等级
                .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
                //帮派
                .setParty(orderBean.getRoleInfoBean().getParty())
                //角色ID
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                //角色名
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                //服务器名称
                .setServerName(orderBean.getRoleInfoBean().getServerName())
                //签名信息VivoSignature
                .setVivoSignature(signature)
                .build();
        return vivoPayInfo;
    }

    /**
     * 获取拼接好的map对象
     * 用于签名所需
     */
    public static HashMap<String, String> getParams(OrderBean orderBean) {

        // Built as an unordered HashMap, so any key ordering that signing needs is left to
        // VivoSignUtils.
        HashMap<String, String> params = new HashMap<>();
        //应用id
        params.put("appId", Config.APP_ID);
        //CP订单号
        params.put("cpOrderNumber", orderBean.getCpOrderNumber());
        //异步通知地址
        params.put("notifyUrl", orderBean.getNotifyUrl());
        //订单金额
        params.put("orderAmount", orderBean.getOrderAmount());
        //商品描述
        params.put("productDesc", orderBean.getProductDesc());
        //商品名称
        params.put("productName", orderBean.getProductName());

        //拓展信息
        params.put("extInfo", orderBean.getExtInfo());

        //账号中拥有的余额
        params.put("balance", orderBean.getRoleInfoBean().getBalance());
        //会员
        params.put("vip", orderBean.getRoleInfoBean().getVip());
        //角色等级
        params.put("level", orderBean.getRoleInfoBean().getLevel());
        //帮派
        params.put("party", orderBean.getRoleInfoBean().getParty());
        //角色id
        params.put("roleId", orderBean.getRoleInfoBean().getRoleId());
        //角色名称
        params.put("roleName", orderBean.getRoleInfoBean().getRoleName());
        //服务器名称
        params.put("serverName", orderBean.getRoleInfoBean().getServerName());

        return params;
    }

    /**
     * 获取签名字符串
     * 用于创建支付信息所需
     */
    public static String getSignature(OrderBean orderBean) {

        // The map comes from the same getParams used for checking signatures, so both sides cover
        // the same keys.
        HashMap<String, String> params = getParams(orderBean);

        String signature = VivoSignUtils.getVivoSign(params, Config.APP_KEY);

        return signature;
    }
}
