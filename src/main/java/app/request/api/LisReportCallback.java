/*
 * Requests baseUrl plus "/lisReport.htm"; RequestBase builds the URL.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：检验报告详情
 */
public class LisReportCallback extends RequestBase{
    public LisReportCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/lisReport.htm");
    }
}
