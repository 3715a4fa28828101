package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which cannot be had here: WeChat's answer to
 * a request. Billing: the stand-in never sends one, so nothing is ever paid.
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String openId;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -1;
        int ERR_AUTH_DENIED = -2;
    }
}
