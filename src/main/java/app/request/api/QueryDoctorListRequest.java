/*
 * Binds the doctor list query to the "/queryDoctorList.htm" path, using RequestBase's constructor
 * that takes no server.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：获取医生列表
 */
public class QueryDoctorListRequest extends RequestBase{
    public QueryDoctorListRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/queryDoctorList.htm");
    }
}
