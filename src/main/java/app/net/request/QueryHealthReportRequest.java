/*
 * Builds its URL as RequestBase's static baseUrl plus "/queryHealthReport.htm", passing the
 * listener straight up.
 */
package app.net.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：查询体检报告
 */
public class QueryHealthReportRequest extends RequestBase{
    public QueryHealthReportRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/queryHealthReport.htm");
    }
}
