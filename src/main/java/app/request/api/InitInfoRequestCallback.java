/*
 * Binds "/initInfoRequest.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：获取初始化信息
 */
public class InitInfoRequestCallback extends RequestBase{
    public InitInfoRequestCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/initInfoRequest.htm");
    }
}
