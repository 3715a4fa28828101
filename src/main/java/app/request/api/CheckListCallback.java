/*
 * Binds "/checkList.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：检查报告列表
 */
public class CheckListCallback extends RequestBase{
    public CheckListCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/checkList.htm");
    }
}
