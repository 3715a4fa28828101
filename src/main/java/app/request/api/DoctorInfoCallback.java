/*
 * Requests baseUrl plus "/doctorInfo.htm"; RequestBase builds the URL.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：医生详情
 */
public class DoctorInfoCallback extends RequestBase{
    public DoctorInfoCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/doctorInfo.htm");
    }
}
