package com.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the ZXing scanner module's CaptureActivity, which cannot be had here (the camera is
 * a device). It scans nothing: it closes at once as cancelled, with no "result" extra.
 */
public class CaptureActivity extends Activity {
    public static final String KEY_ACTION = "action";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
