/*
 * Response bean extending BaseBean with Account's five-field layout, its entity being an
 * SbcardEntity. Only entity and errorCode have getters, and toString prints type before entity,
 * unlike Account and OpenSms.
 */
package com.fenbetor.ylzpayment.sdk.bean.account;

import com.fenbetor.ylzpayment.sdk.bean.BaseBean;

public class Sbcard extends BaseBean{
    private String message;
    private boolean success;
    private SbcardEntity entity;
    private String errorCode;
    private String type;

    public SbcardEntity getEntity() {
        return entity;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "Sbcard{" +
                "message='" + message + '\'' +
                ", success=" + success +
                ", errorcode='" + errorCode + '\'' +
                ", type='" + type + '\'' +
                ", entity=" + entity +
                '}';
    }
}
