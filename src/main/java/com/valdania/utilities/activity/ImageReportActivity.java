/*
 * Shows one imaging study's report. The study and an optional report come from the saved state or
 * the launching intent, a type 1 report query is sent for the study, and onRequestResult either
 * fills the report views through bindReport or shows the tip view in place of the scroll
 * container. study and report are the state shared across these steps, and onSaveInstanceState
 * writes them back so a recreated screen can rebuild its request. bindReport needs both study and
 * report set before it runs.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.net.response.DicomReportResponse;
import app.request.api.QueryImgReportRequest;

import com.valdania.dap.metadata.DicomReport;
import com.valdania.dap.metadata.DicomStudy;
import com.valdania.dap.net.reqdata.StudyDetailReqData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DateTimeUtil;

public class ImageReportActivity extends NewBaseActivity {
	
	/**
	 * Both keys are prefixed with the class name so they do not clash with other extras in the
	 * same intent or bundle.
	 */
	public static final String STUDY_KEY = ImageReportActivity.class.getName() + ".study";	
	public static final String REPORT_KEY = ImageReportActivity.class.getName() + ".report";
	
	private TextView reportTitleView, nameView, ageView, genderView, checkNumberView, 
	patientIdView, clinicNumberView, applyDoctorView, bedView, checkPlaceView, checkTimeView,
	imageDesView, adviceView, reportDoctorView, reportTimeView, checkDoctorView, statementView;
	private ScrollView scrollContainer;
	private TextView tipView;
	/**
	 * Supplies the hospital and remote study ids for the request and the hospital name for the
	 * title, so it must be non-null when requestReport runs.
	 */
	private DicomStudy study;
	/**
	 * Replaced by the fetched report when the query succeeds; the value passed in is never shown,
	 * because bindReport runs only after a successful response.
	 */
	private DicomReport report;
	
	@Override
	protected void onInitialize(Bundle savedInstanceState) {
		super.onInitialize(savedInstanceState);
		toolbar.setLeftArrow(R.mipmap.backwhite_all);
		// A saved bundle takes precedence over the intent, so after recreation the values stored
		// in onSaveInstanceState are used.
		if (savedInstanceState != null){
			study = savedInstanceState.getParcelable(STUDY_KEY);
			report = savedInstanceState.getParcelable(REPORT_KEY);
		} else {
			Intent intent = getIntent();
			study = intent.getParcelableExtra(STUDY_KEY);
			report = intent.getParcelableExtra(REPORT_KEY);
		}
		
		// The report is queried on every initialization, including after recreation.
		requestReport();
	}
	
	@Override
	protected void setupLayout() {
		setContentView(R.layout.base_activity_image_report);
	}
	
	/**
	 * Looks up each view and writes a localized label followed by the report value; study supplies
	 * only the title. It ends by hiding the tip and revealing the scroll container, the reverse of
	 * the failure path in onRequestResult.
	 */
	public void bindReport(){
		reportTitleView = (TextView) findViewById(R.id.tv_report_title);
		reportTitleView.setText(String.format("%s%s", study.getHospitalName(), getString(R.string.label_report_title)));
		nameView = (TextView) findViewById(R.id.tv_name);
		nameView.setText(String.format("%s%s", getString(R.string.label_report_name), report.getPatientName()));
		ageView = (TextView) findViewById(R.id.tv_age);
		ageView.setText(String.format("%s%s", getString(R.string.label_report_age), report.getPatientAge()));
		genderView = (TextView) findViewById(R.id.tv_gender);
		// Only the exact value "M" selects the first literal; any other value, including
		// lower-case "m", selects the second. The gender must be non-null for equals to be called.
		String gender = (report.getPatientGender().equals("M"))? "男":"女";
		genderView.setText(String.format("%s%s", getString(R.string.label_report_gender), gender));
		checkNumberView = (TextView) findViewById(R.id.tv_check_number);
		checkNumberView.setText(String.format("%s%s", getString(R.string.label_check_number), report.getAccessNumber()));
		patientIdView = (TextView) findViewById(R.id.tv_patient_id);
		patientIdView.setText(String.format("%s%s", getString(R.string.label_patient_id), report.getPatientId()));
		clinicNumberView = (TextView) findViewById(R.id.tv_clinic_number);
		clinicNumberView.setText(String.format("%s%s", getString(R.string.label_clinic_number), report.getClinicNo()));
		applyDoctorView = (TextView) findViewById(R.id.tv_apply_doctor);
		applyDoctorView.setText(String.format("%s%s", getString(R.string.label_apply_doctor), report.getApplyDoctorName()));
		bedView = (TextView) findViewById(R.id.tv_patient_bed);
		bedView.setText(String.format("%s%s", getString(R.string.label_patient_bed), report.getRoomBedNo()));
		checkPlaceView = (TextView) findViewById(R.id.tv_check_place);
		checkPlaceView.setText(String.format("%s%s", getString(R.string.label_check_place), report.getStudyDescription()));
		checkTimeView = (TextView) findViewById(R.id.tv_check_time);
		checkTimeView.setText(String.format("%s%s", getString(R.string.label_check_time), 
                DateTimeUtil.dateTime2Str(report.getStudyDate())));
		
		imageDesView = (TextView) findViewById(R.id.tv_image_des_content);
        String studyContent = report.getStudyContentText();
        String checkAdvice = report.getStudyDiagnosis();
        // replaceAll treats its first argument as a regular expression, where "@" has no special
        // meaning, so every "@" is removed; for example, "liver@normal" becomes "livernormal".
        String replaceStr="@";
        studyContent = studyContent.replaceAll(replaceStr, "");
        checkAdvice = checkAdvice.replaceAll(replaceStr, "");
		imageDesView.setText(studyContent);
		adviceView = (TextView) findViewById(R.id.tv_check_advice_content);
		adviceView.setText(checkAdvice);
		reportDoctorView = (TextView) findViewById(R.id.tv_report_doctor);
		reportDoctorView.setText(String.format("%s%s", getString(R.string.label_report_doctor), report.getWriteDoctorName()));
		reportTimeView = (TextView) findViewById(R.id.tv_report_time);
		reportTimeView.setText(String.format("%s%s", getString(R.string.label_report_time), report.getFinishReportDateTime()));
		checkDoctorView = (TextView) findViewById(R.id.tv_chechk_doctor);
		checkDoctorView.setText(String.format("%s%s", getString(R.string.label_check_doctor), report.getVerifyDoctorName()));
		statementView = (TextView) findViewById(R.id.tv_report_statement);
		// The HTML wrapper renders a red asterisk ahead of the statement text.
		statementView.setText(Html.fromHtml("<font color=\"#ff0000\">*</font>" + getString(R.string.label_report_statement)));
		
		scrollContainer = (ScrollView) findViewById(R.id.sv_container);
		tipView = (TextView) findViewById(R.id.tv_tip);
		
		tipView.setVisibility(View.GONE);
		scrollContainer.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving both objects lets onInitialize skip the intent after recreation.
		outState.putParcelable(STUDY_KEY, study);
		outState.putParcelable(REPORT_KEY, report);
	}
	
	@Override
	protected void onRequestResult(RequestData requestData,
			HttpResponseResult httpResponseResult) {
		super.onRequestResult(requestData, httpResponseResult);
		// Type 1 matches the type set in requestReport, so results for any other request type are
		// ignored here.
		if (requestData.getType() == 1) {
			DicomReportResponse response = new DicomReportResponse();
			if (response.handleResponse(this, httpResponseResult)) {
				report = response.getReport();
				bindReport();
			} else {
				// The views are looked up again because bindReport, which normally binds them,
				// has not run on this path.
				scrollContainer = (ScrollView) findViewById(R.id.sv_container);
				tipView = (TextView) findViewById(R.id.tv_tip);
				
				tipView.setVisibility(View.VISIBLE);
				scrollContainer.setVisibility(View.GONE);
			}
		}
	}
	
	private void requestReport(){
		// While isIdle() returns false, no request is sent and the views keep their layout
		// defaults.
		if (isIdle()) {
			StudyDetailReqData reqData = new StudyDetailReqData();
			reqData.setHospitalId(study.getHospitalId());
			reqData.setStudyId(study.getRemoteStudyId());
			reqData.setType(1);
			
			delegate.executeRequest(new QueryImgReportRequest(delegate), reqData, true);
		}
	}
}
