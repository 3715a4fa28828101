/*
 * Account response bean extending BaseBean, with a message, success flag, AccountEntity payload,
 * error code and type. Only entity, errorCode and message have getters; toString prints all five
 * fields and labels errorCode as "errorcode".
 */
package com.fenbetor.ylzpayment.sdk.bean.account;

import com.fenbetor.ylzpayment.sdk.bean.BaseBean;

public class Account extends BaseBean{
    private String message;
    private boolean success;
    private AccountEntity entity;
    private String errorCode;
    private String type;

    public AccountEntity getEntity() {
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
        return "Account{" +
                "message='" + message + '\'' +
                ", success=" + success +
                ", errorcode='" + errorCode + '\'' +
                ", entity=" + entity +
                ", type='" + type + '\'' +
                '}';
    }
}
