/*
 * Binds the heartbeat call to the "/heart.htm" path, using RequestBase's constructor that takes no
 * server.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：APP保持心跳
 */
public class HeartRequest extends RequestBase{
    public HeartRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/heart.htm");
    }
}
