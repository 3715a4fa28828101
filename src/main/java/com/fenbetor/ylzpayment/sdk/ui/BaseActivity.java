package com.fenbetor.ylzpayment.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Base of the SDK screens, which draw their own title bar: the window has none.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
