/*
 * Binds "/configRequest.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：获取服务配置
 */
public class ConfigRequestCallback extends RequestBase{
    public ConfigRequestCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/configRequest.htm");
    }
}
