/*
 * Requests baseUrl plus "/register.htm"; RequestBase builds the URL.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：注册成功后登录
 */
public class RegisterCallback extends RequestBase{
    public RegisterCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/register.htm");
    }
}
