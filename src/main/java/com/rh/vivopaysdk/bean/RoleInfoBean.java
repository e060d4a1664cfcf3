/*
 * Holds one game role as seven strings. They are set only by the constructor, with no checks, and
 * read back through getters.
 */
package com.rh.vivopaysdk.bean;

/**
 * 游戏角色信息，随订单一起签名并交给支付
 */
public class RoleInfoBean {
    private String balance;
    private String vip;
    private String level;
    private String party;
    private String roleId;
    private String roleName;
    private String serverName;

    /**
     * All seven parameters are String, in the same order as the getters. A call that swaps two of
     * them compiles silently and carries the wrong values.
     */
    public RoleInfoBean(String balance, String vip, String level, String party,
                        String roleId, String roleName, String serverName) {
        this.balance = balance;
        this.vip = vip;
        this.level = level;
        this.party = party;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverName = serverName;
    }

    public String getBalance() {
        return balance;
    }

    public String getVip() {
        return vip;
    }

    public String getLevel() {
        return level;
    }

    public String getParty() {
        return party;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }
}
