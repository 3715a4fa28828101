/*
 * Builds the request parameters for a lookup by hospital and access number. The two pairs are
 * appended to the list that BaseReqData builds.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class AccessNumberRequestData extends BaseReqData
{
    private String accessNumber;
    private String hosId;
    
    public void setAccessNumber(String accessNumber)
    {
        this.accessNumber = accessNumber;
    }
    
    public void setHosId(String hosId)
    {
        this.hosId = hosId;
    }
    
    public List<NameValuePair> buildRequestData() {
        List<NameValuePair> requestData = super.buildRequestData();
        
        // Both pairs are appended without a null check, hosId first and then accessNumber.
        requestData.add(new NameValuePair("hosId", hosId));
        requestData.add(new NameValuePair("accessNumber", accessNumber));
        
        return requestData;
    }
}
