package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which cannot be had here: a request sent to
 * WeChat. Billing: the stand-in never pays.
 */
public abstract class BaseReq {
}
