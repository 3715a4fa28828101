/*
 * WebViewClient for OrderNoteActivity that keeps every link navigation inside the same WebView.
 */
package com.valdania.genuserclient_np.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class OrderNoteWebViewClient extends WebViewClient
{
    final OrderNoteActivity activity;

    OrderNoteWebViewClient(OrderNoteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String urlString)
    {
        // 打开新的连接继续在当前的WebView中显示
        webView.loadUrl(urlString);
        // Returning true tells WebView the navigation was handled, so it does not load the URL
        // itself.
        return true;
    }
}
