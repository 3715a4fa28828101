/*
 * A RequestBase with no server of its own: the URL is baseUrl plus "/mobileCodeRecords.htm".
 */
package app.base.net.api.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：凭手机验证码查询住院记录
 */
public class MobileCodeRecordsCallback extends RequestBase{
    public MobileCodeRecordsCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/mobileCodeRecords.htm");
    }
}
