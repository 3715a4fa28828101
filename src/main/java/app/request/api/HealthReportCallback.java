/*
 * Binds "/healthReport.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：查询报告前发送验证码
 */
public class HealthReportCallback extends RequestBase{
    public HealthReportCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/healthReport.htm");
    }
}
