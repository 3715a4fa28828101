/*
 * Points a RequestBase at "/doctorDeptList.htm", so its URL is the static baseUrl followed by that
 * path.
 */
package api.client.net.data.task;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：搜索医生和科室
 */
public class DoctorDeptListTask extends RequestBase{
    public DoctorDeptListTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/doctorDeptList.htm");
    }
}
