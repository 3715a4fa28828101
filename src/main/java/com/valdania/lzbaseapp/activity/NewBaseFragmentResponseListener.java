/*
 * Routes each HTTP response to the fragment activity. The shared handleResponse gets first pick,
 * and only request types it does not claim reach the subclass's onRequestResult.
 */
package com.valdania.lzbaseapp.activity;

import com.my.androidlib.net.HttpRequestTask;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;

class NewBaseFragmentResponseListener implements HttpRequestTask.OnResponseListener{

    final NewBaseFragmentActivity activity;

    NewBaseFragmentResponseListener(NewBaseFragmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(RequestData data, HttpResponseResult result) {
        if (!activity.handleResponse(data, result)) {
            activity.onRequestResult(data, result);
        }

    }
}
