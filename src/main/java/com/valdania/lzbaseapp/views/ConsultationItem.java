/*
 * A list row that shows one Consultation: bindData fills the number, chair name, subject, type,
 * time and state labels, picks an icon and decides whether the enter view is shown. The static
 * userId decides which consultations count as the current user's own, so it has to be set through
 * setUserId before rows are bound. Clicks on the whole row and on the enter view both go to one
 * ConsultationItemClickListener built with this row. getData and getConsultation both return the
 * last non-null consultation that was bound.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.AttachmentInfo;
import com.valdania.dap.metadata.Consultation;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.b.ItemRegistry;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;
import com.my.androidlib.widget.OnChildClickListener;

@Keep
public class ConsultationItem extends FrameLayout implements
		IBindData<Consultation> {
	public static final int CHILD_ID_ENTER = 1;
	public static final int ITEM_CLICK = 2;
	/**
	 * Static, so every row in the process shares one value; bindData compares each consultation's
	 * chair id against it.
	 */
	private static String userId;
	View mEnterView;
	private TextView mConsultationIdView;
	private TextView mCreateTimeView;
	private TextView mHostVew;
	private TextView mSubjectView;
	private TextView mStateView;
	private TextView mTypeView;
	private ImageView imageView;
	private Consultation mConsultation;
	OnChildClickListener mOnButtonClickListener;
	/**
	 * Field initializers run after super() and before the constructor body, so this listener
	 * already exists when init attaches it.
	 */
	private final OnClickListener mOnClickListener = new ConsultationItemClickListener(this);
	public ConsultationItem(Context context) {
		super(context);
		init(context);
	}

	public ConsultationItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@SuppressLint("NewApi")
	public ConsultationItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * This constructor needs a platform level that has the four-argument FrameLayout constructor.
	 */
	@SuppressLint("NewApi")
	public ConsultationItem(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init(context);
	}

	public static String getUserId() {
		return userId;
	}


	private void init(Context context) {

		// The layout is inflated into this FrameLayout, so every findViewById below searches its
		// own children.
		SystemServiceUtil.inflate(R.layout.consultation_item_base, context, this);
		mConsultationIdView = (TextView) findViewById(R.id.consultaion_id);
		mCreateTimeView = (TextView) findViewById(R.id.consultation_time);
		mHostVew = (TextView) findViewById(R.id.consultation_host);
		mSubjectView = (TextView) findViewById(R.id.consultation_subject);
		mStateView = (TextView) findViewById(R.id.consultation_state);
		mTypeView = (TextView) findViewById(R.id.consultation_type);
		mEnterView = findViewById(R.id.enter_consu);
		mEnterView.setOnClickListener(mOnClickListener);
		imageView = (ImageView) findViewById(R.id.consltation_img);
		setOnClickListener(mOnClickListener);
	}

	public static void setUserId(String userId) {
		ConsultationItem.userId = userId;
	}

	public Consultation getConsultation() {
		return mConsultation;
	}

	/**
	 * GONE also gives up the view's layout space, unlike the INVISIBLE used in bindData.
	 */
	public void hideEnterView() {
		mEnterView.setVisibility(GONE);
	}

	public void setOnButtonClickListener(OnChildClickListener listener) {
		this.mOnButtonClickListener = listener;
	}

	@Override
	public void bindData(Consultation consultation) {
		// A null consultation is ignored, and the row keeps showing whatever was bound before.
		if (consultation != null) {
			this.mConsultation = consultation;
			// Rows the current user chairs get the initiate icon, and all others get the invite
			// icon.
			if (mConsultation.getChairId().equals(userId)) {
				imageView.setImageResource(R.mipmap.common_clinic_initiate);
			} else {
				imageView.setImageResource(R.mipmap.common_clinic_invite);
			}
			Resources res = getResources();

			// 会诊编号
			String idString = res
					.getString(R.string.label_name_consultation_id);
			mConsultationIdView.setText(idString
					+ mConsultation.getConsultationId());

			// 发起人
			String nameString = res
					.getString(R.string.label_name_consultation_chair_name);
			mHostVew.setText(nameString + mConsultation.getChairName());

			// 会诊主题
			mSubjectView.setText(mConsultation.getSubject());

			// 状态
			AttachmentInfo infoItem = ItemRegistry
					.findItemById(mConsultation.getState());
			// The state label is looked up in ItemRegistry above, before the type switch, and is
			// applied after it.
			String typeStr;
			switch (mConsultation.getConsultationType()) {

				// Type 0 shows the creation time and always hides the enter view, while keeping
				// its space.
				case 0:
					typeStr = res
							.getString(R.string.info_not_interactive_simultaneous_interpretation);
					mEnterView.setVisibility(View.INVISIBLE);
					mCreateTimeView.setText(mConsultation.getCreateTime());
					break;
				case 1:
					typeStr = res
							.getString(R.string.info_interactive_simultaneous_interpretation_nor);
					mCreateTimeView.setText(mConsultation.getConsultationDate());
					// For type 1, state 3 shows the enter view to everyone, state 2 shows it only
					// when the current user is the chair, and any other state hides it.
					if (mConsultation.getState() == 3) {
						mEnterView.setVisibility(View.VISIBLE);
					} else if (mConsultation.getState() == 2
							&& mConsultation.getChairId().equals(
							ConsultationItem.userId)) {
						mEnterView.setVisibility(View.VISIBLE);
					} else {
						mEnterView.setVisibility(View.INVISIBLE);
					}
					break;
				// An unknown type gets an empty type label, and the time text and enter view
				// visibility stay as they were.
				default:
					typeStr = "";
					break;
			}
			mTypeView.setText(typeStr);
			// Without a registry entry the raw state number is shown, e.g. "3", and the text color
			// is not changed.
			if (infoItem == null) {
				mStateView.setText(String.valueOf(mConsultation.getState()));
			} else {
				mStateView.setText(infoItem.getText());
				mStateView.setTextColor(infoItem.getTextColor());
			}
		}
	}

	@Override
	public Consultation getData() {
		return mConsultation;
	}
}
