/*
 * Shows one imaging examination report as a list row: the constructors inflate a layout into this
 * view and cache its children, and bindData copies a MyCloudRisReportData record into them and
 * toggles the cloud film button and the check mark. Clicks on the whole row and on the cloud film
 * button both reach one MyCloudRisReportItemButtonListener built around this item. That class
 * lives in this package, so it can reach the package-visible button and callback fields.
 */
package com.valdania.utilities.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.MyCloudRisReportData;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;
import com.my.androidlib.widget.OnChildClickListener;

/**
 * 云胶片 -- 影像检查报告列表
 * 
 */
@Keep
public class MyCloudRisReportItem extends RelativeLayout
		implements IBindData<MyCloudRisReportData> {

	/** 点击列表项 */
	public static final int BUTTON_ITEM = 0;
	/** 观看影像 */
	public static final int BUTTON_WATCH_DICOM = 1;
	/** 云胶片按钮 */
	public static final int BUTTON_CLOUD_FILM = 2;

	/**
	 * Left package-private, unlike the other child views, so classes in this package can reach the
	 * button and the callback.
	 */
	TextView mbtCloudFilm;
	OnChildClickListener mOnButtonClickListener;

	/**
	 * Built in a field initializer, which runs after the superclass constructor and before init(),
	 * so it already exists when init attaches it.
	 */
	private final OnClickListener mOnClickListener = new MyCloudRisReportItemButtonListener(this);

	private RelativeLayout mrlContainer;
	private TextView mtvRisNumber;
	private ImageView mivCheck;
	private TextView mtvPatientName;
	private TextView mtvDateTime;
	private TextView mtvHosAndMode;

	private MyCloudRisReportData mRisReportData;

	public MyCloudRisReportItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	/**
	 * @param context
	 *            - the context to used
	 * @param attrs
	 *            - the attributes of the tag
	 */
	public MyCloudRisReportItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	/**
	 * @param context
	 *            - the context to used
	 */
	public MyCloudRisReportItem(Context context) {
		super(context);

		init();
	}

	/**
	 * Every constructor calls this, and bindData dereferences the cached views, so all of these
	 * ids must exist in the inflated layout.
	 */
	private void init() {
		SystemServiceUtil.inflate2(R.layout.view_ris_report_item,
				getContext(), this);

		setBackgroundResource(R.color.white);

		mtvRisNumber = (TextView) findViewById(R.id.tv_ris_number);
		mtvPatientName = (TextView) findViewById(R.id.tv_patient_name);
		mtvHosAndMode = (TextView) findViewById(R.id.tv_hosandmod);
		mtvDateTime = (TextView) findViewById(R.id.tv_date);
		mivCheck = (ImageView) findViewById(R.id.iv_selected);
		mbtCloudFilm = (TextView) findViewById(R.id.btn_cloud_film);

		// The row and the button share one listener, so that listener has to tell them apart by
		// the clicked view.
		setOnClickListener(mOnClickListener);
		mbtCloudFilm.setOnClickListener(mOnClickListener);
	}

	public void setOnButtonClickListener(OnChildClickListener onButtonClickListener) {
		mOnButtonClickListener = onButtonClickListener;
	}

	@Override
	public void bindData(MyCloudRisReportData riss) {
		// The record is stored even when null, so getData reflects the last call, but a null
		// record leaves the previous texts and visibilities untouched.
		mRisReportData = riss;
		if (riss != null) {
			Resources resources = getContext().getResources();

			// A missing examine number still shows the label, followed by the unknown-value string
			// instead of a blank.
			if (StrUtil.isNull(riss.getExamineNumber())) {
				mtvRisNumber.setText(String.format("%s%s",
						resources.getString(R.string.label_ris_number),
						resources.getString(R.string.info_unkown)));
			} else {
				mtvRisNumber.setText(String.format("%s%s",
						resources.getString(R.string.label_ris_number),
						riss.getExamineNumber()));
			}

			// Label and value are joined with no separator, and a null patient name would print as
			// the text null through String.format.
			mtvPatientName.setText(String.format("%s%s",
					resources.getString(R.string.label_patient_name_at_regdetail), riss.getPatientName()));
			// Produces "hospital, type", so hospital A with type CT shows as "A, CT".
			mtvHosAndMode.setText(String.format("%s, %s",
					riss.getHosName(), riss.getExamineType()));
			mtvDateTime.setText(riss.getExamineDateStr());

			// GONE rather than INVISIBLE, so a row without cloud film gives up the button's space.
			if (riss.isHasCloudFilm()) {
				mbtCloudFilm.setVisibility(VISIBLE);
			} else {
				mbtCloudFilm.setVisibility(GONE);
			}
			if (riss.isCheck()) {
				mivCheck.setVisibility(VISIBLE);
			} else {
				mivCheck.setVisibility(GONE);
			}
		}
	}

	@Override
	public MyCloudRisReportData getData() {
		return mRisReportData;
	}
}
