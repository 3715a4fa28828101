/*
 * Points a RequestBase at "/outpatientCost.htm", so its URL is the static baseUrl followed by that
 * path.
 */
package base.app.service.net.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：门诊费用
 */
public class OutpatientCostTask extends RequestBase{
    public OutpatientCostTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/outpatientCost.htm");
    }
}
