/*
 * Makes the back key step back through the WebView's history first, and falls back to normal back
 * handling when there is no earlier page.
 */
package com.valdania.genuserclient_np.activity;

import android.view.KeyEvent;

public class Html5ViewActivityEx extends Html5ViewActivity {

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
