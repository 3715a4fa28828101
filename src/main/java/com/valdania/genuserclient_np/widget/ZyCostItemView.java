/*
 * A list row that shows one ZyCostData: init inflates zy_cost_item and caches four text views, and
 * bindData formats the patient name, getInPatientHosNum value, cost date and pay fee into them
 * through string resources, keeping the data for getData. @Keep stops code shrinkers from removing
 * or renaming the class.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.ZyCostData;
import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;

@Keep
public class ZyCostItemView extends RelativeLayout implements IBindData<ZyCostData> {

    private TextView mtvPatientName;
    private TextView mtvMzNumber;
    private TextView mtvCostDate;
    private TextView mtvCostSum;

    private ZyCostData mZyCostData;
    private Context mContext;

    public ZyCostItemView(Context context) {
        super(context);
        init(context);
    }

    public ZyCostItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZyCostItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The constructor's context is kept for string lookups in bindData; it is the same object
        // getContext() returns.
        this.mContext = context;
        SystemServiceUtil.inflate(R.layout.zy_cost_item, getContext(), this);
        mtvPatientName = (TextView) findViewById(R.id.tv_patient_name_value);
        mtvMzNumber = (TextView) findViewById(R.id.tv_mz_number_value);
        mtvCostDate = (TextView) findViewById(R.id.tv_cost_date_value);
        mtvCostSum = (TextView) findViewById(R.id.tv_cost_sum_value);
    }

    @Override
    public void bindData(ZyCostData data) {
        this.mZyCostData = data;
        // Null data is still stored, so getData returns null, but the views keep the previous
        // binding's text.
        if (data != null) {
            // Each format string is fetched on every bind, and String.format uses the default
            // locale, so numbers in these texts follow the device locale.
            String nameFormat = mContext.getString(R.string.format_hz_patient_name);
            mtvPatientName.setText(String.format(nameFormat,data.getPatientName()));

            String mzFormat = mContext.getString(R.string.format_inhos_number);
            mtvMzNumber.setText(String.format(mzFormat, data.getInPatientHosNum()));

            String dateFormat = mContext.getString(R.string.format_cost_date);
            // getFeeNum goes through DateTimeUtil.longDate2Long_Date before it fills the date
            // format.
            mtvCostDate.setText(String.format(dateFormat, DateTimeUtil.longDate2Long_Date(data.getFeeNum())));

            String sumFormat = mContext.getString(R.string.format_cost_sum);
            mtvCostSum.setText(String.format(sumFormat, data.getPayFee()));
        }
    }

    @Override
    public ZyCostData getData() {
        return mZyCostData;
    }
}
