/*
 * A list row that shows one report record in four text views. init inflates the row layout into
 * this view and looks up the views, using getContext because no context is passed in. bindData
 * stores the record, which getData returns, and fills the texts from the record's getters for
 * number, date string, patient name and type.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.MyCloudLisReport;
import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;

@Keep
public class MyCloudLisReportItem extends RelativeLayout implements IBindData<MyCloudLisReport> {
    private TextView mtvTestNumber;
    private TextView mtvReportDate;
    private TextView mtvPatientName;
    private TextView mtvTestName;
    /**
     * This is the last record passed to bindData, possibly null, and getData returns it unchanged.
     */
    private MyCloudLisReport mRisReport;

    public MyCloudLisReportItem(Context context) {
        super(context);
        init();
    }

    public MyCloudLisReportItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyCloudLisReportItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public MyCloudLisReport getData() {
        return this.mRisReport;
    }

    private void init() {
        // The findViewById lookups below need this inflate to have run first.
        SystemServiceUtil.inflate(R.layout.mycloud_list_report_item, getContext(), this);
        mtvTestNumber = this.findViewById(R.id.btnBGDH);
        mtvReportDate = this.findViewById(R.id.tvBGDate);
        mtvPatientName = this.findViewById(R.id.tvPatientName);
        mtvTestName = this.findViewById(R.id.tvBGType);
    }

    @Override
    public void bindData(MyCloudLisReport myCloudRisReport) {
        mRisReport = myCloudRisReport;
        // A null record is still stored, but the four texts are left as they were.
        if (myCloudRisReport != null) {
            mtvTestNumber.setText(myCloudRisReport.getBgdh());
            mtvReportDate.setText(myCloudRisReport.getBgDateStr());
            mtvPatientName.setText(myCloudRisReport.getPatientName());
            mtvTestName.setText(myCloudRisReport.getBgType());
        }
    }
}
