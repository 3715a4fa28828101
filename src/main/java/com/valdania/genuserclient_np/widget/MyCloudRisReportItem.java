/*
 * Renders one RIS report row and keeps the report it was bound to. The constructors inflate the
 * row layout and look up its text views. bindData copies the examine number, date, patient name
 * and examine type into those views. Only the watch view gets a click listener, and the object
 * holding it is built with this row.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.MyCloudRisReport;
import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;
import com.my.androidlib.widget.OnChildClickListener;

/**
 * <p>我的云报告一行的展示
 * 报告项的数据类型为MyCloudRisReport
 */
@Keep
public class MyCloudRisReportItem extends RelativeLayout
        implements IBindData<MyCloudRisReport> {
    RelativeLayout mrlContainer;
    public static final int BUTTON_ITEM = 0;


    public static final int BUTTON_WATCH_DICOM = 1;
    TextView mtvWatchDicom;
    OnChildClickListener mOnButtonClickListener;
    private TextView mtvTestNumber;
    private TextView mtvReportDate;
    private TextView mtvPatientName;
    private TextView mtvTestName;
    private MyCloudRisReport mRisReportData;

    /**
     * Field initializers run after super() and before the constructor body, so this listener
     * already exists when init attaches it.
     */
    private final View.OnClickListener mOnClickListener = new WatchDicomClickListener(this);

    public MyCloudRisReportItem(Context context) {
        super(context);
        init();
    }

    private void init()
    {
        SystemServiceUtil.inflate(R.layout.layout_record_of_my_cloud, getContext(), this);
        mrlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        mtvTestNumber = (TextView) findViewById(R.id.tv_test_number);
        mtvReportDate = (TextView) findViewById(R.id.tv_report_date);
        mtvPatientName = (TextView) findViewById(R.id.tv_patient_name);
        mtvTestName = (TextView) findViewById(R.id.tv_test_name);
        mtvWatchDicom = (TextView) findViewById(R.id.tv_watch);
        mtvWatchDicom.setOnClickListener(mOnClickListener);
    }

    public void setOnButtonClickListener(OnChildClickListener listener) {
        this.mOnButtonClickListener = listener;
    }

    @Override
    public void bindData(MyCloudRisReport data) {
        // The data is stored before the null check, so getData returns null after a null bind. The
        // views keep whatever text they showed before.
        mRisReportData = data;
        if (data == null) {
            return;
        }

        mtvTestNumber.setText(data.getExamineNumber());
        mtvReportDate.setText(data.getExamineDateStr());
        mtvPatientName.setText(data.getPatientName());
        mtvTestName.setText(data.getExamineType());
    }

    @Override
    public MyCloudRisReport getData() {
        return mRisReportData;
    }



    public MyCloudRisReportItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyCloudRisReportItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
