/*
 * A search form for RIS and LIS reports built on DicomCloudSearchActivity. It hides the patient id
 * input, relabels the access number input and adds a query type selector with two choices: id "1"
 * for check reports and id "0" for test reports. validateInput requires at least one criterion and
 * then defers to the base date range check. openResults packs the inputs into QueryParams and
 * starts MyCloudRisAndLisResultActivity with the chosen reportType. Examine types for the image
 * type panel are loaded through requestImageTypes.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.net.response.ExamineTypeResponse;
import app.request.api.ExamineTypeListRequest;

import com.valdania.dap.metadata.QueryParams;
import com.valdania.dap.net.reqdata.ReportTypeData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.views.ViewTextLabelArrow;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.CheckItem;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;
import com.my.androidlib.widget.ViewDialog;

import java.util.ArrayList;

public class MyCloudRisAndLisSearchActivity extends DicomCloudSearchActivity {

    /**
     * The ids "1" and "0" match the reportType values and the server's report type strings.
     */
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<CheckItem> reportTypeItems;

    ViewTextLabelArrow queryTypeLabel;

    TextView imageTypeLabel;

    /**
     * 1 for check reports (the fresh-start default) and 0 for test reports. It is sent to the
     * result screen under actTypeExtraKey.
     */
    @Persistence
    int reportType;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        imageTypeLabel = (TextView) findViewById(R.id.image_type_label);
        queryTypeLabel = (ViewTextLabelArrow) findViewById(R.id.vtla_query_type);
        // The label text is an HTML string resource, rendered through Html.fromHtml.
        queryTypeLabel.setLeftText(Html.fromHtml(getResources().getString(R.string.label_query_type_html)));
        queryTypeLabel.setVisibility(View.VISIBLE);
        patientIdInput.setVisibility(View.GONE);
        accessNumberInput.setLabel(R.string.label_number);
        queryTypeLabel.setOnClickListener(this);

        reportTypeItems = new ArrayList<>();
        CheckItem item1 = new CheckItem();
        item1.setId("1");
        item1.setContent(resources.getString(R.string.title_act_check_report));
        reportTypeItems.add(item1);
        CheckItem item2 = new CheckItem();
        item2.setId("0");
        item2.setContent(resources.getString(R.string.title_act_test_report));
        reportTypeItems.add(item2);
    }

    /**
     * startDate and endDate come from the base class and go into QueryParams without change, like
     * the trimmed text inputs.
     */
    @Override
    protected void openResults() {
        QueryParams queryParams = new QueryParams();
        queryParams.setAccessNumber(accessNumberInput.getTrimText());
        queryParams.setPatientName(patientNameInput.getTrimText());
        queryParams.setBeginDate(startDate);
        queryParams.setEndDate(endDate);
        queryParams.setModalities(imageTypePanel.getSelectedImageTypes());
        Intent intent = new Intent(this, MyCloudRisAndLisResultActivity.class);
        intent.putExtra(MyCloudRisAndLisResultActivity.queryParamExtraKey, queryParams);
        intent.putExtra(MyCloudRisAndLisResultActivity.actTypeExtraKey, reportType);
        startActivity(intent);
    }

    /**
     * Fails with a toast only when all five criteria are empty, so filling in a single patient
     * name is enough. checkDateRange returns null when it has no verdict, which counts as valid.
     */
    @Override
    protected boolean validateInput() {
        if (StrUtil.isNull(accessNumberInput.getTrimText())
                && StrUtil.isNull(patientNameInput.getTrimText())
                && StrUtil.isNull(startDate)
                && StrUtil.isNull(endDate)
                && StrUtil.isNull(imageTypePanel.getSelectedImageTypes())) {
            ToastUtil.shortShow(this, R.string.toast_at_least_one);
            return false;
        }
        Boolean isvalid = checkDateRange();
        if (isvalid != null) return isvalid;
        return true;
    }

    /**
     * The base class handles its own views first. The query type label opens a choice dialog whose
     * selection goes to CaseTypeDialogListener.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.vtla_query_type) {
            ViewDialog queryTypeDialog = new ViewDialog(this);
            queryTypeDialog.showDialog(reportTypeItems);
            queryTypeDialog.setOnEventListener(new CaseTypeDialogListener(this));
        }
    }

    /**
     * On restore only the query type label is rebuilt from the persisted reportType;
     * imageTypeLabel is not set here.
     */
    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // Set toolbar.
        toolbar.setLeftTitle(R.string.title_search_condition);
        if (savedInstanceState == null) {
            reportType = 1;
            queryTypeLabel.setText(R.string.title_act_check_report);
            imageTypeLabel.setText(R.string.label_name_report_type);
        } else {
            if (reportType == 1) {
                queryTypeLabel.setText(R.string.title_act_check_report);
            } else {
                queryTypeLabel.setText(R.string.title_act_test_report);
            }
        }

    }

    /**
     * The same string serves as both the report type and the request type through
     * Integer.parseInt, so "1" gives type 1 and "0" gives type 0. A non-numeric string throws
     * NumberFormatException.
     */
    void requestImageTypes(String type) {
        if (isIdle()) {
            ReportTypeData requestData = new ReportTypeData();
            requestData.setReportType(type);
            requestData.setType(Integer.parseInt(type));
            delegate.startTrackedRequest(new ExamineTypeListRequest(delegate), requestData, true);
        }
    }

    /**
     * Every result reaching this method is parsed as an examine type list without checking the
     * request type. On success it fills the panel, shows the parameter container and switches the
     * label to the LIS type text.
     */
    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult result) {
        super.onRequestResult(requestData, result);
        ExamineTypeResponse response = new ExamineTypeResponse();
        if (response.handleResponse(this, result)) {
            imageTypes = response.getExamineTypes();
            imageTypePanel.setImageTypeList(imageTypes);
            paramsContainer.setVisibility(View.VISIBLE);
            imageTypeLabel.setText(R.string.label_lis_type);
        }
    }
}
