/*
 * Builds the query parameters for an area from an area type and an area code.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.net.RequestData;

import java.util.LinkedList;
import java.util.List;

public class AreaRequestData extends RequestData
{
    private String  areaType;
    private String  areaCode;
    public void setAreaCode(String areaCode)
    {
        this.areaCode = areaCode;
    }
    public void setAreaType(String areaType)
    {
        this.areaType = areaType;
    }
    
    public List<NameValuePair> buildRequestData(){
        // A fresh list is started instead of calling a superclass builder. The request therefore
        // carries exactly two pairs, areaType then areaCode, even when either one is unset.
        List<NameValuePair> queryDatas = new LinkedList<NameValuePair>();
        queryDatas.add(new NameValuePair("areaType", areaType));
        queryDatas.add(new NameValuePair("areaCode", areaCode));
        return queryDatas;
    }
}
