/*
 * Click handler that finishes WebViewActivity, whatever view was clicked.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

class WebViewCloseClickListener implements View.OnClickListener {
    WebViewActivity activity;

    WebViewCloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.finish();
    }
}
