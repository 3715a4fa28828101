/*
 * Points a RequestBase at "/scheduleQuery.htm", so its URL is the static baseUrl followed by that
 * path.
 */
package base.app.service.net.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：号源查询
 */
public class ScheduleQueryTask extends RequestBase{
    public ScheduleQueryTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/scheduleQuery.htm");
    }
}
