/*
 * Binds the followed doctor list query to the "/queryAttentionDocList.htm" path, using
 * RequestBase's constructor that takes no server.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：获取关注的医生列表
 */
public class QueryAttentionDocListRequest extends RequestBase{
    public QueryAttentionDocListRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/queryAttentionDocList.htm");
    }
}
