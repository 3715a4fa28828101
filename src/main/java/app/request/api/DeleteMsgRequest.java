/*
 * Binds message deletion to the "/deleteMsg.htm" path, using RequestBase's constructor that takes
 * no server.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：删除消息
 */
public class DeleteMsgRequest extends RequestBase{
    public DeleteMsgRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/deleteMsg.htm");
    }
}
