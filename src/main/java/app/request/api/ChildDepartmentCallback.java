/*
 * Binds "/childDepartment.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：下级科室列表
 */
public class ChildDepartmentCallback extends RequestBase{
    public ChildDepartmentCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/childDepartment.htm");
    }
}
