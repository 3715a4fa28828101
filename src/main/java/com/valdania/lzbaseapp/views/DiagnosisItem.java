/*
 * A row that shows one RemoteConsultDiagnosis: the author name with a colon, the modify time and
 * the diagnosis text, plus an edit icon whose visibility depends on the static state and chairId.
 * Those statics are shared by every row and have to be set before bindData runs. Clicks on the
 * icon go to a DiagnosisItemClickListener built with this row.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.RemoteConsultDiagnosis;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;
import com.my.androidlib.widget.OnChildClickListener;

public class DiagnosisItem extends RelativeLayout implements IBindData<RemoteConsultDiagnosis> {

	private TextView nameView, timeView, infoView;
    private RemoteConsultDiagnosis diagnosis;
	/**
	 * These statics are shared by every DiagnosisItem, so changing them affects rows bound
	 * afterwards, not rows already shown.
	 */
	private static String chairId;
	private static int state;
	public static int getmState() {
		return state;
	}

	public static void setmState(int mState) {
		DiagnosisItem.state = mState;
	}

	OnChildClickListener onButtonClickListener;
	private final View.OnClickListener onClickListener = new DiagnosisItemClickListener(this);
	ImageView icon;

	public DiagnosisItem(Context context) {
        super(context);
        initViews();
	}

	public DiagnosisItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
	}

	@SuppressLint("NewApi")
	public DiagnosisItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
	}

	public static String getmChairId() {
		return chairId;
	}

	/**
	 * @param mChairId
	 *            设置chairId
	 */
	public static void setmChairId(String mChairId) {
		DiagnosisItem.chairId = mChairId;
	}

	public void setOnButtonClickListener(
			OnChildClickListener onButtonClickListener) {
		this.onButtonClickListener = onButtonClickListener;
	}

	/**
	 * bindData always resets the icon to the edit image, so a call made before bindData is
	 * overwritten.
	 */
	public void setmivIcon(int imageId) {
		icon.setImageResource(imageId);
	}

	public void initViews() {
        final Context context = getContext();
        SystemServiceUtil.inflate(R.layout.diagnosis_item, context, this);
		nameView = (TextView) findViewById(R.id.diagnosisName);
		timeView = (TextView) findViewById(R.id.diagnosisTime);
		icon = (ImageView) findViewById(R.id.diagnosisimg);
		infoView = (TextView) findViewById(R.id.diagnosisInfo);
		icon.setOnClickListener(onClickListener);
	}

	@Override
	public RemoteConsultDiagnosis getData() {
		return diagnosis;
	}

	@Override
    public void bindData(RemoteConsultDiagnosis diagnosis) {
        this.diagnosis = diagnosis;
		// In state 3 the icon shows only on rows whose user name equals the info_me string. In
		// state 2 it shows only on rows written by the chair. In any other state its visibility
		// stays as it was.
		if (state == 3) {
            if(diagnosis.getConsultUserName().equals(getResources().getString(R.string.info_me))){
                icon.setVisibility(VISIBLE);
            }else{
                icon.setVisibility(GONE);
            }
        }else if(state ==2){
            if(diagnosis.getConsultUserId().equals(chairId)){
                icon.setVisibility(VISIBLE);
            }else{
                icon.setVisibility(GONE);
            }
        }
        icon.setImageResource(R.mipmap.icon_edit);
        nameView.setText(diagnosis.getConsultUserName() + ":");
		// A missing time, as judged by StrUtil.isNull, clears the time text.
		if (!StrUtil.isNull(diagnosis.getModifyTime())) {
			// A value that contains "-" is shown as it is. Any other value is passed to
			// DateTimeUtil.dateTime2Str for formatting.
			if (diagnosis.getModifyTime().contains("-")) {
				timeView.setText(diagnosis.getModifyTime());
			} else {
                timeView.setText(DateTimeUtil.dateTime2Str(diagnosis.getModifyTime()));
            }
		} else {
            timeView.setText("");
        }
        infoView.setText(diagnosis.getConsultationDiagnosis());
	}
}
