/*
 * Binds following or unfollowing a doctor to the "/saveAttentionDoc.htm" path, using RequestBase's
 * constructor that takes no server.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：保存关注或取消关注医生
 */
public class SaveAttentionDocRequest extends RequestBase{
    public SaveAttentionDocRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/saveAttentionDoc.htm");
    }
}
