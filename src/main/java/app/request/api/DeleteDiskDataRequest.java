/*
 * Binds disk data deletion to the "/security/delDiskData.htm" path on ServerConfig.securityServer,
 * and hands the caller's listener to RequestBase.
 */
package app.request.api;

import com.valdania.dap.metadata.ServerConfig;
import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：删除硬盘数据
 */
public class DeleteDiskDataRequest extends RequestBase{
    public DeleteDiskDataRequest(HttpRequestTask.OnResponseListener listener){
        super(listener, ServerConfig.securityServer, "/security/delDiskData.htm");

    }
}
