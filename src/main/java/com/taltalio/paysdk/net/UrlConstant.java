package com.taltalio.paysdk.net;

import android.app.Activity;

import app.pay.cashier.ApiUrls;

/**
 * The cashier's server address. It is the pay address of ApiUrls (which reads the system
 * property server.url), taken again on every pay, since the app sets ApiUrls.baseUrl just before.
 */
public class UrlConstant {
    public static String BASE_URL = ApiUrls.baseUrl;

    public static void setDefaultConfig(Activity activity) {
        if (!StringUtil.isEmpty(ApiUrls.baseUrl)) {
            BASE_URL = ApiUrls.baseUrl;
        }
    }

    /**
     * A path the server gives (e.g. a channel icon) as a full address; full addresses and empty
     * values are returned as they are.
     */
    public static String getBaseUrl(String url) {
        if (StringUtil.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return BASE_URL + url;
    }
}
