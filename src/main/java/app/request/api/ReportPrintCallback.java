/*
 * Requests baseUrl plus "/reportPrint.htm"; RequestBase builds the URL.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：报告打印
 */
public class ReportPrintCallback extends RequestBase{
    public ReportPrintCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/reportPrint.htm");
    }
}
