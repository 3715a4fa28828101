/*
 * Requests baseUrl plus "/login.htm" through RequestBase.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：用户登录
 */
public class LoginTask extends RequestBase{
    public LoginTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/login.htm");
    }
}
