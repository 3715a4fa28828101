/*
 * Requests "/sessionClose.htm" on whatever baseUrl RequestBase holds at the moment getRequest
 * runs.
 */
package app.net.http.client.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：关闭会话
 */
public class SessionCloseRequest extends RequestBase{
    public SessionCloseRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/sessionClose.htm");
    }
}
