/*
 * Binds the image fetch to the "/getImage.htm" path, using RequestBase's constructor that takes no
 * server.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：获取图片
 */
public class GetImageRequest extends RequestBase{
    public GetImageRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/getImage.htm");
    }
}
