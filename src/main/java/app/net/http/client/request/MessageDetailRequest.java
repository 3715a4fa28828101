/*
 * A RequestBase bound to "/messageDetail.htm"; the server part comes from the static baseUrl.
 */
package app.net.http.client.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：消息详情
 */
public class MessageDetailRequest extends RequestBase{
    public MessageDetailRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/messageDetail.htm");
    }
}
