/*
 * A list row that shows one TestReportData: init inflates the test_report_result_item layout and
 * caches four text views and a saved-marker image, and bindData fills them and keeps the data for
 * getData. @Keep stops code shrinkers from removing or renaming the class.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.TestReportData;
import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;

@Keep
public class TestReportResultItemView extends RelativeLayout implements IBindData<TestReportData> {

    private TextView mtvTestNumber;
    private TextView mtvReportDate;
    private TextView mtvPatientName;
    private TextView mtvTestName;
    private ImageView mivHasSave;
    private TestReportData mTestReportData;

    public TestReportResultItemView(Context context) {
        super(context);
        init();
    }

    public TestReportResultItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TestReportResultItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        SystemServiceUtil.inflate(R.layout.test_report_result_item, getContext(), this);
        mtvTestNumber = (TextView) findViewById(R.id.tv_test_no_value);
        mtvReportDate = (TextView) findViewById(R.id.tv_report_date_value);
        mtvPatientName = (TextView) findViewById(R.id.tv_patient_name_value);
        mtvTestName = (TextView) findViewById(R.id.tv_test_name_value);
        mivHasSave = (ImageView) findViewById(R.id.iv_has_save);

    }

    @Override
    public void bindData(TestReportData data) {
        this.mTestReportData = data;
        // Null data is still stored, so getData then returns null, but the views keep whatever the
        // previous binding showed.
        if (data != null) {
            mtvTestNumber.setText(data.getBgdh());
            mtvReportDate.setText(DateTimeUtil.dateTime2Str2(data.getSqrq(), "yyyy-MM-dd HH:mm:ss"));
            mtvPatientName.setText(data.getBrxm());
            mtvTestName.setText(data.getBbmc());
            // Only a hasSave of exactly 1 shows the marker; any other value hides it with
            // INVISIBLE, which keeps its space so the row layout does not shift.
            if (data.getHasSave() == 1) {
                mivHasSave.setVisibility(VISIBLE);
            } else {
                mivHasSave.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public TestReportData getData() {
        return mTestReportData;
    }
}
