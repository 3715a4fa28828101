package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

/**
 * Stand-in for the CCB pay SDK (com.ccb.ccbnetpay), which cannot be had here: Alipay through CCB.
 * Billing: it answers unpaid (see Platform.pay).
 */
public class CcbPayAliPlatform extends Platform {

    CcbPayAliPlatform(CcbPayResultListener listener) {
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

        public CcbPayAliPlatform build() {
            return new CcbPayAliPlatform(listener);
        }
    }
}
