/*
 * A patient row for lists: init sets padding and a selector background, inflates the row layout
 * and caches six TextViews, and bindData fills them from a PatientInfo. The context passed to init
 * is kept for string lookups in bindData, and the ID card and mobile numbers pass through
 * StrUtil.formatTextByPassword before display.
 */
package com.valdania.utilities.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.PatientInfo;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;

/**
 * 患者列表项
 * 
 * <p>
 * --------------------------------------------------------------------------<br>
 * | 姓名: XXX xxx | | --------------------------------------------------- |<br>
 * | | 年龄: | | 性别: | | 民族: XXX | |<br>
 * | | 身份证号: XXXXXXXXXXXXXXXXXX | |<br>
 * | | 手机号码: XXXXXXXXXXX | |<br>
 * | --------------------------------------------------- |<br>
 * --------------------------------------------------------------------------<br>
 * 
 */
@Keep
public class PatientItemOfList extends RelativeLayout
		implements IBindData<PatientInfo> {

	private Context mContext;

	private TextView mtvName;
	private TextView mtvAge;
	private TextView mtvGender;
	private TextView mtvNation;
	private TextView mtvIDCard;
	private TextView mtvMobile;

	private PatientInfo mPatientInfo;

	public PatientItemOfList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	/**
	 * @param context
	 *            - the context to used
	 * @param attrs
	 *            - the attributes of the tag
	 */
	public PatientItemOfList(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	/**
	 * @param context
	 *            - the context to used
	 */
	public PatientItemOfList(Context context) {
		super(context);

		init(context);
	}

	private void init(Context context) {
		// Kept for bindData, which reads the gender strings through it.
		mContext = context;

		Resources resources = context.getResources();
		// The horizontal dimension pads left and right, the vertical one top and bottom.
		int padding = resources
				.getDimensionPixelSize(R.dimen.h_margin_patient_item_of_list);
		int padding1 = resources
				.getDimensionPixelSize(R.dimen.v_margin_patient_item_of_list);
		setPadding(padding, padding1, padding, padding1);

		// A selector drawable, so the row's look can follow its state, such as being pressed.
		setBackgroundResource(R.drawable.white_btn_bg_selector);

		SystemServiceUtil.inflate2(
				R.layout.view_patient_item_of_list_base, context, this);

		mtvName = (TextView) findViewById(R.id.tv_name);
		mtvAge = (TextView) findViewById(R.id.tv_age);
		mtvGender = (TextView) findViewById(R.id.tv_gender);
		mtvNation = (TextView) findViewById(R.id.tv_nation);
		mtvIDCard = (TextView) findViewById(R.id.tv_idcard);
		mtvMobile = (TextView) findViewById(R.id.tv_mobile);
	}

	@Override
	public void bindData(PatientInfo patientInfo) {
		mPatientInfo = patientInfo;
		// A null patient is still stored, so getData returns null, but the views keep whatever the
		// previous bind wrote.
		if (patientInfo == null) {
			return;
		}
		mtvName.setText(patientInfo.getName());

		mtvAge.setText(String.format("%d", patientInfo.getAge()));
		// Only the value 1 maps to the man label; 0 and any other value show the woman label.
		mtvGender.setText(patientInfo.getGender() == 1 ?
				mContext.getResources().getString(R.string.label_man) :
				mContext.getResources().getString(R.string.label_woman));
		mtvNation.setText(patientInfo.getNation());
		// Both numbers go through formatTextByPassword with the same 3, 4 and '*' arguments
		// instead of being shown as stored.
		mtvIDCard.setText(StrUtil.formatTextByPassword(
				patientInfo.getCardNo(), 3, 4, '*'));
		mtvMobile.setText(StrUtil.formatTextByPassword(
				patientInfo.getMobilePhone(), 3, 4, '*'));
	}

	@Override
	public PatientInfo getData() {
		return mPatientInfo;
	}
}
