/*
 * Fixes the endpoint "/risReportStatus.htm" under RequestBase's baseUrl; the listener is handed to
 * HttpRequestTask.
 */
package app.net.client.api.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：删除云检查报告
 */
public class RisReportStatusCallback extends RequestBase{
    public RisReportStatusCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/risReportStatus.htm");
    }
}
