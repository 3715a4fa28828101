/*
 * Binds "/sendSmsCode.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：发送短信验证码
 */
public class SendSmsCodeCallback extends RequestBase{
    public SendSmsCodeCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/sendSmsCode.htm");
    }
}
