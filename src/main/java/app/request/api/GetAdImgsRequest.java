/*
 * Binds the ad image query to the "/getAdImgs.htm" path, using RequestBase's constructor that
 * takes no server.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：获取广告图片信息
 */
public class GetAdImgsRequest extends RequestBase{
    public GetAdImgsRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/getAdImgs.htm");
    }
}
