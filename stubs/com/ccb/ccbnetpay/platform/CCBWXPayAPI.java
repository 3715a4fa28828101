package com.ccb.ccbnetpay.platform;

import android.app.Activity;

/**
 * Stand-in for the CCB pay SDK (com.ccb.ccbnetpay), which cannot be had here: its link to WeChat.
 * Billing: there is no WeChat to link to, so init does nothing and no payment is made.
 */
public class CCBWXPayAPI {
    private static final CCBWXPayAPI INSTANCE = new CCBWXPayAPI();

    public static CCBWXPayAPI getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String wxAppId) {
    }
}
