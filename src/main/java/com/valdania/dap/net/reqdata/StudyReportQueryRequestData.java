/*
 * Builds the query for a study report from hosId, reportType, searchId, examinType and studyPk.
 * These pairs are appended after BaseReqData's pairs.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class StudyReportQueryRequestData extends BaseReqData
{
    private String examinType;
    private String hosId;
    
    private String studyPk;
    private String reportType;
    private String searchId;
    
    public void setExaminType(String examinType)
    {
        this.examinType = examinType;
    }
    
    public void setHosId(String hosId)
    {
        this.hosId = hosId;
    }
    
    public List<NameValuePair> buildRequestData() {
        List<NameValuePair> requestData = super.buildRequestData();
        
        // All five are appended with no null check, in the order hosId, reportType, searchId,
        // examinType, studyPk, which differs from the order of the fields.
        requestData.add(new NameValuePair("hosId", hosId));
        requestData.add(new NameValuePair("reportType", reportType));
        requestData.add(new NameValuePair("searchId", searchId));
        requestData.add(new NameValuePair("examinType", examinType));
        requestData.add(new NameValuePair("studyPk", studyPk));
        
        return requestData;
    }
    
    public void setReportType(String reportType)
    {
        this.reportType = reportType;
    }
    public void setSearchId(String searchId)
    {
        this.searchId = searchId;
    }
    /**
     * As with the other setters, only the value present when buildRequestData runs is sent.
     */
    public void setStudyPk(String studyPk)
    {
        this.studyPk = studyPk;
    }
}
