/*
 * Builds a dialog in code from a white padded vertical layout holding the message and a button.
 * Only that button calls the listener; closing the dialog any other way, such as with the back
 * key, does not.
 */
package com.fenbetor.taltalio.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog of the cashier with one "确定" button, which calls the OnDismissListener.
 */
public class PayDialog extends Dialog {

  /**
   * Separate from DialogInterface.OnDismissListener, so Dialog.setOnDismissListener never reaches
   * it.
   */
  public interface OnDismissListener {
    void onDismiss();
  }

  public PayDialog(Context context, String message, final OnDismissListener listener) {
    super(context);
    // Must come before setContentView, as Android rejects window features requested after content
    // is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // 16dp truncated rather than rounded: density 1.33 gives 21.28, cut to 21px.
    int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setPadding(padding, padding, padding, padding);
    layout.setBackgroundColor(Color.WHITE);
    TextView text = new TextView(context);
    text.setTextColor(Color.parseColor("#333333"));
    text.setTextSize(16);
    text.setText(message);
    layout.addView(text);
    Button button = new Button(context);
    button.setText("确定");
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Dismisses before calling back, so the listener runs with this dialog already closed.
        PayDialog.this.dismiss();
        // A null listener is allowed; the button then only closes the dialog.
        if (listener != null) {
          listener.onDismiss();
        }
      }
    });
    layout.addView(button);
    setContentView(layout);
  }
}
