/*
 * Points a RequestBase at "/unreadCount.htm", so its URL is the static baseUrl followed by that
 * path.
 */
package app.net.http.client.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：未读消息数
 */
public class UnreadCountRequest extends RequestBase{
    public UnreadCountRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/unreadCount.htm");
    }
}
