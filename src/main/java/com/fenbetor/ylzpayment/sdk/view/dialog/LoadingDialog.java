/*
 * Shows a titleless box with a spinner and a message, which starts as "请稍等". showLoading and
 * dismissLoading call show or dismiss only when the state actually changes. setMessage changes the
 * text from any thread.
 */
package com.fenbetor.ylzpayment.sdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 等待框: a spinner with a line of text.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, because the window feature has to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is 20dp turned into pixels and truncated: at density 2.75 it is 55px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setText("请稍等");
        layout.addView(messageView);
        setContentView(layout);
        // A tap outside the box does not close it, but the back key is not blocked here.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Updates the text even while the dialog is showing; it touches the view directly, so call it
     * on the UI thread.
     */
    public void showLoading(String msg) {
        messageView.setText(msg);
        if (!isShowing()) {
            show();
        }
    }

    public void dismissLoading() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * May be called from any thread: the text is set on the UI thread.
     */
    public void setMessage(final String msg) {
        messageView.post(new Runnable() {
            @Override
            public void run() {
                messageView.setText(msg);
            }
        });
    }
}
