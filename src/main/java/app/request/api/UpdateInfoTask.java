/*
 * Requests baseUrl plus "/updateInfo.htm"; RequestBase builds the URL.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：修改用户信息
 */
public class UpdateInfoTask extends RequestBase{
    public UpdateInfoTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/updateInfo.htm");
    }
}
