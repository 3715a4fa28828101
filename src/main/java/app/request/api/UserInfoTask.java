/*
 * Requests baseUrl plus "/userInfo.htm"; RequestBase builds the URL.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：获取用户信息
 */
public class UserInfoTask extends RequestBase{
    public UserInfoTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/userInfo.htm");
    }
}
