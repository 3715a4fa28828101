/*
 * Binds "/reportByResults.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：按检查信息查询报告
 */
public class ReportByResultsCallback extends RequestBase{
    public ReportByResultsCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/reportByResults.htm");
    }
}
