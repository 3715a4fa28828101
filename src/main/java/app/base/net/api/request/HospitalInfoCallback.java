/*
 * Builds its URL as RequestBase's static baseUrl plus "/hospitalInfo.htm", handing the listener up
 * unchanged.
 */
package app.base.net.api.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：医院信息
 */
public class HospitalInfoCallback extends RequestBase{
    public HospitalInfoCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/hospitalInfo.htm");
    }
}
