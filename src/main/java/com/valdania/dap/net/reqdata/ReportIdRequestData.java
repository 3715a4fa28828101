/*
 * Builds a request for one report by appending reportId to BaseReqData's pairs.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class ReportIdRequestData extends BaseReqData
{
    private String reportId;
    
    public String getReportId()
    {
        return reportId;
    }
    
    public List<NameValuePair> buildRequestData()
    {
        List<NameValuePair> queryDatas = super.buildRequestData();
        // The id is appended without a null check, so an unset id is still sent as a pair.
        queryDatas.add(new NameValuePair("reportId", reportId));
        return queryDatas;
    }
    
    public void setReportId(String reportId)
    {
        this.reportId = reportId;
    }
    
}
