/*
 * Requests baseUrl plus "/msgList.htm"; the listener passes through RequestBase to
 * HttpRequestTask.
 */
package app.common.net.api.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：消息列表
 */
public class MsgListRequest extends RequestBase{
    public MsgListRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/msgList.htm");
    }
}
