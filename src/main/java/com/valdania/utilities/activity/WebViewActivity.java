/*
 * Web page screen configured from the caller's intent: URL, title resource, text zoom, report
 * type, an action flag and a full-screen flag. onInitialize uses the views found in setupLayout,
 * so setupLayout must run first. When the action flag is non-zero, the toolbar's right text sends
 * a save request, and a successful reply hides that text again.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.net.response.BaseResponse;
import app.net.request.ReportSaveRequest;

import com.valdania.dap.net.reqdata.TypeData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.utility.ToastUtil;
import com.my.androidlib.widget.SimpleHorizontalProgressbar;

public class WebViewActivity extends NewBaseActivity implements View.OnTouchListener
{
	/**
	 * Intent extra keys, each prefixed by this class name so they cannot clash with keys of other
	 * activities.
	 */
	public static final String EXTRA_URL =
		WebViewActivity.class.getName() + ".Url";
	public static final String EXTRA_TITLE_RES_ID =
		WebViewActivity.class.getName() + ".TitleResId";
	public static final String EXTRA_REPORT_TYPE =
		WebViewActivity.class.getName() + ".ReportType";
	/**
	 * Boolean extra read into fullScreen: true forces landscape and a full-screen window.
	 */
	public static final String EXTRA_COST_TYPE=
			WebViewActivity.class.getName() + ".CostType";
	/**
	 * Non-zero shows the toolbar's save text; zero, the default, hides it.
	 */
	public static final String EXTRA_ACT_TYPE=
			WebViewActivity.class.getName() + ".ActType";
	
	/**
	 * Text zoom in percent; defaults to 100 when absent.
	 */
	public static final String EXTRA_FONT_SIZE = 
			WebViewActivity.class.getName() + ".FontSize";
	
	/**
	 * onInitialize fills url through textZoom from the intent only when savedInstanceState is
	 * null, whereas fullScreen is re-read from the intent in setupLayout on every call.
	 */
	@Persistence private boolean fullScreen;
	@Persistence private String url;
	@Persistence private int titleResId;
	@Persistence private int actType;
	@Persistence private String reportType;
	@Persistence private int textZoom;
	
	private final int reportRequestType = 1;
	
	private WebView webView;
	/**
	 * Package-private rather than private, so same-package helpers holding this activity can reach
	 * it.
	 */
	SimpleHorizontalProgressbar progressBar;
	
	private ImageButton backButton;
	
	/**
	 * Nothing is sent unless isIdle() returns true. The int type 1 set on the request data is what
	 * onRequestResult checks to recognise this save's reply.
	 */
	private void requestSave()
	{
		if(isIdle())
    	{
        	TypeData reqData = new TypeData();
        	reqData.setType(reportType);
        	reqData.setType(1);
        	delegate.executeRequest(new ReportSaveRequest(delegate), reqData, false);
    	}
	}
	
	@Override
	protected void onRightTextClick()
	{
		requestSave();
	}
	
	@Override
	protected void setupLayout() 
	{
		fullScreen = getIntent().getBooleanExtra(EXTRA_COST_TYPE, false);
		if(fullScreen){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  
			//设置全屏  
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
					WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		}
		setContentView(R.layout.base_activity_web_view);
		webView=(WebView) findViewById(R.id.web_view);
		this.progressBar = (SimpleHorizontalProgressbar)findViewById(R.id.horizontal_pbr);
		backButton=(ImageButton) findViewById(R.id.ib_back);
		// Must follow the lookup of backButton above, since it changes that button's layout params
		// and listeners.
		initFloatButton();
	}
	/**
	 * Created in initFloatButton. onTouch must not run before that.
	 */
	private GestureDetector gestureDetector;
	public void initFloatButton(){
		SystemServiceUtil.getScreenWH(this, new Point());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)backButton.getLayoutParams();
		
		// The button starts 100 px from the top and left of its RelativeLayout parent; dragging
		// later changes topMargin and rightMargin.
		params.topMargin=100;
		params.leftMargin=100;
		
		backButton.setLayoutParams(params);
		
		// onTouch returns the detector's result, and every callback in DragGestureListener returns
		// false, so touches also reach the button's own handling and the click listener below can
		// still close the activity.
		backButton.setOnTouchListener(this);
		gestureDetector = new GestureDetector(this, new DragGestureListener());
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				WebViewActivity.this.finish();
			}
		});
		
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
	/**
	 * Moves the back button by its top and right margins. onDown snapshots the current margins.
	 * Each onScroll adds the scroll distance to running positions and applies them only once they
	 * have moved far enough from the last applied ones.
	 */
	private class DragGestureListener extends GestureDetector.SimpleOnGestureListener
	{
		private float lastRightPos;
		private float lastTopPos;
		private float rightPos;
		private float topPos;
		public boolean onDown(MotionEvent event)
		{
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
			
			this.topPos = layoutParams.topMargin;
			this.lastTopPos = this.topPos;
			this.rightPos = layoutParams.rightMargin;
			this.lastRightPos = this.rightPos;
			return false;
		}

		public boolean onScroll(MotionEvent evt1, MotionEvent evt2, float distanceX,
				float distanceY) {
			// distanceX and distanceY are the previous minus the current position, so a drag 30 px
			// to the left adds 30 to rightPos, and a drag 30 px down gives distanceY of -30, which
			// raises topPos by 30.
			this.rightPos+=distanceX;
			this.topPos-=distanceY;
			float intervalX = this.rightPos - this.lastRightPos;
			float intervalY = this.topPos - this.lastTopPos;
			// For example, moves of 12 and 16 px give a distance of exactly 20, which is not below
			// the limit and so gets applied.
			double interval = Math.sqrt(intervalX * intervalX
					+ intervalY * intervalY);
			// only move the button once the drag exceeds 20 pixels
			if (interval < 20.0D)
				return false;
			this.lastRightPos = this.rightPos;
			this.lastTopPos = this.topPos;
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
			
			// Negative positions are not applied, so margins never go below zero. The running
			// position can still go negative, and must climb back past zero before the margin
			// changes again.
			if (this.rightPos >= 0.0F)
				layoutParams.rightMargin = ((int)this.rightPos);
			if (this.topPos >= 0.0F)
				layoutParams.topMargin = ((int)this.topPos);
			
			backButton.setLayoutParams(layoutParams);
			return false;
			
		}
		
		public boolean onSingleTapConfirmed(MotionEvent evt) {
			return false;
		}
	}
	@Override
	protected void onInitialize(Bundle savedInstanceState)
	{
		super.onInitialize(savedInstanceState);
		toolbar.setLeftArrow(R.mipmap.backwhite_all);
		if(savedInstanceState==null){
			Intent intent = getIntent();
			url=intent.getStringExtra(EXTRA_URL);
			titleResId=intent.getIntExtra(EXTRA_TITLE_RES_ID, 0);
			actType=intent.getIntExtra(EXTRA_ACT_TYPE, 0);
			reportType=intent.getStringExtra(EXTRA_REPORT_TYPE);
			// The default of 100 is the one zoom at which configureWebView leaves the layout
			// unchanged.
			textZoom = intent.getIntExtra(EXTRA_FONT_SIZE, 100);
		}
		// Runs after the extras are read because it uses textZoom.
		configureWebView(webView);
		
		// Full screen hides the toolbar and shows the floating back button in its place; otherwise
		// the toolbar takes its title from titleResId.
		if(fullScreen){
			
			toolbar.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
		}else{
			toolbar.setLeftTitle(titleResId);
		}
		if(actType==0){
			toolbar.setRightTextVisible(false);
		}else{
			toolbar.setRightTextVisible(true);
		}
		// When StrUtil.isNull reports the URL missing, no page is loaded.
		if(!StrUtil.isNull(url))
		{
			webView.loadUrl(url);
		}
	}
	private void configureWebView(WebView webview){
		WebSettings settings= webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setTextZoom(textZoom);
		// Any zoom other than 100 gets new layout params: 16 dp margins on the left, right and
		// bottom, placed below the toolbar.
		if(textZoom!=100){
			int margin = ConvertUtil.dip2px(this, 16);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(webView.getLayoutParams());
			layoutParams.setMargins(margin, 0, margin, margin);
			layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
			webView.setLayoutParams(layoutParams);
			
		}
		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webview.getSettings().setLoadWithOverviewMode(true);
		webview.setWebViewClient(new LoadInViewWebViewClient(this));
		webview.setWebChromeClient(new WebViewProgressClient(this));
		
	}
	@Override
	protected void onRequestResult(RequestData reqData,
			HttpResponseResult reqResult) 
	{
		super.onRequestResult(reqData, reqResult);
		// Only the save request, typed 1 in requestSave, is handled here; other types get only the
		// base class handling above.
		if(reqData.getType()==1)
    	{
			BaseResponse resp = new BaseResponse();
			// On success the save text is hidden. Resetting actType to 0 keeps it hidden on any
			// later onInitialize, which shows the text only for a non-zero actType.
			if(resp.handleResponse(this, reqResult))
    		{
				this.toolbar.setRightTextVisible(false);
				
    			ToastUtil.shortShow(this, getString(R.string.toast_report_save_my_cloud_success));
    			actType=0;
    		}
    	}
	}
}
