/*
 * Adapts the parent search form to case documents. It hides the access number, patient id and
 * parameter fields, shows a case type picker, and opens CaseDocumentActivity with the chosen
 * criteria. On start it requests the list of case types, which arrive in onRequestResult and
 * become the picker's choices. Input is accepted when at least one criterion is set and any date
 * range has both ends in order. The two date fields are relabelled and feed the begin and end of
 * the query.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.request.api.ExamineTypeListRequest;
import app.net.response.ExamineTypeResponse;

import com.valdania.dap.metadata.QueryParams;
import com.valdania.dap.net.reqdata.ReportTypeData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.views.ViewTextLabelArrow;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.CheckItem;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;
import com.my.androidlib.widget.ViewDialog;

import java.util.ArrayList;

public class CaseDocumentSearchActivity extends DicomCloudSearchActivity {

    /**
     * Opens the case type dialog; its trimmed text becomes the modality filter.
     */
    ViewTextLabelArrow caseTypeView;
    /**
     * Filled from the type list response and marked for saving across recreation.
     */
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<CheckItem> caseTypes;

    @Override
    protected void setupLayout() {
        // The parent must build its views first, because the fields hidden below belong to it.
        super.setupLayout();
        caseTypeView = (ViewTextLabelArrow) findViewById(R.id.case_type);

        accessNumberInput.setVisibility(View.GONE);
        paramsContainer.setVisibility(View.GONE);
        patientIdInput.setVisibility(View.GONE);
        caseTypeView.setVisibility(View.VISIBLE);

        // Clicks go to this activity's onClick, which also passes them on to the parent.
        caseTypeView.setOnClickListener(this);
    }

    /**
     * Builds the query from the form and opens the result list; the case type text is sent as the
     * modalities value.
     */
    @Override
    protected void openResults() {
        QueryParams queryParams = new QueryParams();
        queryParams.setPatientName(patientNameInput.getTrimText());
        queryParams.setBeginDate(startDate);
        queryParams.setEndDate(endDate);
        queryParams.setModalities(caseTypeView.getTrimText());

        Intent intent =new Intent(this, CaseDocumentActivity.class);
        intent.putExtra(CaseDocumentActivity.EXTRA_QUERY_PARAMS, queryParams);
        startActivity(intent);
    }

    @Override
    protected boolean validateInput() {
        // At least one of case type, patient name, start date or end date must be filled in.
        if (StrUtil.isNull(caseTypeView.getTrimText())
                && StrUtil.isNull(patientNameInput.getTrimText())
                && StrUtil.isNull(startDate)
                && StrUtil.isNull(endDate)) {
            ToastUtil.shortShow(this, R.string.toast_at_least_one);
            return false;
        }
        // A null result from checkDateRange would let the input pass, but this override returns a
        // non-null value on every path.
        Boolean dateIsValid = checkDateRange();
        if (dateIsValid != null) {
            return dateIsValid;
        }
        return true;
    }

    @Nullable
    @Override
    protected Boolean checkDateRange() {
        if (StrUtil.isNull(startDate)
                && StrUtil.isNull(endDate)) {
            return true;
        }
        if (!StrUtil.isNull(startDate) && !StrUtil.isNull(endDate)) {
            long start = DateTimeUtil.stringTime2Long2(startDate);
            long end = DateTimeUtil.stringTime2Long2(endDate);
            if (end < start) {
                ToastUtil.shortShow(this, R.string.toast_in_out_date_err);
                return false;
            }
            return true;
        }
        ToastUtil.shortShow(this, R.string.toast_choose_in_out_time);
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Shows the case types in a dialog whose choice is handled by
        // CaseDocumentSearchDialogListener.
        if (v.getId() == R.id.case_type) {
            ViewDialog dialog=new ViewDialog(this);
            dialog.showDialog(caseTypes);
            dialog.setOnEventListener(new CaseDocumentSearchDialogListener(this));
        }
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftTitle(R.string.title_search_condition);
        // Case types are fetched for report type 2, the same report type the case document list
        // requests.
        requestCaseTypes("2");
        checkTimeStartView.setLeftText(R.string.label_name_in_hos_date);
        checkTimeEndView.setLeftText(R.string.label_name_out_hos_date);
    }

    private void requestCaseTypes(String reportType) {
        if (isIdle()) {
            ReportTypeData reqData=new ReportTypeData();
            reqData.setReportType(reportType);
            // The request type is the numeric report type, here 2.
            reqData.setType(Integer.parseInt(reportType));
            delegate.startRequest(new ExamineTypeListRequest(delegate), reqData, true, true);
        }
    }

    /**
     * Every result is treated as the type list response, whatever its request type, and a failed
     * one closes the screen.
     */
    @Override
    protected void onRequestResult(RequestData reqData, HttpResponseResult rslt) {
        super.onRequestResult(reqData, rslt);
        ExamineTypeResponse response = new ExamineTypeResponse();
        if (response.handleResponse(this, rslt)) {
            // Rebuilds the choices from scratch, with each item's id being its position as a
            // string; two types become ids 0 and 1.
            caseTypes = new ArrayList<CheckItem>();
            // imageTypes is a parent field and is also replaced here.
            imageTypes = response.getExamineTypes();
            if (!imageTypes.isEmpty()) {
                for (int i = 0; i < imageTypes.size(); i++) {
                    CheckItem ci = new CheckItem();
                    ci.setId(String.valueOf(i));
                    ci.setContent(imageTypes.get(i));
                    caseTypes.add(ci);
                }
            }
        } else {
            finish();
        }
    }
}
