/*
 * Shows one queue entry: patient, department, doctor, current time, registration time and queue
 * number, plus the number now being called. initView inflates the layout, labels each TextField
 * and makes its text gray. It also saves the called-number view's original colors. bindData shows
 * or hides the two split lines from the row's position, fills the fields, and switches between a
 * no-information state and a red called-number state with a wait hint.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.QueuingUpData;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;

public class QueuingItem extends RelativeLayout {

    private TextField tfPatientName, tfDeptName, tfDoctName, tfNowTime, tfQueueNo, tfRegistrationTime;
    private TextView tvNowNo, tvWaitHint;
    /**
     * Captured right after inflation so bindData can restore the layout's original colors if this
     * view showed the red number before.
     */
    private ColorStateList nowNoDefaultColors;
    private TextView split1, split2;
    private ImageView ivStatus;

    public QueuingItem(Context context) {
        super(context);
        initView(context);
    }

    public QueuingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QueuingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        SystemServiceUtil.inflate2(R.layout.layout_query_queuing_item, context, this);
        tfPatientName = (TextField) findViewById(R.id.tf_patient_name);
        tfPatientName.setLabel(R.string.patient_name);
        tfPatientName.setTextColor(getResources().getColor(R.color.text_gray_6));
        tfDeptName=(TextField) findViewById(R.id.tf_dept_name);
        tfDeptName.setLabel(R.string.dept_name);
        tfDeptName.setTextColor(getResources().getColor(R.color.text_gray_6));
        tfDoctName=(TextField) findViewById(R.id.tf_doct_name);
        tfDoctName.setLabel(R.string.doct_name);
        tfDoctName.setTextColor(getResources().getColor(R.color.text_gray_6));
        tfNowTime = (TextField) findViewById(R.id.tf_now_time);
        tfNowTime.setLabel(R.string.now_time);
        tfNowTime.setTextColor(getResources().getColor(R.color.text_gray_6));
        tfRegistrationTime = (TextField) findViewById(R.id.tf_registration_time);
        tfRegistrationTime.setLabel(R.string.registration_time);
        tfRegistrationTime.setTextColor(getResources().getColor(R.color.text_gray_6));
        tfQueueNo = (TextField) findViewById(R.id.tf_queue_no);
        tfQueueNo.setLabel(R.string.my_queuing_no);
        tfQueueNo.setTextColor(getResources().getColor(R.color.text_gray_6));
        tvNowNo = (TextView) findViewById(R.id.tv_now_no);
        nowNoDefaultColors = tvNowNo.getTextColors();
        tvWaitHint = (TextView) findViewById(R.id.tv_wait_hint);
        split1 = (TextView) findViewById(R.id.split1);
        split2 = (TextView) findViewById(R.id.split2);
        ivStatus = (ImageView) findViewById(R.id.iv_status);
    }

    /**
     * data is read without a null check, so it must not be null.
     */
    public void bindData(int position, int dataSize, QueuingUpData data) {
        // The top split line is hidden only for position 0.
        if (position == 0) {
            split1.setVisibility(View.INVISIBLE);
        } else {
            split1.setVisibility(View.VISIBLE);
        }
        // The bottom split line is hidden only when position equals dataSize exactly, so the
        // caller's choice of dataSize decides which row loses it.
        if (position == dataSize) {
            split2.setVisibility(View.INVISIBLE);
        } else {
            split2.setVisibility(View.VISIBLE);
        }
        tfPatientName.setText(data.getPatientName());
        tfDeptName.setText(data.getDeptName());
        tfDoctName.setText(data.getDoctName());
        tfNowTime.setText(data.getNowTime());
        // The raw registration time goes through DateTimeUtil.dateTimeStr2Str2 before display. The
        // other fields are shown as given.
        tfRegistrationTime.setText(DateTimeUtil.dateTimeStr2Str2(data.getRegistrationTime()));
        tfQueueNo.setText(data.getPatientQueueNo());
        // With no called number, the view shows the no-info text in its default colors, hides the
        // wait hint and uses the zhong icon.
        if (StrUtil.isNull(data.getNowNo())) {
            tvNowNo.setText(R.string.no_info);
            tvNowNo.setTextColor(nowNoDefaultColors);
            tvWaitHint.setVisibility(GONE);
            ivStatus.setImageResource(R.mipmap.zhong);
        } else {
            // The template takes the called number and the wait count as strings. Html.fromHtml
            // then renders any markup in the resource, after which the whole text is colored red.
            String fm = String.format(getResources().getString(R.string.now_no_wait), data.getNowNo(), data.getWaitCount() + "");
            tvNowNo.setText(Html.fromHtml(fm));
            tvNowNo.setTextColor(getResources().getColor(R.color.i_red_1));
            tvWaitHint.setText(R.string.please_wait);
            tvWaitHint.setVisibility(VISIBLE);
            ivStatus.setImageResource(R.mipmap.zhong_no);
        }

    }
}
