/*
 * Binds "/resetPassword.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：重置密码
 */
public class ResetPasswordCallback extends RequestBase{
    public ResetPasswordCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/resetPassword.htm");
    }
}
