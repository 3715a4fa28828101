/*
 * Binds "/doctorSchedule.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：医生排班
 */
public class DoctorScheduleTask extends RequestBase{
    public DoctorScheduleTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/doctorSchedule.htm");
    }
}
