/*
 * Holds a start date field and an end date field, each with a clear button, inflated from one
 * layout into this RelativeLayout. Every constructor calls init, which finds the four TextViews
 * and gives them one shared click listener. That listener reports each click to the registered
 * callback with a BUTTON_ code. The public setters only forward text, color, size or visibility to
 * the matching child.
 */
package com.my.androidlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.SystemServiceUtil;

/**
 * 自定义View：包含两个时间安排的View
 * @note 使用view_startendtime.xml的布局样式
 */
public class StartEndTimeView extends RelativeLayout {


	/**
	 * The four-argument RelativeLayout constructor exists only from API 21 on, which the lint
	 * suppression covers.
	 */
	@SuppressLint("NewApi")
	public StartEndTimeView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init(context);
	}


	public StartEndTimeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}


	public StartEndTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}


	public StartEndTimeView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context){
		this.mRes = this.getResources();
		
		SystemServiceUtil.inflate2(R.layout.view_startendtime, 
				context, 
				this);
		
		// The lookups run after the layout is added to this view, so all four ids must be present
		// in it; findViewById returns null otherwise and the next call would throw.
		mtvStartDate = (TextView)findViewById(R.id.tv_start_date);
		mtvStartDate.setOnClickListener(mOnClickListener);
		mtvClearOne = (TextView)findViewById(R.id.tv_clear_one);
		mtvClearOne.setOnClickListener(mOnClickListener);
		mtvEndDate = (TextView)findViewById(R.id.tv_end_date);
		mtvEndDate.setOnClickListener(mOnClickListener);
		mtvClearTwo = (TextView)findViewById(R.id.tv_clear_two);
		mtvClearTwo.setOnClickListener(mOnClickListener);
	}
	
	private Resources mRes;
	
	/**
	 * 设置第二清除按钮不可见（用于第二次输入）
	 */
	private void setClearTwoGone(boolean isGone){
		// GONE, unlike INVISIBLE, also frees the button's space in the layout.
		if(isGone){
			mtvClearTwo.setVisibility(View.GONE);
		}
		else{
			mtvClearTwo.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 设置第一清除按钮不可见（用于第一次输入）
	 */
	public void setClearOneGone(boolean isGone){
		if(isGone){
			mtvClearOne.setVisibility(View.GONE);
		}
		else{
			mtvClearOne.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 设置第二时间显示内容（用于第二次输入）
	 */
	public void setEndDateText(String text){
		mtvEndDate.setText(text);
	}
	
	/**
	 * 设置第二时间文字颜色（用于第二次输入）
	 */
	public void setEndDateTextColor(int color){
		mtvEndDate.setTextColor(color);
	}
	
	/**
	 * 设置第二时间文字大小（用于第二次输入）
	 */
	public void setEndDateTextSize(int size){
		mtvEndDate.setTextSize(size);
	}
	
	/**
	 * 设置第一时间显示内容（用于第一次输入）
	 */
	public void setStartDateText(String text){
		mtvStartDate.setText(text);
	}
	
	/**
	 * 设置第一时间文字颜色（用于第一次输入）
	 */
	public void setStartDateTextColor(int color){
		mtvStartDate.setTextColor(color);
	}
	
	/**
	 * 设置第一时间文字大小（用于第一次输入）
	 */
	public void setStartDateTextSize(int size){
		mtvStartDate.setTextSize(size);
	}
	
	private View.OnClickListener mOnClickListener = new OnClickListener(){

		@Override
		public void onClick(View v) {
			// Clicks are dropped while no listener is set; otherwise the child is matched by
			// identity and reported with this view, the child and one BUTTON_ code.
			if(mOnButtonClickListener != null){
				if(v == mtvStartDate){
					mOnButtonClickListener.onClick(StartEndTimeView.this, v, BUTTON_START_DATE);
				}
				else if(v == mtvEndDate){
					mOnButtonClickListener.onClick(StartEndTimeView.this, v, BUTTON_END_DATE);
				}
				else if(v == mtvClearTwo){
					mOnButtonClickListener.onClick(StartEndTimeView.this, v, BUTTON_END_DATE_CLEAR);
				}
				else if(v == mtvClearOne){
					mOnButtonClickListener.onClick(StartEndTimeView.this, v, BUTTON_STAERT_DATE_CLEAR);
				}
			}
		}};
		
	/**
	 * 点击事件监听器
	 */
	private OnChildClickListener mOnButtonClickListener;
	
	/**
	 * 设置点击事件监听器
	 */
	public void setOnButtonClickListener(OnChildClickListener listener){
		mOnButtonClickListener = listener;
	}
	
	/**
	 * These codes are passed as the listener's third argument: 1 and 2 for the date fields, 3 for
	 * clearing the end date and 4 for clearing the start date.
	 */
	public static final int BUTTON_END_DATE_CLEAR = 3;
	
	public static final int BUTTON_STAERT_DATE_CLEAR = 4;

	public static final int BUTTON_START_DATE = 1;

	public static final int BUTTON_END_DATE = 2;
	
	private TextView mtvClearOne;
	private TextView mtvStartDate;
	private TextView mtvClearTwo;
	private TextView mtvEndDate;
}
