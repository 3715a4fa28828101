/*
 * Requests baseUrl plus "/reportSave.htm"; the listener passes through RequestBase to
 * HttpRequestTask.
 */
package app.net.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：保存报告到云端
 */
public class ReportSaveRequest extends RequestBase{
    public ReportSaveRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/reportSave.htm");
    }
}
