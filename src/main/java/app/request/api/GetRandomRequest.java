/*
 * Binds the random value query to the "/getRandom.htm" path, using RequestBase's constructor that
 * takes no server.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：获取随机数
 */
public class GetRandomRequest extends RequestBase{
    public GetRandomRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/getRandom.htm");
    }
}
