/*
 * Sends the hosIds string as a single pair, appended after the pairs that BaseReqData builds, with
 * no check for null.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class HospitalIdsRequestData extends BaseReqData
{
    private String hosIds;

    public void setHosIds(String hosIds)
    {
        this.hosIds = hosIds;
    }
    
    public List<NameValuePair> buildRequestData() {
        List<NameValuePair> requestData = super.buildRequestData();

        requestData.add(new NameValuePair("hosIds", hosIds));

        return requestData;
    }
}
