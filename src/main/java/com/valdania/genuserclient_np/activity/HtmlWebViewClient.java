/*
 * Keeps every link followed inside the web view in the same web view.
 */
package com.valdania.genuserclient_np.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HtmlWebViewClient extends WebViewClient {

    final Html5ViewActivity activity;

    HtmlWebViewClient(Html5ViewActivity holderActivity) {
        activity = holderActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView that the host has handled the URL, after it is loaded here
        // in the same view.
        view.loadUrl(url);
        return true;
    }
}
