package com.valdania.lzbaseapp.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valdania.lzbaseapp.b.ActivityHelper;
import com.valdania.lzbaseapp.b.Callback;
import com.valdania.lzbaseapp.views.MyToolbar;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.services.DownloadImageService;

/**
 * Fragment counterpart of NewBaseFragmentActivity: requests, title bar, image service and saved
 * state go through an ActivityHelper bound to the fragment's root view. Subclasses call
 * initBaseView right after inflating their layout.
 */
public abstract class BaseFragment extends Fragment implements Callback {

    /**
     * Created in initBaseView; requests are built with it as their listener.
     */
    public ActivityHelper requestManager;
    /**
     * The MyToolbar of the root view (id toolbar), or null.
     */
    protected MyToolbar titleBar;
    /**
     * Null until onServiceReady, and only set when isBindEnabled returns true.
     */
    protected DownloadImageService imageDownloader;

    /**
     * 绑定基类视图：创建请求管理器，恢复@Persistence字段，初始化顶部的toolbar
     */
    protected void initBaseView(View rootView, Bundle savedInstanceState) {
        requestManager = new ActivityHelper(getActivity(), rootView, this);
        requestManager.setResponseListener(new BaseFragmentResponseListener(this));
        requestManager.restore(this, savedInstanceState);
        titleBar = requestManager.getToolbar();
        if (titleBar != null) {
            titleBar.setOnSubViewClickListener(new BaseFragmentToolbarListener(this));
        }
    }

    /**
     * 判断网络请求以及延迟加载是否完成
     *
     * @return true：可以发起新的请求，false：视图未创建或请求未完成
     */
    public boolean canRequest() {
        return requestManager != null && !requestManager.hasPendingRequests() && !requestManager.isAutoRefresh();
    }

    @Override
    public boolean isBindEnabled() {
        return false;
    }

    @Override
    public void onServiceReady() {
        imageDownloader = requestManager.getImageService();
    }

    @Override
    public boolean isCancelled() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // As in NewBaseActivity, canRequest stays false until the result comes back.
        if (requestCode >= 0 && requestManager != null) {
            requestManager.setAutoRefresh(true);
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestManager != null) {
            requestManager.setAutoRefresh(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (requestManager != null) {
            requestManager.save(this, outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before the image service is unbound.
        if (requestManager != null) {
            requestManager.cancelAll();
            requestManager.unbindImageService(getActivity());
        }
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
     * 响应标题栏返回按钮点击事件
     */
    protected void onBackPressed2() {

    }

    /**
     * 响应标题栏右侧文字点击事件（编辑/完成）
     */
    protected void toggleEditMode() {

    }
}
