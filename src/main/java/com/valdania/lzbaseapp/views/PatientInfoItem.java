/*
 * Shows one AttentionPatient as a white card. init inflates the item layout into this view and
 * caches its text and picture views. bindData fills the texts from the patient and shows or hides
 * the state label. No picture is set here; callers reach its view through getMivPatientPic.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.AttentionPatient;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;

@Keep
public class PatientInfoItem extends RelativeLayout implements IBindData<AttentionPatient> {
    private TextView mtvPatientName;
    private TextView mtvPatientNick;
    private TextView mtvPatientSex;
    private TextView mtvPatientState;
    private CircleImageView mivPatientPic;
    private AttentionPatient mPatient;

    public PatientInfoItem(Context context) {
        super(context);
        init(context);
    }

    public PatientInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PatientInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("NewApi")
    public PatientInfoItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        SystemServiceUtil.inflate2(R.layout.view_patient_item, context, this);
        // These padding values are raw pixels, not dp, so the spacing varies with screen density.
        this.setPadding(15,20,15,20);
        this.setBackgroundResource(R.color.white);
        // The picture uses the layout id iv_doctor_pic. If that id is absent from
        // view_patient_item, this field and getMivPatientPic are null.
        mivPatientPic = (CircleImageView) this.findViewById(R.id.iv_doctor_pic);
        mtvPatientName = this.findViewById(R.id.tv_patient_name);
        mtvPatientNick = this.findViewById(R.id.tv_patient_nick);
        mtvPatientSex=this.findViewById(R.id.tv_patient_sex);
        mtvPatientState=this.findViewById(R.id.tv_patient_state);

    }

    public CircleImageView getMivPatientPic()
    {
        return  mivPatientPic;
    }
    @Override
    public void bindData(AttentionPatient data) {
        // data must be non-null; it is kept for getData.
        mPatient = data;
        mtvPatientName.setText(mPatient.getName());
        // The nick name is wrapped in parentheses, e.g. x shows as (x); a null nick shows as
        // (null).
        mtvPatientNick.setText("("+mPatient.getNickName()+")");
        // Gender and age are joined by four spaces, e.g. gender M and age 30 give "M    30".
        mtvPatientSex.setText(mPatient.getGender()+"    "+mPatient.getAge());
        // The state label is shown only when getCountOrder is positive; otherwise it is
        // hidden.
        if(mPatient.getCountOrder()>0)
        {
            mtvPatientState.setVisibility(View.VISIBLE);
        }
        else
        {
            mtvPatientState.setVisibility(View.GONE);
        }
    }

    @Override
    public AttentionPatient getData() {
        return mPatient;
    }
}
