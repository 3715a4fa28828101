/*
 * FragmentActivity counterpart of NewBaseActivity, with the same onCreate order: helper, response
 * listener, subclass layout, state restore, toolbar wiring, then onInitialize. handleResponse
 * turns request types -1, -2 and -3 into typed responses for the public callbacks, and any other
 * type goes to onRequestResult. Toolbar id 4 calls onMenuExtraClick here rather than opening a
 * main activity. Starting an activity for a result sets the helper's auto-refresh flag until the
 * result arrives.
 */
package com.valdania.lzbaseapp.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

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
import com.my.androidlib.widget.OnChildClickListener;

public abstract class NewBaseFragmentActivity extends FragmentActivity implements Callback,ImageDownloaderBridge {

    protected Resources resources;
    protected MyToolbar toolbar;
    protected DownloadImageService downloadService;
    /**
     * Public, so code outside the class can check whether onCreate restored saved state.
     */
    public boolean ready;
    protected ActivityHelper delegate;
    private final OnChildClickListener toolbarClickListener = new NewBaseFragmentClickListener(this);
    private final HttpRequestTask.OnResponseListener responseListener = new NewBaseFragmentResponseListener(this);

    /**
     * Each callback is optional. When one is null, the matching response type is still marked
     * handled and never reaches onRequestResult.
     */
    public NewBaseFragmentActivity.ResultCallback resultCallback;
    public ResultCallback networkCallback;
    public ResultCallback errorCallback;

    public interface ResultCallback {
        void onResult(boolean success, RequestData data, BaseResponse resp);
    }


    //初始化顶部view的控件点击事件
    private void initToolbar(){
        // With no toolbar from the helper, no listener is attached and toolbar stays null for
        // subclasses to check.
        toolbar = delegate.getToolbar();
        if(toolbar!=null) {
            toolbar.setOnSubViewClickListener(toolbarClickListener);
        }
    }

    @Override
    public boolean isCancelled() {
        // A finishing activity counts as cancelled for the helper's Callback contract.
        return isFinishing();
    }
    /**
     * 判断服务、网络请求以及延迟加载是否完成
     *
     * @return true：完成，false：未完成
     */
    protected boolean isIdle() {
        return !delegate.hasPendingRequests() && !delegate.isAutoRefresh();
    }

    public void finishActivity() {
        // super.finish skips any subclass finish override. exitActivity calls finish and so goes
        // through one.
        super.finish();
    }

    /**
     * 响应Activity销毁事件，默认实现时执行Activity的finish方法
     */
    protected void exitActivity() {
        finish();
    }

    @Override
    public ImageDownloader getImageDownloader() {
        return downloadService;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pairs with startActivityForResult: the flag set there is cleared here, so isIdle can
        // become true.
        delegate.setAutoRefresh(false);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("NewBaseFragmentActivity\u5f53\u524d\u6240\u5728activity = "+getClass().getSimpleName());
        resources = getResources();
        // The helper is created before setupLayout, so layout code and the restore step after it
        // can use it.
        delegate = new ActivityHelper(this, this);
        delegate.setResponseListener(responseListener);
        setupLayout();
        delegate.restore(this, savedInstanceState);
        // Read after restore so it reflects this creation's saved state.
        ready = delegate.isRestored();
        initToolbar(); //初始化顶部的toolbar
        // Called last, once layout, helper, resources and toolbar are all in place.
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
        // A finishing activity releases the image service at pause. onDestroy unbinds again
        // afterwards.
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
        // Codes below 0 return no result, so setting the flag for them would keep isIdle false.
        if (requestCode >= 0) {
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
    final boolean handleResponse(RequestData data, HttpResponseResult result) {
        boolean handled = false;
        BaseResponse response;
        // The method is final, so subclasses cannot change how the negative types are claimed.
        // They get only the rest, in onRequestResult.
        switch (data.getType()) {
            case -1:
                // Assumes every type -1 request is LoginRequestData, or the cast throws.
                LoginRequestData loginData = (LoginRequestData) data;
                // Other user types skip the callback but still reach handled = true.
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
                // The null check also skips response.handleResponse, so without a callback the
                // result is not processed at all.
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
        // Stores the helper's bound image service for getImageDownloader, which returns null
        // before this call.
        downloadService = delegate.getImageService();
    }

    /**
     * 当基类Activity布局文件中的内容视图准备完成后调用
     */
    protected void onInitialize(Bundle savedInstanceState) {

    }

    /**
     * 通信请求结果处理
     *
     * @param data 请求的资料
     * @param result 请求的结果
     */
    protected void onRequestResult(RequestData data, HttpResponseResult result) {

    }

    @Override
    public boolean isBindEnabled() {
        return false;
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
    protected void onMenuExtraClick(){}
    /**
     * 响应右侧文字点击事件
     */
    protected void onRightTextClick(){}
}
