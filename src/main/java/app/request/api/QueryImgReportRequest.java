/*
 * Binds the image report query to the "/queryImgReport.htm" path, using RequestBase's constructor
 * that takes no server.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：获取影像报告
 */
public class QueryImgReportRequest extends RequestBase{
    public QueryImgReportRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/queryImgReport.htm");
    }
}
