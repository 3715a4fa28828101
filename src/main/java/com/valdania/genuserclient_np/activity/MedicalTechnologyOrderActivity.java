/*
 * Lets the user pick a patient and then opens that patient's test report page in a web view
 * activity. Tapping the patient row starts PatientListActivity for a result, and onActivityResult
 * stores the returned PatientInfo and shows its name on the row. The select button then branches
 * on searchMode: with 0 it builds the outpatient report URL from the card number at once; with any
 * other value it first sends a records request and builds the inpatient URL from the reply in
 * onRequestResult. patientInfo and searchMode carry @Persistence so the base class's DataSaver can
 * keep them.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valdania.dap.net.reqdata.PatientDateRangeRequestData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.ViewTextLabelArrow;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.ToastUtil;

import app.base.net.api.request.PatientRecordsCallback;
import app.net.response.InHospitalSummaryResponse;

/**
 * 检验报告类
 */
public class MedicalTechnologyOrderActivity extends NewBaseActivity implements
        View.OnClickListener {

    private ViewTextLabelArrow patientArrowView;
    /**
     * Request code 0 links the patient list launch to its result; onClick and onActivityResult
     * must use the same value.
     */
    private int REQUEST_PATIENT_SELECT = 0;
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private PatientInfo patientInfo;
    @Persistence
    int searchMode;

    /**
     * 报告请求
     *
     * @param patientId
     */
    private void requestReportByPatientId(String patientId) {
        PatientDateRangeRequestData r1 = new PatientDateRangeRequestData();
        r1.setPatientId(patientId);
        // Passes 365 to DateTimeUtil.getLastDate to build the start of the requested range, while
        // the end date is left as an empty string.
        r1.setStartDate(DateTimeUtil.getLastDate(365));
        r1.setEndDate("");
        // The reply is not handled here; the delegate delivers it to onRequestResult, which either
        // shows the no-data toast or opens the inpatient report.
        delegate.startTrackedRequest(new PatientRecordsCallback(delegate), r1, true);
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_medical_tech_order);
        patientArrowView = (ViewTextLabelArrow) findViewById(R.id.vPatient);
        patientArrowView.setText(getString(R.string.text_no_patient));
        patientArrowView.setOnClickListener(this);
        ((TextView) findViewById(R.id.btnSelect)).setOnClickListener(this);
        ((RadioGroup) findViewById(R.id.rgOrderType))
                .setOnCheckedChangeListener(new OrderTypeCheckListener(MedicalTechnologyOrderActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is accepted for request code 0, whatever resultCode is; a null
        // Intent leaves the earlier patient and its label unchanged.
        if (requestCode == REQUEST_PATIENT_SELECT && data != null) {
            patientInfo = data.getParcelableExtra("patientInfo");
            patientArrowView.setText(patientInfo.getName());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.vPatient) {
            Intent intent = new Intent(this, PatientListActivity.class);
            // Passes flag value 1 to the patient list; what that value changes is decided inside
            // PatientListActivity.
            intent.putExtra(PatientListActivity.activityFlagExtra, 1);
            startActivityForResult(intent, REQUEST_PATIENT_SELECT);
        } else if (id == R.id.btnSelect) {
            // Without a selected patient neither branch has a card number or id to work with, so
            // only a toast is shown.
            if (patientInfo == null) {
                ToastUtil.shortShow(this, R.string.text_no_patient_selected);
            } else {
                if (searchMode == 0) {
                    openReportUrl(AppConfig2.checkOutpatientUrl + this.patientInfo.getCardNo());
                } else {
                    requestReportByPatientId(this.patientInfo.getId());
                }
            }
        }
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.left_back);
    }

    private void openReportUrl(String reportUrl) {
        Intent intent = new Intent(this, Html5ViewActivityEx.class);
        LogUtil.d("reportUrl = ", reportUrl);
        intent.putExtra(Html5ViewActivity.URL_FLAG_EXTRA, reportUrl);
        intent.putExtra(Html5ViewActivity.TITLE_EXTRA, getResources().getString(R.string.report_title));
        startActivity(intent);
    }

    @Override
    protected void onRequestResult(RequestData request, HttpResponseResult result) {
        super.onRequestResult(request, result);
        // 检验单
        InHospitalSummaryResponse data = new InHospitalSummaryResponse();
        data.setShowToast(false);
        // Toasts are turned off before parsing, so a reply that handleResponse rejects ends here
        // with no message; a count of 0 shows the no-data toast instead of opening a page.
        if (data.handleResponse(this, result)) {
            if (data.getCount() == 0)
                ToastUtil.shortShow(this, R.string.text_no_data);
            else
                openReportUrl(AppConfig2.checkInpatientUrl + data.getHosPatientId());
        }
    }

}
