package com.alipay.sdk.k;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Loading dialog of the SDK: whether it can be cancelled (b), the dialog (c, built by b_2 on first
 * show) and its context (d).
 */
final class a_2 {
    boolean b;
    a_3 c;
    Context d;

    final class a_3 extends Dialog {
        a_3(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(new ProgressBar(context));
        }
    }
}
