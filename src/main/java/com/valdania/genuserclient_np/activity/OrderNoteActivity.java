/*
 * Shows the disclaimer page, a URL held in ConfigHolder.disclaimer, in a WebView above a confirm
 * button. setupLayout finds the views, configures the WebView and loads the page unless the
 * session account is restricted. onInitialize then reads the use flag and wires the confirm
 * button, so it relies on setupLayout having run first.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.ConfigHolder;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.utility.Persistence;

public class OrderNoteActivity extends NewBaseActivity {

    /**
     * Intent key for the use flag; value 1 hides the confirm button.
     */
    public static final String USE_FLAG_EXTRA = OrderNoteActivity.class
            .getName() + ".useFlag";

    // region Widget Definitions
    private WebView webView;
    private Button confirmButton;
    // endregion Widget Definitions

    @Persistence
    private int useFlag;

    @Override
    protected void onInitialize(Bundle savedState) {
        super.onInitialize(savedState);
        toolbar.setLeftArrow(2131558408);
        toolbar.setToolbarBg(2131099907);
        if (savedState == null) {
            Intent intent = getIntent();
            useFlag = intent
                    .getIntExtra(USE_FLAG_EXTRA, 0);
        }
        // Flag 1 means the page is only viewed, so no confirm button is shown; any other value
        // keeps it.
        if (useFlag == 1) {
            confirmButton.setVisibility(View.GONE);
        }
        confirmButton.setOnClickListener(new ConfirmResultListener(this));

    }

    @Override
    protected void setupLayout() {
        setContentView(2131492932);
        webView = (WebView) findViewById(R.id.orderWebView);
        confirmButton = (Button) findViewById(R.id.confirmButton);
        configureWebView(webView);
        // A restricted account gets an empty WebView with no page loaded.
        if (!SessionManager.account.isRestricted()) {
                String urlNote = ConfigHolder.disclaimer;
                Log.d("url==", urlNote);
                webView.loadUrl(urlNote);

        }
    }

    /**
     * Enables JavaScript and zoom, turns off file access, fits content to a single column in
     * overview mode, and routes navigation through OrderNoteWebViewClient.
     */
    private void configureWebView(WebView webView) {

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // 设置WebView是否支持缩放
        webView.getSettings().setSupportZoom(true);
        // 启用内置缩放装置
        webView.getSettings().setBuiltInZoomControls(true);
        // 禁用网页内任何文件访问
        settings.setAllowFileAccess(false);
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 将图片调整到适合webview大小
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new OrderNoteWebViewClient(this));

    }
}
