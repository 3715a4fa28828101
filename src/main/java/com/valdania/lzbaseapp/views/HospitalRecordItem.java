/*
 * Shows one hospital stay as a white list row with four labelled text fields. Every constructor
 * inflates the row layout into this view and caches its text views, so bindData can be called on
 * any instance. bindData keeps the InHospitalInfo for getData and fills each field by formatting a
 * label string resource with one value.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.InHospitalInfo;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;

@Keep
public class HospitalRecordItem extends RelativeLayout implements IBindData<InHospitalInfo> {
    private TextView mTvname;
    private TextView mTvInHospitalNo;
    private TextView mTvInHospitalDate;
    private TextView mTvOutHospitalDate;

    private InHospitalInfo mInfo;


    public HospitalRecordItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated before the lookups below, which search this view's children.
        SystemServiceUtil.inflate2(R.layout.view_hospital_record_item, context, this);
        mTvname = findViewById(R.id.tv_patientname);
        mTvInHospitalNo = findViewById(R.id.tv_in_hospital_num);
        mTvInHospitalDate = findViewById(R.id.tv_in_hospital_date);
        mTvOutHospitalDate = findViewById(R.id.tv_out_hospital_date);

        setBackgroundColor(getResources().getColor(R.color.white_color));
    }

    @Override
    public void bindData(InHospitalInfo inHospitalInfo) {
        // The bound object is kept, so getData returns what was last bound, or null before the
        // first call.
        mInfo = inHospitalInfo;
        // Each label resource is a format string taking one argument. The two dates first pass
        // through DateTimeUtil.longDate2Long_Date.
        String string = String.format(getResources().getString(R.string.lable_patient_name), inHospitalInfo.getPatientName());
        mTvname.setText(string);
        string = String.format(getResources().getString(R.string.lable_inhospital_no), inHospitalInfo.getInPatientHosNum());
        mTvInHospitalNo.setText(string);
        string = String.format(getResources().getString(R.string.lable_inhospital_date), DateTimeUtil.longDate2Long_Date(inHospitalInfo.getStartDate()));
        mTvInHospitalDate.setText(string);
        string = String.format(getResources().getString(R.string.lable_outhospital_date), DateTimeUtil.longDate2Long_Date(inHospitalInfo.getEndDate()));
        mTvOutHospitalDate.setText(string);
    }

    @Override
    public InHospitalInfo getData() {
        return mInfo;
    }

    public HospitalRecordItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HospitalRecordItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @SuppressLint("NewApi")
    public HospitalRecordItem(Context context, AttributeSet attrs, int defStyle, int defStyleres) {
        super(context, attrs, defStyle, defStyleres);
        init(context);
    }
}
