package com.ccb.ccbnetpay.platform;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

/**
 * Stand-in for the CCB pay SDK (com.ccb.ccbnetpay), which cannot be had here: a payment channel
 * built by one of the Builders. Billing: it answers unpaid. pay() reaches no bank and no wallet
 * app, so it always reports a failure to the listener and never a payment.
 */
public abstract class Platform {

    public enum PayStyle {
        APP_OR_H5_PAY
    }

    private final CcbPayResultListener listener;

    Platform(CcbPayResultListener listener) {
        this.listener = listener;
    }

    public void pay() {
        if (listener != null) {
            listener.onFailed("支付未完成");
        }
    }
}
