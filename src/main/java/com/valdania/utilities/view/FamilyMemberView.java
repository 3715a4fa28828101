/*
 * Shows one family member's name, age, masked ID number, nation and masked phone, plus a selection
 * mark, taken from a PatientInfo. Each constructor runs init, which inflates
 * view_family_member_item into this view and caches the child views. setPatientInfo then copies
 * the record's fields into those views, and getPatientInfo returns the record last passed in.
 */
package com.valdania.utilities.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.PatientInfo;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.Calendar;

public class FamilyMemberView extends RelativeLayout {
	private TextView pname, age, idCard, nation, memberPhone;
	private ImageView selectedIcon;

	/**
	 * It is static, so it is created on the first init and then shared by every instance.
	 */
	private static Calendar calendar;
	private PatientInfo patientInfo;

	/**
	 * @return the patientInfo
	 */
	public PatientInfo getPatientInfo() {
		return patientInfo;
	}

	public FamilyMemberView(Context context) {
		super(context);
		init();
	}

	public FamilyMemberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FamilyMemberView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}

		Context context = getContext();
		SystemServiceUtil.inflate2(R.layout.view_family_member_item, context,
				this);
		pname = (TextView) findViewById(R.id.pname_txt);
		age = (TextView) findViewById(R.id.page_txt);
		idCard = (TextView) findViewById(R.id.idCard_txt);
		nation = (TextView) findViewById(R.id.nation_txt);
		memberPhone = (TextView) findViewById(R.id.memberphone_txt);
		selectedIcon = (ImageView) findViewById(R.id.iv_selected);
	}

	/**
	 * @param patientInfo
	 *            the patientInfo to set
	 */
	public void setPatientInfo(PatientInfo patientInfo) {
		this.patientInfo = patientInfo;
		// A null record is stored, but the views keep whatever the previous record put there.
		if (this.patientInfo != null) {
			Resources resources = getContext().getResources();
			pname.setText(patientInfo.getName());
			String ageTextFormat = resources
					.getString(R.string.text_patient_age);
			String ageText = String.format(ageTextFormat, patientInfo.getAge());
			// The age is put into the text_patient_age format string and then parsed as HTML, so
			// that resource may carry markup around the number.
			age.setText(Html.fromHtml(ageText));
			// StrUtil masks the card number and the phone with '*', using the arguments 4, 4 for
			// the card and 3, 3 for the phone.
			idCard.setText(StrUtil.formatTextByPassword(
					this.patientInfo.getCardNo(), 4, 4, '*'));
			nation.setText(this.patientInfo.getNation());
			memberPhone.setText(StrUtil.formatTextByPassword(
					this.patientInfo.getMobilePhone(), 3, 3, '*'));
			if (patientInfo.isChecked()) {
				selectedIcon.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the mark's space, so the rows line up whether
				// or not they are checked.
				selectedIcon.setVisibility(View.INVISIBLE);
			}
		}
	}
}
