/*
 * Response listener that NewBaseActivity gives its helper. handleResponse claims types -1, -2 and
 * -3, and only unclaimed responses fall through to the subclass's onRequestResult.
 */
package com.valdania.lzbaseapp.activity;

import com.my.androidlib.net.HttpRequestTask;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;

class NewBaseResponseListener implements HttpRequestTask.OnResponseListener{

    final NewBaseActivity activity;

    NewBaseResponseListener(NewBaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(RequestData requestData, HttpResponseResult httpResponseResult) {
        if (!activity.handleResponse(requestData, httpResponseResult)) {
            activity.onRequestResult(requestData, httpResponseResult);
        }
    }
}
