package com.taltalio.paysdk.utils;

import android.util.Log;

/**
 * SDK log, written only when TaltaLioTask's debug flag is set.
 */
public class PayLogs {
    private static final String TAG = "TaltaLio";

    public static void d(String msg) {
        if (TaltaLioTask.getInstance().getDebug()) {
            Log.d(TAG, msg);
        }
    }
}
