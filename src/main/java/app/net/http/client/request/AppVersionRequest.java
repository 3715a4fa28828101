/*
 * Requests "/appVersion.htm" on whatever baseUrl RequestBase holds at the moment getRequest runs.
 */
package app.net.http.client.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：APP版本检查
 */
public class AppVersionRequest extends RequestBase{
    public AppVersionRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/appVersion.htm");
    }
}
