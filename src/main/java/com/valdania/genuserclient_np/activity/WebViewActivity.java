/*
 * Web page screen that reads a URL, title and flags from its starting intent and loads the page
 * into a WebView. setupLayout sets orientation and builds the views first; onInitialize then fills
 * fields from the intent and starts loading, so it depends on those views. In landscape the
 * toolbar is hidden and a draggable floating button replaces it, with taps going to
 * WebViewCloseClickListener. The toolbar's right text sends a ReportSaveRequest, and a successful
 * reply hides that text.
 */
package com.valdania.genuserclient_np.activity;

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
import com.valdania.genuserclient_np.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.utility.ToastUtil;
import com.my.androidlib.widget.SimpleHorizontalProgressbar;

public class WebViewActivity extends NewBaseActivity implements View.OnTouchListener
{
	/**
	 * Extra keys are prefixed with the class name so they cannot collide with other extras.
	 */
	public static final String EXTRA_URL = WebViewActivity.class.getName() + ".Url";
	public static final String EXTRA_TITLE_RES_ID = WebViewActivity.class.getName() + ".TitleResId";
	public static final String EXTRA_REPORT_TYPE = WebViewActivity.class.getName() + ".ReportType";
	public static final String EXTRA_COST_TYPE = WebViewActivity.class.getName() + ".CostType";
	public static final String EXTRA_ACT_TYPE = WebViewActivity.class.getName() + ".ActType";

	@Persistence
	private String pageUrl;
	@Persistence
	private int titleResId;
	/**
	 * Filled from EXTRA_REPORT_TYPE and passed to TypeData in fetchDetail.
	 */
	@Persistence
	private String url;
	@Persistence
	private boolean landscape;
	/**
	 * A value of 0 hides the toolbar's right text and any other value shows it. It is reset to 0
	 * after a successful save.
	 */
	@Persistence
	private int actType;
	
	private GestureDetector gestureDetector;
	private WebView webView;
	private ImageButton floatButton;
	SimpleHorizontalProgressbar progressBar;
	
	/**
	 * Request type shared by fetchDetail and onRequestResult. Being a compile-time constant lets
	 * it serve as a case label.
	 */
	private final int defaultMode = 1;

	@Override
	protected void onRightTextClick()
	{
		fetchDetail();
	}
	
	private void fetchDetail()
	{
		// Does nothing unless isIdle returns true.
		if (!isIdle())
			return;
		TypeData typeData = new TypeData();
		typeData.setType(url);
		typeData.setType(defaultMode);
		delegate.executeRequest(new ReportSaveRequest(delegate), typeData, false);
	}
	
	@Override
	protected void setupLayout()
	{
		// Orientation and fullscreen are applied before setContentView. This flag is read from
		// EXTRA_COST_TYPE every time the layout is set up.
		landscape = getIntent().getBooleanExtra(EXTRA_COST_TYPE, false);
		if (landscape)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		setContentView(R.layout.activity_web_view);
		webView = (WebView) findViewById(R.id.web_view);
		progressBar = (SimpleHorizontalProgressbar) findViewById(R.id.progress_bar);
		floatButton = (ImageButton) findViewById(R.id.float_button);
		initFloatButton();
		// Runs after findViewById, because initFloatButton reads floatButton's layout params.
		configureWebView(webView);
	}
	public void initFloatButton()
	{
		Point screen = new Point();
		SystemServiceUtil.getScreenWH(this,screen);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) floatButton.getLayoutParams();
		// Start position is 100 px from the top and left. Dragging later moves the button by
		// changing rightMargin and topMargin.
		params.topMargin = 100;
		params.leftMargin = 100;
		floatButton.setLayoutParams(params);
		floatButton.setOnTouchListener(this);
		gestureDetector = new GestureDetector(this, new DragGestureListener());
		floatButton.setOnClickListener(new WebViewCloseClickListener(this));
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
			// Every gesture callback returns false, so the button's own click handling still
			// receives the touches.
			return gestureDetector.onTouchEvent(event);
	}

	private class DragGestureListener extends GestureDetector.SimpleOnGestureListener
	{
		
		/**
		 * top and right follow the finger continuously, while lastTop and lastRight hold the
		 * position last written to the layout.
		 */
		private float top;// 距离顶部的距离
		private float right;// 距离右部的距离
		private float lastRight;// 最后一次距离右部的距离
		private float lastTop;// 最后一次距离顶部的距离

		@Override
		public boolean onDown(MotionEvent event)
		{
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatButton
					.getLayoutParams();
			// Captures the current margins at touch-down, so a drag starts from wherever the
			// button is.
			top = layoutParams.topMargin;
			lastTop = top;
			right = layoutParams.rightMargin;
			lastRight = right;
			return false;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e)
		{
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY)
		{
			// Scroll distances are the previous position minus the current one. A finger moving
			// left gives a positive distanceX and grows the right margin, and moving down gives a
			// negative distanceY and grows the top margin.
			right += distanceX;
			top -= distanceY;

			float dx = (right - lastRight);
			float dy = (top - lastTop);

			double length = Math.sqrt(dx * dx + dy * dy);
			// The layout updates only after the button has moved 20 px from the last applied spot.
			// Example: dx 15 and dy -10 give about 18 px, which is skipped; a further 5 px left
			// gives dx 20 and about 22 px, which is applied.
			if (length < 20)
				return false;
			lastRight = right;
			lastTop = top;

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatButton
					.getLayoutParams();
			// Negative values are not written, so on that axis the button keeps its old margin
			// instead of passing the right or top edge.
			if (right >= 0)
				layoutParams.rightMargin = (int) right;
			if (top >= 0)
				layoutParams.topMargin = (int) top;
			floatButton.setLayoutParams(layoutParams);

			return false;
		}
	}

	@Override
	protected void onInitialize(Bundle savedInstanceState)
	{
		super.onInitialize(savedInstanceState);
		toolbar.setLeftArrow(R.drawable.btn_back_selector);
		// Extras are read only on a fresh start. On recreation, these fields keep the values they
		// already hold.
		if (savedInstanceState == null)
		{
			Intent intent = getIntent();
			pageUrl = intent.getStringExtra(EXTRA_URL);
			titleResId = intent.getIntExtra(EXTRA_TITLE_RES_ID, 0);
			actType = intent.getIntExtra(EXTRA_ACT_TYPE, 0);
			url = intent.getStringExtra(EXTRA_REPORT_TYPE);
		}

		// Relies on setupLayout having already set landscape and found floatButton and webView.
		if(landscape) {
			toolbar.setVisibility(View.GONE);
			floatButton.setVisibility(View.VISIBLE);
		} else {
			toolbar.setLeftTitle(titleResId);
		}

		if(actType == 0) {
			toolbar.setRightTextVisible(false);
		} else {
			toolbar.setRightTextVisible(true);
		}

			// Loading is skipped when no URL came with the intent.
			if (!StrUtil.isNull(pageUrl))
				webView.loadUrl(pageUrl);
	}

	private void configureWebView(WebView webView)
	{
		WebSettings settings = webView.getSettings();
		// JavaScript is enabled and file access is disabled. The view uses a single-column layout
		// with a wide viewport.
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);  //显示放大缩小 controler
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);  // 自适应屏幕
		webView.setWebViewClient(new UrlOverrideWebViewClient(this));
		webView.setWebChromeClient(new WebProgressChromeClient(this));
	}

	@Override
	protected void onRequestResult(RequestData requestData, HttpResponseResult result)
	{
		super.onRequestResult(requestData, result);
		switch (requestData.getType())
		{
		case defaultMode:
			// On success, hiding the right text and setting actType to 0 keeps the save option off
			// for the rest of this screen.
			if(new BaseResponse().handleResponse(this, result)){
				toolbar.setRightTextVisible(false);
				actType = 0;
				ToastUtil.shortShow(this,getString(R.string.success_text3));
			}
			break;
		}
	}
}
