package com.alipay.sdk.app.a;

import android.util.Log;

/**
 * Event log of the SDK.
 */
public final class a_2 {

    public static void a(String type, String name, String value) {
        Log.w("alipay-" + type, name + ": " + value);
    }
}
