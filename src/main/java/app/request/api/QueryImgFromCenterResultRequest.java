/*
 * Binds the center image result query to the "/queryImgFromCenterResult.htm" path, using
 * RequestBase's constructor that takes no server.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：获取中心影像结果
 */
public class QueryImgFromCenterResultRequest extends RequestBase{
    public QueryImgFromCenterResultRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/queryImgFromCenterResult.htm");
    }
}
