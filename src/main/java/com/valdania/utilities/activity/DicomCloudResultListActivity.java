/*
 * Runs the study list query with search criteria taken from a QueryParams intent extra. It reuses
 * the parent's list display and its handling of every reply type.
 */
package com.valdania.utilities.activity;

import android.os.Bundle;

import app.request.api.CaseDocumentListTask;

import com.valdania.dap.metadata.QueryParams;
import com.valdania.dap.net.reqdata.ReportSearchReqData;
import com.valdania.lzbaseapp.R;

public class DicomCloudResultListActivity extends DicomCloudListActivity {

    /**
     * The key joins the simple class name and "QueryParam" with no separator.
     */
    public static final String QUERY_PARAM_EXTRA = DicomCloudResultListActivity.class.getSimpleName() + "QueryParam";

    /**
     * Sends the same fixed fields as the parent plus the access number, modality, patient name,
     * patient id and date range from queryParams. queryParams must be set first.
     */
    @Override
    protected void loadStudies() {
        if(isIdle()) {
            ReportSearchReqData data = new ReportSearchReqData();
            data.setReportType("3");
            data.setLastId("0");
            data.setDirection(String.valueOf(1));
            data.setAccessNumber(queryParams.getAccessNumber());
            data.setExamineType(queryParams.getModalities());
            data.setPatientName(queryParams.getPatientName());
            data.setPatientId(queryParams.getPatientId());
            data.setStartDateStr(queryParams.getBeginDate());
            data.setEndDateStr(queryParams.getEndDate());
            data.setType(1);
            data.setPageSize("10000");
            delegate.startRequest(new CaseDocumentListTask(delegate), data, true, true);
        }
    }

    private QueryParams queryParams;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // super.onInitialize is not called, so the parent's toolbar setup and initial load do not
        // run and the toolbar is set up here.
        toolbar.setLeftArrow(R.mipmap.backwhite_all);
        toolbar.setRightImgVisible(false);
        toolbar.setLeftTitle(R.string.label_search_result);
        // Query params are read on every start, as a refresh needs them. A restored instance
        // shows the persisted studies without sending a request.
        queryParams = getIntent().getParcelableExtra(QUERY_PARAM_EXTRA);
        // A fresh start loads only when no studies are held yet.
        if(savedInstanceState == null) {
            if(studies == null || studies.isEmpty()) {
                loadStudies();
            }
        }else{
            listView.showData(studies, false);
        }
    }

}
