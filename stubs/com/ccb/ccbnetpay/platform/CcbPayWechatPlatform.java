package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

/**
 * Stand-in for the CCB pay SDK (com.ccb.ccbnetpay), which cannot be had here: WeChat Pay through CCB.
 * Billing: it answers unpaid (see Platform.pay).
 */
public class CcbPayWechatPlatform extends Platform {

    CcbPayWechatPlatform(CcbPayResultListener listener) {
        super(listener);
    }

    public static class Builder {
        private CcbPayResultListener listener;

        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setParams(String params) {
            return this;
        }

        public CcbPayWechatPlatform build() {
            return new CcbPayWechatPlatform(listener);
        }
    }
}
