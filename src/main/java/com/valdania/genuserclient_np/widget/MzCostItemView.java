/*
 * Renders one outpatient payment row: patient name, outpatient number, payment date and amount.
 * init inflates the layout and finds the four text views. bindData fills each view by formatting a
 * string resource template with one field of the MzCostData.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.MzCostData;
import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;

/**
 * 我的缴费单行样式。
 */
@Keep
public class MzCostItemView extends RelativeLayout
        implements IBindData<MzCostData> {
    /**
     * Kept from init so bindData can read the format templates.
     */
    private Context mContext;
    private TextView mtvMzNumber;
    private TextView mtvCostDate;
    private TextView mtvCostSum;
    private MzCostData mMzCostData;
    private TextView mtvPatientName;

    public MzCostItemView(Context context) {
        super(context);
        init(context);
    }

    public MzCostItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MzCostItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        SystemServiceUtil.inflate(R.layout.layout_mz_cost_item, getContext(), this);
        mtvPatientName = (TextView) findViewById(R.id.tv_patient_name);
        mtvMzNumber = (TextView) findViewById(R.id.tv_mz_number);
        mtvCostDate = (TextView) findViewById(R.id.tv_cost_date);
        mtvCostSum = (TextView) findViewById(R.id.tv_cost_sum);
    }


    @Override
    public void bindData(MzCostData data) {
        // Stored before the null check, so a null bind leaves the old text on screen while getData
        // returns null.
        mMzCostData = data;
        if (data == null) {
            return;
        }

        // Each resource is a format template that takes one argument. A template with more
        // placeholders would make String.format throw.
        String patientName = mContext.getString(R.string.patient_mz_number);
        mtvPatientName.setText(String.format(patientName, data.getPatientName()));

        String mzNumber = mContext.getString(R.string.mz_number);
        mtvMzNumber.setText(String.format(mzNumber, data.getHosPatientId()));

        String costDate = mContext.getString(R.string.cost_date);
        // getFeeNum is passed through DateTimeUtil.longDate2Long_Date before formatting, so the
        // template receives that method's result.
        mtvCostDate.setText(String.format(costDate, DateTimeUtil.longDate2Long_Date(data.getFeeNum())));

        String costSum = mContext.getString(R.string.cost_sum);
        mtvCostSum.setText(String.format(costSum, data.getPayFee()));
    }

    @Override
    public MzCostData getData() {
        return mMzCostData;
    }
}
