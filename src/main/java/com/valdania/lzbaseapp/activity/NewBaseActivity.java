/*
 * Abstract base activity that creates an ActivityHelper in onCreate and routes toolbar clicks,
 * HTTP responses and image-service readiness through it. Responses go to handleResponse first.
 * Request types -1, -2 and -3 become typed responses for the public result, network and error
 * callbacks, and any other type reaches onRequestResult. Starting an activity for a result marks
 * the helper as auto-refreshing until onActivityResult clears it, which isIdle reads.
 */
package com.valdania.lzbaseapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import app.net.response.BaseResponse;
import app.net.response.InitInfoListResponse;
import app.net.response.ServiceConfigResponse;
import app.net.response.UserInfoResponse;

import com.valdania.dap.net.reqdata.LoginRequestData;
import com.valdania.lzbaseapp.b.ActivityHelper;
import com.valdania.lzbaseapp.b.Callback;
import com.valdania.lzbaseapp.views.MyToolbar;
import com.my.androidlib.net.HttpRequestTask;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.services.DownloadImageService;
import com.my.androidlib.services.ImageDownloader;
import com.my.androidlib.services.ImageDownloaderBridge;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.widget.OnChildClickListener;

public abstract class NewBaseActivity extends Activity implements Callback,ImageDownloaderBridge {

    public Resources resources;
    protected MyToolbar toolbar;
    protected DownloadImageService downloadService;
    /**
     * True only when the helper reports in onCreate that saved state was restored.
     */
    protected boolean ready;
    public ActivityHelper delegate;
    private final OnChildClickListener toolbarClickListener = new NewBaseClickListener(this);
    private final HttpRequestTask.OnResponseListener responseListener = new NewBaseResponseListener(this);

    /**
     * Plain public fields, read when a response of type -1, -2 or -3 arrives. A null field means
     * that outcome is not reported.
     */
    public ResultCallback resultCallback;
    public ResultCallback networkCallback;
    public ResultCallback errorCallback;

    public interface ResultCallback {
        void onResult(boolean success, RequestData data, BaseResponse resp);
    }


    //初始化顶部view的控件点击事件
    private void initToolbar(){
        // A layout without a toolbar leaves toolbar null, and no click listener is attached.
        toolbar = delegate.getToolbar();
        if(toolbar!=null) {
            // The listener installed here routes id 4 to openMainActivity, so onMenuExtraClick is
            // reached only through BaseActivityClickListener.
            toolbar.setOnSubViewClickListener(toolbarClickListener);
        }
    }

    @Override
    public boolean isCancelled() {
        // The helper's Callback contract treats the activity as cancelled once it is finishing.
        return isFinishing();
    }
    /**
     * 判断服务、网络请求以及延迟加载是否完成
     *
     * @return true：完成，false：未完成
     */
    public boolean isIdle() {
        // Not idle while the helper has requests in flight, or while an activity started for a
        // result has not yet returned.
        return !delegate.hasPendingRequests() && !delegate.isAutoRefresh();
    }

    public void finishActivity() {
        // Calls Activity.finish directly, so a subclass override of finish is skipped, unlike
        // exitActivity.
        super.finish();
    }

    /**
     * 获取基类Activity布局文件中的内容视图对象
     * @return 内容视图对象
     */
    public View getContentView() {
        return delegate.getHideView();
    }

    /**
     * 获取空视图对象
     *
     * @return 空视图对象
     */
    public View getEmptyView(){
        return delegate.getWaitView();
    }

    @Override
    public boolean isBindEnabled() {
        return false;
    }

    @Override
    public ImageDownloader getImageDownloader() {
        return downloadService;
    }

    /**
     * 响应Activity销毁事件，默认实现时执行Activity的finish方法
     */
    protected void exitActivity() {
        finish();
    }
    protected void openMainActivity(){
        // The target is found by naming convention: a package a.b gives a.b.activity.MainActivity.
        // If no such class exists, the stack trace is printed and nothing starts.
        String cName = getPackageName() + ".activity.MainActivity";
        try {
            Class<?> clazz = Class.forName(cName);
            Intent intent = new Intent(this, clazz);
            // CLEAR_TOP closes activities above an existing MainActivity in the task. setFlags
            // replaces any flags already on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clears the flag set in startActivityForResult so isIdle can report true again.
        delegate.setAutoRefresh(false);
        LogUtil.d(getClass().getName(),"activity\u8df3\u8f6c\u7ed3\u675f");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("NewBaseActivity\u5f53\u524d\u6240\u5728activity = ",getClass().getName());
        resources = getResources();
        // The helper must exist before setupLayout runs and before any response can arrive.
        delegate = new ActivityHelper(this, this);
        delegate.setResponseListener(responseListener);
        setupLayout();
        delegate.restore(this, savedInstanceState);
        // Read only after restore, so the flag reflects this creation's saved state.
        ready = delegate.isRestored();
        initToolbar(); //初始化顶部的toolbar
        // Runs last, so subclasses can rely on delegate, resources, toolbar and the layout being
        // set. NewBaseDialogActivity looks up its dialog view here.
        onInitialize(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.cancelAll();
        delegate.unbindImageService(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // When the activity is finishing, the image service is released at pause. onDestroy
        // unbinds again later.
        if (isCancelled()) {
            delegate.unbindImageService(this);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        delegate.restoreData(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.save(this, outState);
    }
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Negative request codes return no result, so onActivityResult would never clear the flag.
        // Only codes 0 and above set it.
        if (requestCode >= 0) {
            LogUtil.d(getClass().getName(), "activity\u8df3\u8f6c\u5f00\u59cb");
            delegate.setAutoRefresh(true);
        }
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * 响应通信请求的结果处理
     * @param data 请求的资料
     * @param result 请求的结果
     * @return 是否响应了结果
     */
    boolean handleResponse(RequestData data, HttpResponseResult result) {
        boolean handled = false;
        BaseResponse response;
        // Any type other than -1, -2 or -3 returns false, so the listener passes it on to
        // onRequestResult.
        switch (data.getType()) {
            case -1:
                // Every type -1 request must be LoginRequestData, or the cast throws
                // ClassCastException.
                LoginRequestData loginData = (LoginRequestData) data;
                // Other user types get no callback, yet they still count as handled, so
                // onRequestResult never sees them.
                if (loginData.getUserType() == 1) {
                    response = new UserInfoResponse();
                    response.setShowToast(false);
                    if (response.handleResponse(this, result)) {
                        if (resultCallback != null)
                            resultCallback.onResult(true, data, response);
                    } else {
                        if (resultCallback != null)
                            resultCallback.onResult(false, data, response);
                    }
                }
                handled = true;
                break;
            case -2:
                response = new ServiceConfigResponse();
                response.setShowToast(false);
                // response.handleResponse runs inside the callback call, so without
                // networkCallback the result is never processed.
                if (networkCallback != null)
                    networkCallback.onResult(response.handleResponse(this, result), data, response);
                handled = true;
                break;
            case -3:
                response = new InitInfoListResponse();
                response.setShowToast(false);
                if (errorCallback != null)
                    errorCallback.onResult(response.handleResponse(this, result), data, response);
                handled = true;
                break;
            default:
                break;
        }
        return handled;
    }

    @Override
    public void onServiceReady() {
        // The only setter of downloadService in this class, so getImageDownloader returns null
        // until the helper reports its image service bound.
        downloadService = delegate.getImageService();
    }

    /**
     * 通信请求结果处理
     *
     * @param data 请求的资料
     * @param result 请求的结果
     */
    protected void onRequestResult(RequestData data, HttpResponseResult result) {

    }

    /**
     * 当基类Activity布局文件中的内容视图准备完成后调用
     */
    protected void onInitialize(Bundle savedInstanceState) {

    }


    /**
     * 设置基类Activity布局文件中的内容视图对象布局
     *  @see MyToolbar
     */
    protected abstract void setupLayout();
    /**
     * 响应中间标题点击事件
     */
    protected void onMidTitleClick() {

    }
    /**
     * 响应右侧文字点击事件
     */
    protected void onRightTextClick(){}
    /**
     * Hook for toolbar id 4 when BaseActivityClickListener serves the toolbar.
     */
    protected void onMenuExtraClick(){}
}
