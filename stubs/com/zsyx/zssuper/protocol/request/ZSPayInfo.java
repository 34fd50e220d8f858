// Stand-in for the ZS channel SDK, which no registry serves: the order that pay receives.
package com.zsyx.zssuper.protocol.request;

public class ZSPayInfo {
    private float amount;
    private int role_level;
    private String role_id, role_name, attach, product_id, product_name, zone_id, zone_name, cp_order_sn;

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public void setRole_level(int role_level) {
        this.role_level = role_level;
    }

    public void setCp_order_sn(String cp_order_sn) {
        this.cp_order_sn = cp_order_sn;
    }

    @Override
    public String toString() {
        return "ZSPayInfo{amount=" + amount + ", role_id=" + role_id + ", role_name=" + role_name
                + ", role_level=" + role_level + ", product_id=" + product_id + ", product_name=" + product_name
                + ", zone_id=" + zone_id + ", zone_name=" + zone_name + ", attach=" + attach
                + ", cp_order_sn=" + cp_order_sn + "}";
    }
}
