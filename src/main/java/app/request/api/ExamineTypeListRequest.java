/*
 * Binds the image type list query to the "/security/examineTypeList.htm" path on
 * ServerConfig.securityServer, with the caller's listener.
 */
package app.request.api;

import com.valdania.dap.metadata.ServerConfig;
import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：获取影像类型列表
 */
public class ExamineTypeListRequest extends RequestBase{
    public ExamineTypeListRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, ServerConfig.securityServer, "/security/examineTypeList.htm");

    }
}
