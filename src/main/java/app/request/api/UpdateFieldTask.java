/*
 * Requests baseUrl plus "/updateField.htm"; RequestBase builds the URL.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：地区列表（省、市、区）
 */
public class UpdateFieldTask extends RequestBase{
    public UpdateFieldTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/updateField.htm");
    }
}
