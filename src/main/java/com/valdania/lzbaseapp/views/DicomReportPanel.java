/*
 * A panel that inflates a report layout and keeps references to its patient, check and report text
 * fields, its scroll container and its tip text. Only the return view and the read-DICOM view
 * react to touch. Both send their clicks to one DicomReportPanelClickListener built with this
 * panel, and callers supply the OnChildClickListener through setOnButtonClickListener.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.OnChildClickListener;

public class DicomReportPanel extends RelativeLayout {
	TextView readDicomView,returnView;
	private TextView nameView, ageView, genderView, checkNumberView, patientIdView, clinicNumberView, applyDoctorView,
			patientBedView, checkPlaceView, checkTimeView, imageDesView, checkAdviceView, reportDoctorView,
			reportTimeView, checkDoctorView, reportStatementView,reportTitleView;
	private ScrollView scrollView;
	private TextView tipView;
	/**
	 * Package-visible and possibly null until a caller sets it through setOnButtonClickListener.
	 */
	OnChildClickListener onButtonClickListener;
	/**
	 * Initialized before the constructor body runs, so initViews can attach it to both views.
	 */
	private View.OnClickListener onClickListener =  new DicomReportPanelClickListener(this);
	public DicomReportPanel(Context context) {

		super(context);
		initViews(context);
	}

	public DicomReportPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public DicomReportPanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public void setOnButtonClickListener(OnChildClickListener onButtonClickListener) {
		this.onButtonClickListener = onButtonClickListener;
	}

	/**
	 * The lookups assume the inflated layout has every listed ID. A missing one leaves its field
	 * null.
	 */
	private void initViews(Context context) {
		SystemServiceUtil.inflate(R.layout.dicomereport_panel, context, this);
		reportTitleView = (TextView) findViewById(R.id.tv_report_title);
		returnView = (TextView) findViewById(R.id.tv_return);
		readDicomView = (TextView) findViewById(R.id.read_dicom);
		nameView = (TextView) findViewById(R.id.tv_name);
		ageView = (TextView) findViewById(R.id.tv_age);
		genderView = (TextView) findViewById(R.id.tv_gender);
		checkNumberView = (TextView) findViewById(R.id.tv_check_number);
		patientIdView = (TextView) findViewById(R.id.tv_patient_id);
		clinicNumberView = (TextView) findViewById(R.id.tv_clinic_number);
		applyDoctorView = (TextView) findViewById(R.id.tv_apply_doctor);
		patientBedView = (TextView) findViewById(R.id.tv_patient_bed);
		checkPlaceView = (TextView) findViewById(R.id.tv_check_place);
		checkTimeView = (TextView) findViewById(R.id.tv_check_time);
		imageDesView = (TextView) findViewById(R.id.tv_image_des_content);
		checkAdviceView = (TextView) findViewById(R.id.tv_check_advice_content);
		reportDoctorView = (TextView) findViewById(R.id.tv_report_doctor);
		reportTimeView = (TextView) findViewById(R.id.tv_report_time);
		checkDoctorView = (TextView) findViewById(R.id.tv_chechk_doctor);
		reportStatementView = (TextView) findViewById(R.id.tv_report_statement);
		scrollView = (ScrollView) findViewById(R.id.sv_container);
		tipView = (TextView) findViewById(R.id.tv_tip);
		// Both views share one listener, which tells them apart by the view it receives.
		returnView.setOnClickListener(onClickListener);
		readDicomView.setOnClickListener(onClickListener);
	}

}
