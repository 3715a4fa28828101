/*
 * Targets "/patientRecords.htm" under baseUrl, which RequestBase reads when the request is built,
 * not here.
 */
package app.base.net.api.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：就诊人住院记录
 */
public class PatientRecordsCallback extends RequestBase{
    public PatientRecordsCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/patientRecords.htm");
    }
}
