/*
 * Binds "/reportById.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：按单号获取报告详情
 */
public class ReportByIdCallback extends RequestBase{
    public ReportByIdCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/reportById.htm");
    }
}
