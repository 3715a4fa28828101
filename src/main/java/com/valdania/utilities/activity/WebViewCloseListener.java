/*
 * Click listener that finishes the WebViewActivity it was given, closing that screen when the
 * attached view is clicked.
 */
package com.valdania.utilities.activity;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewCloseListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
