/*
 * Abstract base for the SDK's activities that sets up shared window and dialog behaviour: onCreate
 * drops the title bar and creates a loading dialog, each onResume forces portrait, and onDestroy
 * dismisses the dialog and marks the activity destroyed. Subclasses call showDialog and
 * dismissDialog around their network work, and use helpers for the soft keyboard, Handler
 * messages, warning toasts and a delayed finish. Back presses go through doAfterBack, so a
 * subclass overrides that method to change what back does.
 */
package com.taltalio.paysdk.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.taltalio.paysdk.net.XBaseResponse;
import com.taltalio.paysdk.weight.ToastUtils;
import com.fenbetor.ylzpayment.sdk.view.dialog.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends Activity {
    protected String color = "#";

    protected static final int REQUEST_FOR_MAIN = 101;

    public LoadingDialog waitDialog;

    /**
     * Set to false in onCreate and to true in onDestroy once the dialog is gone, so code that
     * outlives a callback can check whether the activity has been destroyed.
     */
    public boolean isActivityDestory = false;

    @Override
    public void onBackPressed() {
        this.doAfterBack();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // requestWindowFeature only works before content is set, so subclasses must call
        // super.onCreate before their own setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        waitDialog = new LoadingDialog(this);
        isActivityDestory = false;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy because a dialog still showing when its activity is
        // destroyed leaks its window.
        dismissDialog();
        isActivityDestory = true;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Checked on every resume, so portrait is restored even if the orientation was changed
        // while the activity was paused.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    public void doAfterBack() {
        finish();
    }

    public void clearSoftKeyWindow(EditText edit) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    public void openInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public void closeInputMethod() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus; the catch absorbs the resulting
            // exception and only logs it.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doAfterBackDelay() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside run ends the Timer's background thread after its single run,
                // 2000 ms after scheduling.
                timer.cancel();
                finish();
            }
        }, 2000);
    }

    /**
     * Handler队列消息发送
     */
    public void sendHandler(Handler handler, int key) {
        sendHandler(handler, key, null);
    }

    public void sendHandler(Handler handler, int key, Object obj) {
        // A null handler makes this a no-op; obtainMessage takes a pooled Message rather than
        // allocating one.
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.obj = obj;
            msg.what = key;
            handler.sendMessage(msg);
        }
    }

    public ViewGroup getRootView() {
        // Returns the first child of the content frame, which is the root of the layout passed to
        // setContentView.
        return (ViewGroup)((ViewGroup)this.findViewById(android.R.id.content)).getChildAt(0);
    }

    public void showError(XBaseResponse response,String msg){
        // Server text wins: a non-empty respMsg is shown, otherwise the fallback msg; when both
        // are empty no toast appears.
        if(response != null){
            if(!TextUtils.isEmpty(response.respMsg)){
                ToastUtils.showWarn(this,response.respMsg);
            }else if(!TextUtils.isEmpty(msg)){
                ToastUtils.showWarn(this,msg);
            }
        }else{
            if(!TextUtils.isEmpty(msg)){
                ToastUtils.showWarn(this,msg);
            }
        }
    }

    public void showToast(String msg){
        if(msg != null){
            ToastUtils.showWarn(this,msg);
        }
    }

    public void showDialog() {
        // The isFinishing check keeps the dialog from being shown over an activity that is already
        // closing.
        if (waitDialog != null && (!waitDialog.isShowing()) && !isFinishing()) {
            waitDialog.show();
        }
    }

    public void dismissDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
