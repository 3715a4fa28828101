/*
 * Response bean extending BaseBean with the same five fields as Account, except that its entity is
 * an OpenSmsEntity. Getters exist only for entity, errorCode and message, and toString labels
 * errorCode as "errorcode".
 */
package com.fenbetor.ylzpayment.sdk.bean.account;

import com.fenbetor.ylzpayment.sdk.bean.BaseBean;

public class OpenSms extends BaseBean{

    private String message;
    private boolean success;
    private OpenSmsEntity entity;
    private String errorCode;
    private String type;

    public OpenSmsEntity getEntity() {
        return entity;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "OpenSms{" +
                "message='" + message + '\'' +
                ", success=" + success +
                ", errorcode='" + errorCode + '\'' +
                ", entity=" + entity +
                ", type='" + type + '\'' +
                '}';
    }
}
