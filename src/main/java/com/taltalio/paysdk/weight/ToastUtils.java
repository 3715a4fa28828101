/*
 * Shows a message as an Android toast; a warning stays up for Toast.LENGTH_LONG and a hint for
 * LENGTH_SHORT.
 */
package com.taltalio.paysdk.weight;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * 警告提示 (errors), shown longer than a hint.
     */
    public static void showWarn(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 操作提示
     */
    public static void showHint(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
