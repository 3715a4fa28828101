/*
 * Shows one report as a list row: the labelled bgdh number, the patient name, the hospital and
 * report type, the date, and a selection mark. Each constructor inflates view_lis_report_item and
 * caches the views. bindData stores the record and writes its fields into those views, and getData
 * returns the record last bound.
 */
package com.valdania.utilities.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.MyCloudLisReportData;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;

/**
 * Keeps the class from being stripped or renamed during code shrinking, since the reports panel
 * refers to it only by its class name.
 */
@Keep
public class MyCloudLisReportItem extends RelativeLayout implements IBindData<MyCloudLisReportData> {

	private TextView mtvLisNumber, mtvPatientName, mtvHosAndMode, mtvDateTime;
	private ImageView mivCheck;
	private MyCloudLisReportData mRisReport;

	public MyCloudLisReportItem(Context context) {
		super(context);
		init();
	}

	public MyCloudLisReportItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyCloudLisReportItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		Context context = getContext();
		SystemServiceUtil.inflate(R.layout.view_lis_report_item, context, this);
		mtvLisNumber = (TextView) findViewById(R.id.tv_lis_number);
		mtvPatientName = (TextView) findViewById(R.id.tv_patient_name);
		mtvHosAndMode = (TextView) findViewById(R.id.tv_hosandmod);
		mtvDateTime = (TextView) findViewById(R.id.tv_date);
		mivCheck = (ImageView) findViewById(R.id.iv_selected);
	}

	@Override
	public MyCloudLisReportData getData() {
		return mRisReport;
	}

	@Override
	public void bindData(MyCloudLisReportData data) {
		mRisReport = data;
		// A null record is stored, but the views keep the text of the last record.
		if (mRisReport != null) {
			Resources resources = getContext().getResources();

			// When the bgdh value is missing, the label is followed by the info_unkown text
			// instead.
			if (StrUtil.isNull(mRisReport.getBgdh())) {
				mtvLisNumber.setText(String.format("%s%s", resources.getString(R.string.label_lis_number),
						resources.getString(R.string.info_unkown)));
			} else {
				mtvLisNumber.setText(String.format("%s%s", resources.getString(R.string.label_lis_number),
						mRisReport.getBgdh()));
			}
			// The label and the value are joined with no separator, so any spacing must come from
			// the label resource.
			mtvPatientName.setText(String.format("%s%s", resources.getString(R.string.label_patient_name_at_regdetail),
					mRisReport.getPatientName()));
			mtvHosAndMode.setText(String.format("%s, %s", mRisReport.getHosName(), mRisReport.getBgType()));
			mtvDateTime.setText(mRisReport.getBgDateStr());
			if (mRisReport.isCheck()) {
				mivCheck.setVisibility(VISIBLE);
			} else {
				// GONE removes the mark from the layout, which INVISIBLE would not do.
				mivCheck.setVisibility(GONE);
			}
		}
	}

}
