/*
 * List row view that shows one CaseDocumentData: patient name, the in-hospital and out-of-hospital
 * dates, the hospital name with getBingliLx, and a check mark for the selected state. Every
 * constructor inflates the layout into this view and caches the child views. That lets bindData
 * rebind the same row to new items, and getData returns whatever was last bound.
 */
package com.valdania.utilities.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.CaseDocumentData;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;

/**
 * 病案列表项
 */
@Keep
public class CaseDocumentListItem extends RelativeLayout implements IBindData<CaseDocumentData> {

    private TextView mtvPatientName;
    private TextView mtvInHospitalDate;
    private TextView mtvOutHospitalDate;
    private TextView mtvHospitalAndMode;
    private ImageView mivCheck;
    private CaseDocumentData mCaseDocumentData;

    public CaseDocumentListItem(Context context) {
        super(context);
        init();
    }

    public CaseDocumentListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CaseDocumentListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates view_case_document_item into this layout first, because the findViewById calls
     * search only this view's children.
     */
    private void init() {
        SystemServiceUtil.inflate(R.layout.view_case_document_item, getContext(), this);
        mtvPatientName = (TextView) findViewById(R.id.tv_patient_name);
        mtvInHospitalDate = (TextView) findViewById(R.id.tv_in_hospital_date);
        mtvOutHospitalDate = (TextView) findViewById(R.id.tv_out_hospital_date);
        mtvHospitalAndMode = (TextView) findViewById(R.id.tv_hospital_and_mode);
        mivCheck = (ImageView) findViewById(R.id.iv_selected);
    }

    @Override
    public void bindData(CaseDocumentData data) {
        // The item is stored even when null, so getData then returns null. A null item leaves the
        // texts and check mark as they were from the previous binding.
        mCaseDocumentData = data;
        if (data != null) {
            Resources res = getContext().getResources();

            // Each text is a resource label followed directly by the value with no separator:
            // label L and value V give LV.
            mtvPatientName.setText(String.format("%1$s%2$s", res.getString(R.string.label_patient_name_at_regdetail),
                    data.getPatientName()));
            mtvInHospitalDate.setText(String.format("%1$s%2$s", res.getString(R.string.label_in_hospital_date),
                    data.getRysjStr()));
            mtvOutHospitalDate.setText(String.format("%1$s%2$s", res.getString(R.string.label_out_hospital_date),
                    data.getCysjStr()));
            // Hospital name and getBingliLx joined by a comma and space. String.format prints a
            // null value as "null".
            mtvHospitalAndMode.setText(String.format("%1$s, %2$s", data.getHosName(), data.getBingliLx()));
            if (data.isCheck()) {//选中
                mivCheck.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so an unchecked row gives the icon no space.
                mivCheck.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public CaseDocumentData getData() {
        return mCaseDocumentData;
    }
}
