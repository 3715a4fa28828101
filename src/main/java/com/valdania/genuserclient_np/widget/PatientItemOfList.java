/*
 * Displays one patient in a list row: name, masked mobile number, card type and masked card
 * number. initView sets the selectable background, inflates the layout and labels the two
 * TextField rows. bindData stores the patient and its list position for the getters, then fills
 * the views. onClick forwards to the OnChildClickListener set on the row.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.OnChildClickListener;

/**
 * The row implements View.OnClickListener itself. Whatever attaches it as a click listener gets
 * the forwarding done in onClick.
 */
public class PatientItemOfList extends RelativeLayout implements View.OnClickListener {
    private TextView tvPatientName, tvPhone;
    private TextField tfCardType, tfCardNo;
    private int position;
    private PatientInfo patientInfo;
    private OnChildClickListener onChildClickListener;

    public PatientItemOfList(Context context) {
        super(context);
        initView(context);
    }

    public PatientItemOfList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PatientItemOfList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The background is set before inflation, so the selector belongs to the row itself and
        // not to an inflated child.
        setBackgroundResource(R.drawable.item_selector); // 设置点击效果
        SystemServiceUtil.inflate2(R.layout.layout_patient_item_of_list, context, this);
        tvPatientName = (TextView) findViewById(R.id.tv_patient_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tfCardType = (TextField) findViewById(R.id.tf_cardtype);
        tfCardNo = (TextField) findViewById(R.id.tf_cardNo);
        tfCardNo.setLabel(R.string.idCard);
        tfCardType.setLabel(R.string.card_type);
    }

    public PatientInfo getPatientInfo() {
        return patientInfo;
    }

    /**
     * The patient and the position are stored before the null check, so getters reflect a null
     * bind while the old text stays.
     */
    public void bindData(PatientInfo patientInfo, int position) {
        this.patientInfo = patientInfo;
        Log.d("INFO", "mPosition = " + position);
        this.position = position;
        if (patientInfo == null)
            return;
        tvPatientName.setText(patientInfo.getName());
        // 手机号加*号处理
        tvPhone.setText(StrUtil.formatTextByPassword(patientInfo.getMobilePhone(), 3, 4, '*'));
        // Only an exact empty string takes this branch. A null card type gives false here and goes
        // to the else branch.
        if ("".equals(patientInfo.getCardType())) {
            tfCardType.setText(getResources().getString(R.string.none));
            tfCardNo.setText(getResources().getString(R.string.none));
        } else {
            tfCardType.setText(patientInfo.getCardType());
            // 身份证加*号处理
            tfCardNo.setText(StrUtil.formatTextByPassword(patientInfo.getCardNo(), 2, 3,
                    '*'));
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * 点击效果监听
     */
    @Override
    public void onClick(View view) {
        // Always passes 0 as the index, with this row as the parent and the clicked view as the
        // child.
        if (onChildClickListener != null) {
            onChildClickListener.onClick(this, view, 0);
        }
    }

    /**
     * 设置点击效果回调
     */
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }
}
