/*
 * Requests baseUrl plus "/testList.htm"; RequestBase builds the URL.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：检验报告列表
 */
public class TestListCallback extends RequestBase{
    public TestListCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/testList.htm");
    }
}
