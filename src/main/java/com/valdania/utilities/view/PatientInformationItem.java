/*
 * Shows one order's details as eleven labelled TextField rows plus a cancel button, inside a
 * container whose background can switch to a highlight colour. initViews, called by every
 * constructor, inflates the layout, wires the cancel button to a
 * PatientInformationItemClickListener built around this item, and styles all fields in one loop
 * over two parallel arrays. The package-visible cancelButton and buttonClickListener fields are
 * within reach of that listener class, which sits in the same package.
 */
package com.valdania.utilities.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.OnChildClickListener;

/**
 * 患者信息项. 用于列表界面时, 设置背景色
 * 
 */
public class PatientInformationItem extends RelativeLayout {

	Button cancelButton;
	private RelativeLayout containerLayout;

	private TextField orderIdField;
	private TextField submitTimeField;
	private TextField orderTimeField;
	private TextField doctorNameField;
	private TextField feeField;
	private TextField patientNameField;
	private TextField causeField;
	private TextField illnessNameField;
	private TextField illnessDescField;
	private TextField gmsField;
	private TextField cancelCaseField;

	OnChildClickListener buttonClickListener;

	/**
	 * Initialised before the constructor body runs initViews, so the cancel button gets a non-null
	 * listener.
	 */
	private View.OnClickListener cancelClickListener = new PatientInformationItemClickListener(this);

	@SuppressLint("NewApi")
	public PatientInformationItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initViews(context);
	}

	/**
	 * @param context
	 *            - the context to used
	 * @param attrs
	 *            - the attributes of the tag
	 */
	public PatientInformationItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}

	/**
	 * @param context
	 *            - the context to used
	 */
	public PatientInformationItem(Context context) {
		super(context);

		initViews(context);
	}

	/**
	 * Hiding uses GONE, so the button's space is released as well.
	 */
	public void setCancelButtonShow(boolean visable) {
		if (visable) {
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			cancelButton.setVisibility(View.GONE);
		}
	}
	
	public void setOnButtonClickListener(OnChildClickListener buttonClickListener) {
		this.buttonClickListener = buttonClickListener;
	}
	
	/**
	 * 设置是否以高亮背景显示
	 */
	public void setRlContainerColorRed(boolean highlight) {
		if (highlight) {
			containerLayout.setBackgroundResource(R.color.color_hight_light);
		} else {
			containerLayout.setBackgroundResource(R.color.color_white);
		}
	}

	public void initViews(Context context) {
		SystemServiceUtil.inflate2(R.layout.view_patient_information_item_lz_base, context, this);

		containerLayout = (RelativeLayout) findViewById(R.id.rl_container);

		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(cancelClickListener);

		orderIdField = (TextField) findViewById(R.id.tf_orderid);
		submitTimeField = (TextField) findViewById(R.id.tf_submit_time);
		orderTimeField = (TextField) findViewById(R.id.tf_order_time);
		doctorNameField = (TextField) findViewById(R.id.tf_doctor_name);
		feeField = (TextField) findViewById(R.id.tf_fee);
		patientNameField = (TextField) findViewById(R.id.tf_patient_name);
		causeField = (TextField) findViewById(R.id.tf_cause);
		illnessNameField = (TextField) findViewById(R.id.tf_ilness_name);
		illnessDescField = (TextField) findViewById(R.id.tf_ilness_des);
		feeField = (TextField) findViewById(R.id.tf_fee);
		gmsField = (TextField) findViewById(R.id.tf_gms);
		cancelCaseField = (TextField) findViewById(R.id.tf_cancel_case);

		// The fields and labels arrays are paired by index, so the label at position i belongs to
		// the field at i. Both hold eleven entries and must keep the same order and length, or
		// labels land on the wrong rows or the loop throws ArrayIndexOutOfBoundsException.
		TextField[] fields = new TextField[] {
				orderIdField, submitTimeField, orderTimeField, doctorNameField,
				feeField, patientNameField, causeField, illnessNameField,
				illnessDescField, gmsField, cancelCaseField };

		int[] labels = new int[] {
				R.string.label_order_id_at_regdetail1, R.string.label_submittime_at_regdetail, 
				R.string.label_ordertime_at_regdetail, R.string.label_doctor_at_regdetail, 
				R.string.label_fee_at_regdetail, R.string.label_order_detail_patient_name, 
				R.string.label_order_cause, R.string.label_ilness_name_at_regdetail,
				R.string.label_ilness_des_at_regdetail, R.string.label_gms_at_regdetail,
				R.string.label_cancel_case1 };

		// Each field gets its label, the grey label colour, the right-side label setting and the
		// default text colour.
		for (int i = 0; i < fields.length; ++i) {
			fields[i].setLabel(labels[i]);
			fields[i].setLabelTextColor(getResources().getColor(R.color.text_color_gray2));
			fields[i].setMtvLabelRight();
			fields[i].setTextColor(getResources().getColor(R.color.text_color_1));
		}

		// Must follow the loop, which gives every field, the fee included, the default text
		// colour; run earlier, the red would be overwritten.
		feeField.setTextColor(getResources().getColor(R.color.text_color_red));
	}
}
