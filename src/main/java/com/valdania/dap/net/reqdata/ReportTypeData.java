/*
 * Extends the base parameters with one report type pair, which is added even when no type was set.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class ReportTypeData extends BaseReqData {
    @Override
    public List<NameValuePair> buildRequestData() {
        final List<NameValuePair> params = super.buildRequestData();
        params.add(new NameValuePair("reportType", reportType));
        return params;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    private String reportType;
}
