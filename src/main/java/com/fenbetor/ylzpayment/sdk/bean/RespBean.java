/*
 * Serializable holder for a response's numeric code, message text and success flag, with one
 * getter and one setter per field; the flag's getter is named getSuccess, not isSuccess.
 */
package com.fenbetor.ylzpayment.sdk.bean;

import java.io.Serializable;

public class RespBean implements Serializable{
    private int code;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
