/*
 * Loads one examination report from the server and fills a scrolling detail screen with it, or
 * shows a tip view when nothing can be shown. onInitialize picks one of two queries. Without an
 * order id it builds a lookup from a ConResults passed in the intent; with one it looks the report
 * up by order id and report id. Both requests go through the delegate, and onRequestResult tells
 * them apart by request type 1, parses the matching response, stores the report in the persisted
 * field and calls showReport. Every result branch either calls showReport or swaps the scroll
 * container for the tip view.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.request.api.ReportByIdCallback;
import app.request.api.ReportByResultsCallback;
import app.net.response.ConsultResultResponse;
import app.net.response.ReportDetailResponse;

import com.valdania.dap.metadata.ConResults;
import com.valdania.dap.net.reqdata.OrderReportReqData;
import com.valdania.dap.net.reqdata.StudyReportQueryRequestData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;

/**
 * 检验报告
 */
public class RisReportDetailActivity extends NewBaseActivity {

    /**
     * Parcelable ConResults used to build the results query when no order id is passed.
     */
    public static final String EXTRA_REPORT = RisReportDetailActivity.class.getName() + ".report";

    /**
     * When this extra is present, the report is fetched by order id and report id instead of being
     * built from EXTRA_REPORT.
     */
    public static final String EXTRA_ORDER_ID = RisReportDetailActivity.class.getName() + ".orderId";

    public static final String EXTRA_REPORT_ID = RisReportDetailActivity.class.getName() + ".reportId";

    /**
     * 姓名
     */
    private TextView nameView;

    /**
     * 年龄
     */
    private TextView ageView;

    /**
     * 性别
     */
    private TextView genderView;

    /**
     * 检验号
     */
    private TextView checkNumberView;

    /**
     * 病历号
     */
    private TextView patientIdView;

    /**
     * 就诊号
     */
    private TextView clinicNumberView;

    /**
     * 申请医生
     */
    private TextView applyDoctorView;

    /**
     * 病床
     */
    private TextView patientBedView;

    /**
     * 检验地点
     */
    private TextView checkPlaceView;

    /**
     * 检验时间
     */
    private TextView checkTimeView;

    /**
     * 检验所见
     */
    private TextView imageDesContentView;

    /**
     * 检验建议
     */
    private TextView checkAdviceContentView;

    /**
     * 报告医生
     */
    private TextView reportDoctorView;

    /**
     * 报告时间
     */
    private TextView reportTimeView;
    /**
     * 审核人
     */
    private TextView checkDoctorView;

    /**
     * 报告说明
     */
    private TextView reportStatementView;

    /**
     * Last loaded report, stored as a Parcelable; onInitialize redraws it directly on recreation
     * instead of sending a new request.
     */
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private ConResults report;

    @Persistence
    private String orderId;

    @Persistence
    private String reportId;

    /**
     * Builds the results query from the fields of the given ConResults and tags it with type 1,
     * which onRequestResult uses to parse it as a ConsultResultResponse. Nothing is sent unless
     * isIdle() returns true.
     */
    private void requestReportByResults(ConResults result) {
        if (isIdle()) {
            StudyReportQueryRequestData request = new StudyReportQueryRequestData();
            request.setHosId(result.getHosId());
            request.setReportType(result.getReportType());
            request.setSearchId(result.getSearchId());
            request.setExaminType(result.getExaminType());
            request.setStudyPk(result.getStudyPk());
            request.setType(1);
            this.delegate.startRequest(new ReportByResultsCallback(this.delegate), request, true, true);
        }
    }

    /**
     * Builds the lookup from the persisted orderId and reportId; its result is parsed in the
     * branch of onRequestResult for request types other than 1. Like the results query, it only
     * runs when isIdle() returns true.
     */
    private void requestReportById() {
        if (isIdle()) {
            OrderReportReqData request = new OrderReportReqData();
            request.setOrderId(orderId);
            request.setReportId(reportId);
            this.delegate.startRequest(new ReportByIdCallback(this.delegate), request, true, true);
        }
    }

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.backwhite_all);
        // A fresh start, or a restore with no report loaded yet, sends a request; only a restore
        // that already holds a report redraws directly. The local report variable shadows the
        // field and is passed straight to the results query.
        if (savedInstanceState == null || report == null) {
            Intent intent = getIntent();
            orderId = intent.getStringExtra(EXTRA_ORDER_ID);
            reportId = intent.getStringExtra(EXTRA_REPORT_ID);
            ConResults report = intent.getParcelableExtra(EXTRA_REPORT);
            // An order id selects the id lookup; without one, the parcelable report from the
            // intent is required for the results query.
            if (StrUtil.isNull(orderId)) {
                requestReportByResults(report);
            } else {
                requestReportById();
            }
        } else {
            showReport(report);
        }
    }

    @Override
    protected void setupLayout() {
        // Fields used later by onRequestResult and showReport, including the scroll container and
        // tip view that are toggled between success and failure.
        setContentView(R.layout.activity_ris_report_detail);
        nameView = findViewById(R.id.tv_name);
        ageView = findViewById(R.id.tv_age);
        genderView = findViewById(R.id.tv_gender);
        checkNumberView = findViewById(R.id.tv_check_number);
        patientIdView = findViewById(R.id.tv_patient_id);
        clinicNumberView = findViewById(R.id.tv_clinic_number);
        applyDoctorView = findViewById(R.id.tv_apply_doctor);
        patientBedView = findViewById(R.id.tv_patient_bed);
        checkPlaceView = findViewById(R.id.tv_check_place);
        imageDesContentView = findViewById(R.id.tv_image_des_content);
        checkTimeView = findViewById(R.id.tv_check_time);
        checkAdviceContentView = findViewById(R.id.tv_check_advice_content);
        reportDoctorView = findViewById(R.id.tv_report_doctor);
        reportTimeView = findViewById(R.id.tv_report_time);
        checkDoctorView = findViewById(R.id.tv_chechk_doctor);
        reportStatementView = findViewById(R.id.tv_report_statement);
        containerScrollView = findViewById(R.id.sv_container);
        tipView = findViewById(R.id.tv_tip);
    }

    private ScrollView containerScrollView;

    private TextView tipView;

    @Override
    protected void onRequestResult(RequestData request, HttpResponseResult result) {
        super.onRequestResult(request, result);
        if (request.getType() == 1) {
            ConsultResultResponse response = new ConsultResultResponse();
            response.setShowToast(false);
            if (response.handleResponse(RisReportDetailActivity.this, result)) {
                report = response.getResults();
                showReport(response.getResults());
            } else {
                // Failure: hide the report container and show the tip.
                containerScrollView = (ScrollView) findViewById(R.id.sv_container);
                tipView = (TextView) findViewById(R.id.tv_tip);
                tipView.setVisibility(View.VISIBLE);
                containerScrollView.setVisibility(View.GONE);
            }
        } else {
            ReportDetailResponse response = new ReportDetailResponse();
            response.setShowToast(false);
            if (response.handleResponse(RisReportDetailActivity.this, result)) {
                // A successful id lookup can still carry no report; that case shows the tip as
                // well, so showReport only receives a non-null report here.
                report = response.getConResults();
                if (report == null) {
                    containerScrollView = (ScrollView) findViewById(R.id.sv_container);
                    tipView = (TextView) findViewById(R.id.tv_tip);
                    tipView.setVisibility(View.VISIBLE);
                    containerScrollView.setVisibility(View.GONE);
                } else {
                    showReport(response.getConResults());
                }
            } else {
                containerScrollView = (ScrollView) findViewById(R.id.sv_container);
                tipView = (TextView) findViewById(R.id.tv_tip);
                tipView.setVisibility(View.VISIBLE);
                containerScrollView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills each field as a label resource followed by the report value; the bed view gets only
     * its label. The sex code "M" selects the first of two fixed labels, and any other code
     * selects the second. Both times go through DateTimeUtil.dateTime2Str. It ends by hiding the
     * tip and showing the container, which undoes an earlier failure state.
     */
    public void showReport(ConResults report) {
        nameView.setText(String.format("%s%s", getString(R.string.label_report_name), report.getPatientName()));
        ageView.setText(String.format("%s%s", getString(R.string.label_report_age), report.getPatientAge()));
        String gender = (report.getHPatientSex().equals("M")) ? "男" : "女";
        genderView.setText(String.format("%s%s", getString(R.string.label_report_gender), gender));
        checkNumberView.setText(String.format("%s%s", getString(R.string.label_check_number), report.getHAccessionNumber()));
        patientIdView.setText(String.format("%s%s", getString(R.string.label_patient_id), report.getHPatientId()));
        clinicNumberView.setText(String.format("%s%s", getString(R.string.label_clinic_number), report.getHAdmissionId()));
        applyDoctorView.setText(String.format("%s%s", getString(R.string.label_apply_doctor), report.getHRequestDoctor()));
        patientBedView.setText(String.format("%s", getString(R.string.label_patient_bed)));
        checkPlaceView.setText(String.format("%s%s", getString(R.string.label_check_place), report.getHServiceExamineAlias()));
        checkTimeView.setText(String.format("%s%s", getString(R.string.label_check_time), DateTimeUtil.dateTime2Str(report.getHStudiesDoneDt())));
        String hReportEvidences = report.getHReportEvidences();
        String hReportConclusion = report.getHReportConclusion();
        // Every "@" is stripped from the findings and conclusion before display, so "a@b" is shown
        // as "ab". Both strings are used directly, so the report must supply them.
        hReportEvidences = hReportEvidences.replaceAll("@", "");
        hReportConclusion = hReportConclusion.replaceAll("@", "");
        imageDesContentView.setText(hReportEvidences);
        checkAdviceContentView.setText(hReportConclusion);
        reportDoctorView.setText(String.format("%s%s", getString(R.string.label_report_doctor), report.getHReportDoctor()));
        reportTimeView.setText(String.format("%s%s", getString(R.string.label_report_time), DateTimeUtil.dateTime2Str(report.getHReportsDt())));
        checkDoctorView.setText(String.format("%s%s", getString(R.string.label_check_doctor), report.getApproveDoctor()));
        // The leading asterisk is colored by an HTML font tag parsed through Html.fromHtml; the
        // rest of the statement comes from a string resource.
        reportStatementView.setText(Html.fromHtml("<font color=\"#ff0000\">*</font>" + getString(R.string.label_report_statement)));
        tipView.setVisibility(View.GONE);
        containerScrollView.setVisibility(View.VISIBLE);
    }
}
