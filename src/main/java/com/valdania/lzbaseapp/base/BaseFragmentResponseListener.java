/*
 * Forwards each HTTP response from the ActivityHelper set up in initBaseView to
 * BaseFragment.onRequestResult, which does nothing by default, so subclasses override it to handle
 * results.
 */
package com.valdania.lzbaseapp.base;

import com.my.androidlib.net.HttpRequestTask;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;

/**
 * Hands every response of the fragment's requests to onRequestResult.
 */
class BaseFragmentResponseListener implements HttpRequestTask.OnResponseListener {

    final BaseFragment fragment;

    BaseFragmentResponseListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(RequestData data, HttpResponseResult result) {
        fragment.onRequestResult(data, result);
    }
}
