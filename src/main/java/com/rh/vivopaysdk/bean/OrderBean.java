/*
 * Carries one order as six strings plus a RoleInfoBean. All are set once through the constructor,
 * and there are no setters, so a changed order needs a new instance.
 */
package com.rh.vivopaysdk.bean;

/**
 * 订单信息，由游戏传入的订单JSON构建
 */
public class OrderBean {
    private String cpOrderNumber;
    private String extInfo;
    private String notifyUrl;
    /**
     * The amount is kept as text, for example "600", and nothing here parses or checks it.
     */
    private String orderAmount;
    private String productName;
    private String productDesc;
    private RoleInfoBean roleInfoBean;

    /**
     * The constructor checks nothing, so any field may be null or empty. The first six parameters
     * are all String, so swapping two of them still compiles.
     */
    public OrderBean(String cpOrderNumber, String extInfo, String notifyUrl, String orderAmount,
                     String productName, String productDesc, RoleInfoBean roleInfoBean) {
        this.cpOrderNumber = cpOrderNumber;
        this.extInfo = extInfo;
        this.notifyUrl = notifyUrl;
        this.orderAmount = orderAmount;
        this.productName = productName;
        this.productDesc = productDesc;
        this.roleInfoBean = roleInfoBean;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public RoleInfoBean getRoleInfoBean() {
        return roleInfoBean;
    }
}
