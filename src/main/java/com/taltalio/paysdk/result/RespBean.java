/*
 * Carries one payment result to PayResuleListener.payResp. Only errCode and message can be read
 * back; sources, openid, success and method have setters alone. An unset errCode stays 0, which is
 * not the success code.
 */
package com.taltalio.paysdk.result;

/**
 * 支付结果: errCode 9000 is success, every other code a failure (see ResultUtil).
 */
public class RespBean {
    private int errCode;
    private String message;
    private String sources;
    private String openid;
    private boolean success;
    private String method;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
