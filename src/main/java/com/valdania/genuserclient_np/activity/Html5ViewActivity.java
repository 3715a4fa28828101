/*
 * Shows one web page in a WebView with a toolbar title. setupLayout inflates the layout and
 * configures the WebView, and onInitialize then reads the URL and title and loads the page, so
 * webView must exist before onInitialize runs. onDestroy releases the WebView after the base class
 * has torn down.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valdania.genuserclient_np.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;

/**
 * 加载H5页面
 */
public class Html5ViewActivity extends NewBaseActivity {

    /**
     * The extra keys are prefixed with the class name so they cannot collide with other extras on
     * the same intent.
     */
    public static final String URL_FLAG_EXTRA = Html5ViewActivity.class.getName()
            + ".urlflag";

    public static final String TITLE_EXTRA = Html5ViewActivity.class.getName()
            + ".title";

    protected WebView webView;

    @Persistence
    private String title;
    @Persistence
    private String url;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.back3);
        // The intent extras are read only on a fresh start; on recreation url and title keep
        // whatever the @Persistence fields hold.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            url = intent.getStringExtra(URL_FLAG_EXTRA);
            title = intent.getStringExtra(TITLE_EXTRA);
        }
        // When StrUtil.isNull reports no title, the fixed official-site title resource is shown
        // instead.
        if (StrUtil.isNull(title)) {
            toolbar.setLeftTitle(R.string.title_act_offical_web);
        } else {
            toolbar.setLeftTitle(title);
        }
        webView.loadUrl(url);
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_webview_common);

        webView = (WebView) findViewById(R.id.webview);
        configureWebView(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from destroying the WebView is printed and swallowed, so teardown still
        // completes.
        try {
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configureWebView(WebView webView){

        // As an ARGB int, 0xffffff has an alpha of 0, so this background colour is fully
        // transparent.
        webView.setBackgroundColor(0xffffff);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//是否允许执行js
        settings.setAllowFileAccess(false);//设置WebView是否允许访问文件，默认允许访问
        settings.setSupportZoom(true);//设置WebView是否支持支持缩放
        settings.setBuiltInZoomControls(true);//是否使用其内置的变焦机制，该机制集合屏幕缩放控件使用，默认是false，不使用内置变焦

        settings.setUseWideViewPort(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);

        // A user agent without "chrome" in any case is replaced by a fixed Chrome-style string;
        // one that contains it is kept, with "Android" lowercased to "android".
        String ua = settings.getUserAgentString();
        if (ua.toLowerCase().indexOf("chrome") < 0) {
            String fakeUA = "Mozilla/5.0 (Linux; android 5.0; en_us; HUAWEI RIO-TL00 Build/HUAWEIRIO-TL100) AppleWebKit/537.36 (KHTML,like Gecko) Version/4.0 Chrome/37.0.0.0 Mobile";
            settings.setUserAgentString(fakeUA);
        } else {
            settings.setUserAgentString(ua.replace("Android", "android"));
        }

        webView.setWebViewClient(new HtmlWebViewClient(this));
    }
}
