/*
 * Binds "/passwordChange.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：修改密码
 */
public class PasswordChangeTask extends RequestBase{
    public PasswordChangeTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/passwordChange.htm");
    }
}
