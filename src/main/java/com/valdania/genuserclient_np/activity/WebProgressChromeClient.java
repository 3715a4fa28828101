/*
 * Drives WebViewActivity's progress bar from the page's load progress: below 100 it shows the bar
 * if hidden and sets its value, and at 100 it hides the bar.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressChromeClient extends WebChromeClient {
    WebViewActivity activity;

    WebProgressChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            // Showing the bar again lets a later page load reuse it after the previous load hid
            // it.
            if (View.INVISIBLE == activity.progressBar.getVisibility()) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
