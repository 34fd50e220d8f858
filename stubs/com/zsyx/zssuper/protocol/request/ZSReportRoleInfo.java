// Stand-in for the ZS channel SDK, which no registry serves: the role that submitRoleInfo receives.
package com.zsyx.zssuper.protocol.request;

public class ZSReportRoleInfo {
    private String role_id, role_name, role_level, zone_id, zone_name, balance, vip, party_name, attach;

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setParty_name(String party_name) {
        this.party_name = party_name;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    @Override
    public String toString() {
        return "ZSReportRoleInfo{role_id=" + role_id + ", role_name=" + role_name + ", role_level=" + role_level
                + ", zone_id=" + zone_id + ", zone_name=" + zone_name + ", balance=" + balance + ", vip=" + vip
                + ", party_name=" + party_name + ", attach=" + attach + "}";
    }
}
