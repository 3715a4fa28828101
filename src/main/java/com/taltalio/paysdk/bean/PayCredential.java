/*
 * Groups six raw Maps, one per channel name, as credential data, each with only a getter and a
 * setter.
 */
package com.taltalio.paysdk.bean;

import java.io.Serializable;
import java.util.Map;

public class PayCredential implements Serializable {
    /**
     * With the raw Map type, key and value types are not checked, so callers cast what they read.
     */
    private Map WX_APP;
    private Map UP_APP;
    private Map ALI_APP;
    private Map JKT_APP;
    private Map CCB_APP;
    private Map ICBC_APP;

    /**
     * Getters return the stored Map itself, not a copy, and setters keep the caller's reference,
     * so changes on either side show up on the other.
     */
    public Map getWX_APP() {
        return WX_APP;
    }

    public Map getUP_APP() {
        return UP_APP;
    }

    public Map getALI_APP() {
        return ALI_APP;
    }

    public Map getJKT_APP() {
        return JKT_APP;
    }

    public Map getCCB_APP() {
        return CCB_APP;
    }

    public Map getICBC_APP() {
        return ICBC_APP;
    }

    public void setWX_APP(Map WX_APP) {
        this.WX_APP = WX_APP;
    }

    public void setUP_APP(Map UP_APP) {
        this.UP_APP = UP_APP;
    }

    public void setALI_APP(Map ALI_APP) {
        this.ALI_APP = ALI_APP;
    }

    public void setJKT_APP(Map JKT_APP) {
        this.JKT_APP = JKT_APP;
    }

    public void setCCB_APP(Map CCB_APP) {
        this.CCB_APP = CCB_APP;
    }

    public void setICBC_APP(Map ICBC_APP) {
        this.ICBC_APP = ICBC_APP;
    }
}
