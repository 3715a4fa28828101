/*
 * Requests baseUrl plus "/cloudAuth.htm"; RequestBase builds the URL.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：医院云胶片授权
 */
public class CloudAuthTask extends RequestBase{
    public CloudAuthTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/cloudAuth.htm");
    }
}
