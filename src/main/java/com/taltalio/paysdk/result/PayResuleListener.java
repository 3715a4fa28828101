package com.taltalio.paysdk.result;

/**
 * 支付结果回调: receives every result of the cashier and of the payment channels.
 */
public interface PayResuleListener {
    void payResp(RespBean resp);
}
