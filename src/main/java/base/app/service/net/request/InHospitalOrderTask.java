/*
 * Points a RequestBase at "/inHospitalOrder.htm", so its URL is the static baseUrl followed by
 * that path.
 */
package base.app.service.net.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：住院费用清单
 */
public class InHospitalOrderTask extends RequestBase{
    public InHospitalOrderTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/inHospitalOrder.htm");
    }
}
