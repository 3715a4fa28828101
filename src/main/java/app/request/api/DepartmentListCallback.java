/*
 * Binds "/departmentList.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：医院科室列表
 */
public class DepartmentListCallback extends RequestBase{
    public DepartmentListCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/departmentList.htm");
    }
}
