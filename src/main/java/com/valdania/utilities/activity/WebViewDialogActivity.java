/*
 * Dialog-style activity that shows a web page with a title and cancel and ok buttons. setupLayout
 * finds the views and configures the WebView before onInitialize reads the URL and title, which it
 * does on a fresh start only, and loads the page. Either button sets the matching result, runs an
 * empty hook that subclasses can override, and then finishes.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseDialogActivity;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;

public class WebViewDialogActivity extends NewBaseDialogActivity
implements View.OnClickListener
{
	public static final String EXTRA_URL_FLAG =
	    WebViewDialogActivity.class.getName() + ".urlflag";
	public static final String EXTRA_TITLE =
	    WebViewDialogActivity.class.getName() + ".title";
	
	@Persistence private String url;
	@Persistence private String title;
	
	private TextView titleView;
	private Button cancelButton;
	private Button okButton;
	
	private WebView webView;
	
	@Override
	protected void onInitialize(Bundle savedInstanceState)
	{
		super.onInitialize(savedInstanceState);
		// Touches outside the dialog do not close it.
		setFinishOnTouchOutside(false);
		if(savedInstanceState==null){
			Intent intent = getIntent();
			url = intent.getStringExtra(EXTRA_URL_FLAG);
			title = intent.getStringExtra(EXTRA_TITLE);
		}
		// With no title, the view still gets the privacy-policy string but is hidden.
		if(StrUtil.isNull(title)){
			titleView.setText(R.string.title_privacy_policy);
			titleView.setVisibility(View.GONE);
		}else
			titleView.setText(title);
		
		webView.loadUrl(url);
	}
	
	@Override
	public void finish()
	{
		// Clearing the decor view's children removes the WebView from the window before finishing;
		// onDestroy then destroys it.
		ViewGroup viewGroup = (ViewGroup)getWindow().getDecorView();
		viewGroup.removeAllViews();
		super.finish();
	}
	
	@Override
	protected void setupLayout()
	{
		setContentView(R.layout.base_activity_dialog_webview);
		titleView = (TextView)findViewById(R.id.tv_title);
		webView = (WebView)findViewById(R.id.web_view);
		cancelButton = (Button)findViewById(R.id.bt_cancel_no_operation);
		okButton = (Button)findViewById(R.id.bt_sure_no_operation);
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		// Configured here, before onInitialize loads the URL, so the settings and client are in
		// place for the first load.
		configureWebView(webView);
	}
	
	@Override
	protected int getDialogViewId()
	{
		return R.id.top_layout;
	}
	protected void onCancel()
	{
		
	}
	protected void onConfirm()
	{
		
	}
	@Override
	public void onClick(View v)
	{
		// setResult comes before finish so the caller receives RESULT_CANCELED or RESULT_OK.
		if(v==cancelButton)
		{
			setResult(RESULT_CANCELED);
			onCancel();
			finish();
		} else if(v==okButton)
		{
			setResult(RESULT_OK);
			onConfirm();
			finish();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// destroy runs after super.onDestroy, and any exception it throws is only printed, so
		// teardown continues.
		try {
			webView.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void configureWebView(WebView w){
		
		WebSettings mWebSettings = w.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setSupportZoom(true);//设置这个webview支持缩放操作，但不一定有缩放按钮。  
		mWebSettings.setBuiltInZoomControls(true);//设置出现缩放工具。  
		mWebSettings.setDisplayZoomControls(false);//隐藏webview莫名其妙出现的缩放按钮 
		mWebSettings.setTextZoom(200);
		mWebSettings.setUseWideViewPort(true);
		//允许http和https混合的页面内容
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		    mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		w.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		w.getSettings().setLoadWithOverviewMode(true);
		
		//非Chrome内核时使用固定的UserAgent，否则把Android改为小写
		String userAgent = mWebSettings.getUserAgentString();
		// The match is case-insensitive. When the token is present, only "Android" is lowercased;
		// for example, "Linux; Android 10" becomes "Linux; android 10".
		if(userAgent.toLowerCase().indexOf("chrome") < 0){
		    
			mWebSettings.setUserAgentString("Mozilla/5.0 (Linux; android 5.0; en_us; HUAWEI RIO-TL00 " +
					"Build/HUAWEIRIO-TL100) AppleWebKit/537.36 (KHTML,like Gecko) Version/4.0 Chrome/37.0.0.0 Mobile");
		}else{
			mWebSettings.setUserAgentString(userAgent.replace("Android", "android"));
		}
		w.setWebViewClient(new WebViewDialogClient(this));
		
	}
}
