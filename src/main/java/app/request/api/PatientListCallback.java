/*
 * Binds "/patientList.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：就诊人列表
 */
public class PatientListCallback extends RequestBase{
    public PatientListCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/patientList.htm");
    }
}
