/*
 * Shows a laboratory test report. On first creation the identifying ConResults comes from the
 * launch intent, loadReport sends an inspection query built from its hospital and search ids, and
 * onRequestResult passes a parsed Report to showReport or shows the response message as a toast.
 * setupLayout binds every view before showReport uses them. showReport numbers the indicator rows,
 * relabels rows of list type "3" with the clinic name, hands them to the report panel, and fills
 * the patient, sample, time and staff fields, each as a localized label followed by its value.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.net.response.ReportResponse;
import app.request.api.LisReportCallback;

import com.valdania.dap.metadata.ConResults;
import com.valdania.dap.metadata.Report;
import com.valdania.dap.metadata.TestIndicator;
import com.valdania.dap.net.reqdata.InspectionReqData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.utilities.view.TestReportPanel;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.ToastUtil;

import java.util.ArrayList;

public class LisReportDetailActivity extends NewBaseActivity {

    /**
     * Intent extra key for the ConResults; the class-name prefix keeps it distinct from other
     * extras.
     */
    public static final String REPORT_KEY =
            LisReportDetailActivity.class.getName() + ".report";

    private ScrollView scrollView;
    private TestReportPanel reportPanel;

    private TextView nameView;
    private TextView sexView;
    private TextView ageView;
    private TextView clinicNameView;
    private TextView clinicNumberView;
    private TextView clinicNumView;
    private TextView sampleTypeView;
    private TextView typeNumberView;

    private TextView collectTimeView;
    private TextView testTimeView;
    private TextView inspectionTimeView;
    private TextView reportTimeView;

    private TextView inspectionDocView;
    private TextView inspectionPersonView;
    private TextView examinePersonView;

    private TextView reportNameView;
    private TextView departNameView;

    private TextView tipMsgView;
    private TextView tipMsg2View;

    /**
     * Marked for persistence as a parcelable, which is why onInitialize reads the intent only when
     * there is no saved state.
     */
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private ConResults conResults;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.backwhite_all);
        // On recreation the intent is not read, and conResults keeps whatever value it holds at
        // this point.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            conResults = intent.getParcelableExtra(REPORT_KEY);
        }
        // conResults must be non-null here, since loadReport reads its ids directly.
        loadReport(conResults);

    }

    @Override
    protected void setupLayout() {
        // The views are looked up once, right after the layout is set, so showReport can use the
        // fields without further lookups.
        setContentView(R.layout.activity_lis_report_detail);
        reportPanel = (TestReportPanel) findViewById(R.id.trp_reportitem);
        scrollView = (ScrollView) findViewById(R.id.sl_content);

        nameView = (TextView) findViewById(R.id.tv_name);
        sexView = (TextView) findViewById(R.id.tv_sex);
        ageView = (TextView) findViewById(R.id.tv_age);
        clinicNameView = (TextView) findViewById(R.id.tv_clinic_name);
        clinicNumberView = (TextView) findViewById(R.id.tv_clinic_number);
        clinicNumView = (TextView) findViewById(R.id.tv_clinic_num);
        sampleTypeView = (TextView) findViewById(R.id.tv_sample_type);
        collectTimeView = (TextView) findViewById(R.id.tv_cj_time);
        testTimeView = (TextView) findViewById(R.id.tv_sy_time);
        inspectionTimeView = (TextView) findViewById(R.id.tv_jc_time);
        reportTimeView = (TextView) findViewById(R.id.tv_report_time);

        inspectionDocView = (TextView) findViewById(R.id.tv_inspection_doc);
        inspectionPersonView = (TextView) findViewById(R.id.tv_inspection_person);
        examinePersonView = (TextView) findViewById(R.id.tv_examine_person);

        reportNameView = (TextView) findViewById(R.id.tv_test_report_name);
        departNameView = (TextView) findViewById(R.id.tv_depart_name);

        tipMsgView = (TextView) findViewById(R.id.tv_tipMsg);
        typeNumberView = (TextView) findViewById(R.id.tv_type_number);
        tipMsg2View = (TextView) findViewById(R.id.tv_tipMsg2);
    }

    private void loadReport(ConResults results) {
        // Nothing is requested while isIdle() returns false.
        if (isIdle()) {
            InspectionReqData reqData = new InspectionReqData();
            reqData.setHosId(results.getHosId());
            reqData.setInspectionId(results.getSearchId());
            delegate.startRequest(new LisReportCallback(delegate), reqData, true, true);
        }
    }

    @Override
    protected void onRequestResult(RequestData requestData,
                                   HttpResponseResult httpResponseResult) {
        super.onRequestResult(requestData, httpResponseResult);
        // The result is handled without any check of the request type; the only request issued in
        // this class comes from loadReport.
        ReportResponse response = new ReportResponse();
        if (response.handleResponse(this,httpResponseResult)) {
            showReport(response.getReport());
        } else {
            // On failure the screen keeps its previous content, and only the response message is
            // shown.
            ToastUtil.shortShow(this, response.getMessage());
        }
    }

    private void showReport(Report report) {
        if (report != null) {
            scrollView.setVisibility(View.VISIBLE);

            ArrayList<TestIndicator> testIndicator = report.getTestIndicator();
            // A null or empty list hides the panel instead of giving it rows.
            if (testIndicator != null && testIndicator.size() > 0) {
                // Rows are numbered from 1 in list order, so three indicators get 1, 2 and 3. This
                // must happen before setIndicators so that the panel receives the numbers.
                for (int i = 0; i < testIndicator.size(); i++) {
                    testIndicator.get(i).setNo(i + 1);
                }
                // group rows are labelled with the clinic name
                for (int i = 0; i < testIndicator.size(); i++) {
                    // The list type is compared as a string: only "3" matches, and getListType
                    // must be non-null.
                    if (testIndicator.get(i).getListType().equals("3")) {
                        testIndicator.get(i).setName(report.getClinicName());
                    }
                }
                reportPanel.setIndicators(testIndicator);
            } else {
                reportPanel.setVisibility(View.GONE);
            }
            nameView.setText(String.format("%s%s", getResources().getString(R.string.label_name_in_report), report.getPatientname()));
            // Only "1" selects the male label; any other value selects the other label.
            if (report.getPatientSex().equals("1")) {
                sexView.setText(getResources().getString(R.string.label_sex_boy_in_report));
            } else {
                sexView.setText(getResources().getString(R.string.label_sex_gril_in_report));
            }
            ageView.setText(String.format("%s%s", getResources().getString(R.string.label_age_in_report), report.getPatientAge()));
            clinicNameView.setText(report.getClinicName());
            clinicNumberView.setText(String.format("%s%s", getResources().getString(R.string.label_report_no_in_report), report.getReportNum()));

            sampleTypeView.setText(String.format("%s%s", getResources().getString(R.string.label_sample_type_in_report), report.getSampleType()));
            collectTimeView.setText(String.format("%s%s", getResources().getString(R.string.label_cj_type_in_report), DateTimeUtil.dateTime2Str(report.getCjTime())));
            testTimeView.setText(String.format("%s%s", getResources().getString(R.string.label_sy_type_in_report), DateTimeUtil.dateTime2Str(report.getSyTime())));
            inspectionTimeView.setText(String.format("%s%s", getResources().getString(R.string.label_jc_type_in_report), DateTimeUtil.dateTime2Str(report.getJcTime())));

            reportTimeView.setText(String.format("%s%s", getResources().getString(R.string.label_bg_type_in_report), DateTimeUtil.dateTime2Str(report.getReportTime())));
            inspectionDocView.setText(String.format("%s%s", getResources().getString(R.string.label_inspection_doc_in_report), report.getInspectionDoc()));
            inspectionPersonView.setText(String.format("%s%s", getResources().getString(R.string.label_inspection_person_in_report), report.getCheckPerson()));
            examinePersonView.setText(String.format("%s%s", getResources().getString(R.string.label_examine_person_in_report), report.getExamplePerson()));

            reportNameView.setText(getResources().getString(R.string.label_test_report_in_report));
            departNameView.setText(String.format("%s%s", getResources().getString(R.string.label_depart_in_report), report.getDepartName()));

            // The two branches differ only in the label, and both show getClinicNumber: "1"
            // selects the clinic label and any other value the hospital label.
            if (report.getClinicFlag().equals("1")) {
                clinicNumView.setText(String.format("%s%s", getResources().getString(R.string.label_clinic_num_in_report), report.getClinicNumber()));
            } else {
                clinicNumView.setText(String.format("%s%s", getResources().getString(R.string.label_hos_num_in_report), report.getClinicNumber()));
            }
            typeNumberView.setText(String.format("%s%s", getResources().getString(R.string.label_sample_num_in_report), report.getReportSmallNum()));

            // The resource is a format string whose placeholder receives the tip message. The
            // result is then parsed as HTML, so markup in either part is rendered.
            String string = resources.getString(R.string.label_msg_report_tip);
            tipMsgView.setText(Html.fromHtml(String.format(string, report.getTipMsg())));
            tipMsg2View.setText(Html.fromHtml(getResources().getString(R.string.label_msg_tip)));

        } else {
            // INVISIBLE rather than GONE keeps the scroll view's space in the layout while hiding
            // all report content.
            scrollView.setVisibility(View.INVISIBLE);
        }
    }


}
