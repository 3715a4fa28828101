/*
 * Binds the department detail query to the "/queryDeptInfo.htm" path, using RequestBase's
 * constructor that takes no server.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：获取科室详细信息
 */
public class QueryDeptInfoRequest extends RequestBase{
    public QueryDeptInfoRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, "/queryDeptInfo.htm");
    }
}
