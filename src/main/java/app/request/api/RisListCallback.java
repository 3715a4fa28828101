/*
 * Requests baseUrl plus "/risList.htm"; RequestBase builds the URL.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：我的云检查报告列表
 */
public class RisListCallback extends RequestBase{
    public RisListCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/risList.htm");
    }
}
