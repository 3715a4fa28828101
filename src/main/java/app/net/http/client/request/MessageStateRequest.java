/*
 * A RequestBase bound to "/messageState.htm"; the server part comes from the static baseUrl.
 */
package app.net.http.client.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：设置消息状态（已读、未读）
 */
public class MessageStateRequest extends RequestBase{
    public MessageStateRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/messageState.htm");
    }
}
