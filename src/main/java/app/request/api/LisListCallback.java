/*
 * Requests baseUrl plus "/lisList.htm"; RequestBase builds the URL.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：我的云检验报告列表
 */
public class LisListCallback extends RequestBase{
    public LisListCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/lisList.htm");
    }
}
