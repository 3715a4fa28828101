/*
 * Fixes the endpoint "/lisReportStatus.htm" under RequestBase's baseUrl; the listener is handed to
 * HttpRequestTask.
 */
package app.net.client.api.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：删除云检验报告
 */
public class LisReportStatusCallback extends RequestBase{
    public LisReportStatusCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/lisReportStatus.htm");
    }
}
