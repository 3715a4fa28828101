/*
 * Builds a request that adds patientId to BaseReqData's pairs when it is set.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

public class PatientIdRequestData extends BaseReqData
{
    private String patientId;
    
    public List<NameValuePair> buildRequestData(){
        List<NameValuePair> queryDatas = super.buildRequestData();
        // When StrUtil.isNull rejects patientId, only the base pairs are sent.
        if(!StrUtil.isNull(patientId)){
        	queryDatas.add(new NameValuePair("patientId", patientId));
        }
        return queryDatas;
    }
}
