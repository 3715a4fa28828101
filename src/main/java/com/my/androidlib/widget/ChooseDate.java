/*
 * Row of clickable text chips, each added by setDateParameters with its date type and an amount
 * stored as view tags. A click highlights the chosen chip, turns its tags into a start date
 * counted back from today, and hands that with today's yyyy-MM-dd date to the listener; the clear
 * chip reports empty strings instead. Styling setters affect only chips added after them, except
 * for setTextColorDefault and the restyling done on click, which read the current fields.
 */
package com.my.androidlib.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.Date;

public class ChooseDate extends RelativeLayout {

	/**
	 * 时间类型 day: 天 week: 周 month: 月 year: 年 clear: clear
	 */
	public enum DateType {
		DAY, WEEK, MONTH, YEAR, CLEAR;
	}

	private Context mContext;
	private LinearLayout mllChooseDate;
	/**
	 * Zero in the color, background and size fields means unset; mTextColor is filled from the
	 * first chip's own color when it is left unset.
	 */
	private int mTextColor = 0;
	private int mSelectTextColor = 0;
	private int mSelectTextBg = 0;
	private int mTextBg = 0;
	private float mTextSize = 0;

	/**
	 * One listener serves the whole row, so each setDateParameters call replaces it for every chip
	 * already added.
	 */
	private OnStartEndDateClickListener mOnStartEndDateClickListener;

	public interface OnStartEndDateClickListener {
		void startAndEndDate(String startDate, String endDate);

		void clear(String startDate, String endDate);

	}

	public ChooseDate(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public ChooseDate(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public ChooseDate(Context context, AttributeSet attrs,
	                  int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ChooseDate(Context context, AttributeSet attrs,
	                  int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.mContext = context;
		init();
	}

	private OnClickListener mOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			TextView textView = (TextView) view;
			int childCount = mllChooseDate.getChildCount();
			for (int i = 0; i < childCount; i++) {
				// Without a selected color no chip is restyled, but the listener below is still
				// called.
				if (mSelectTextColor == 0) {
					break;
				}
				TextView child = (TextView) mllChooseDate.getChildAt(i);
				child.setTextColor(mTextColor);
				if (mTextBg != 0) {
					child.setBackgroundResource(mTextBg);
				}
				if (child.getId() == textView.getId()) {
					textView.setTextColor(mSelectTextColor);
					if (mSelectTextBg != 0) {
						textView.setBackgroundResource(mSelectTextBg);
					}
				}
			}
			String nowDay = DateTimeUtil.getNowDateTimeStr("yyyy-MM-dd");
			// Enum constants are single instances, so == on the tag is enough.
			if (textView.getTag(R.id.tag_first) == DateType.DAY) {
				// The tag is an Integer set by addDateParameters and unboxed here. Going back day
				// - 1 days makes the range include today, e.g. 7 gives today and the six days
				// before it.
				int day = (int) textView.getTag(R.id.tag_second);
				String beforeMonths = DateTimeUtil.beforeDays(new Date(), day - 1);
				mOnStartEndDateClickListener.startAndEndDate(beforeMonths, nowDay);
			} else if (textView.getTag(R.id.tag_first) == DateType.WEEK) {
				int week = (int) textView.getTag(R.id.tag_second);
				String beforeMonths = DateTimeUtil.beforeDays(new Date(), week);
				mOnStartEndDateClickListener.startAndEndDate(beforeMonths, nowDay);
			} else if (textView.getTag(R.id.tag_first) == DateType.MONTH) {
				int month = (int) textView.getTag(R.id.tag_second);
				String beforeMonths = DateTimeUtil.beforeMonths(new Date(), month);
				mOnStartEndDateClickListener.startAndEndDate(beforeMonths, nowDay);
			} else if (textView.getTag(R.id.tag_first) == DateType.YEAR) {
				int year = (int) textView.getTag(R.id.tag_second);
				// Years are counted back as months, e.g. 2 becomes 24.
				String beforeMonths = DateTimeUtil.beforeMonths(new Date(), year * 12);
				mOnStartEndDateClickListener.startAndEndDate(beforeMonths, nowDay);
			} else if (textView.getTag(R.id.tag_first) == DateType.CLEAR) {
				// The clear chip is set back to the normal color even if the loop above just
				// highlighted it.
				textView.setTextColor(mTextColor);
				mOnStartEndDateClickListener.clear("", "");
			}
		}
	};

	private void init() {
		// The layout must contain the LinearLayout that receives the chips, since every other
		// method works on it.
		SystemServiceUtil.inflate2(R.layout.choose_date, mContext, this);
		mllChooseDate = (LinearLayout) findViewById(R.id.ll_choose_date);
	}

	public void setDateParameters(DateType dateType, String text, int taeget,
	                              OnStartEndDateClickListener onStartEndDateClickListener) {
		mOnStartEndDateClickListener = onStartEndDateClickListener;
		switch (dateType) {
			case DAY:
				// The amounts 15 and 1 get fixed labels; other amounts use the caller's text with
				// a day suffix.
				if (taeget == 15) {
					addDateParameters(dateType, "半个月", taeget);
				} else if (taeget == 1) {
					addDateParameters(dateType, "今天", taeget);
				} else {
					addDateParameters(dateType, text + "天", taeget);
				}
				break;
			case WEEK:
				// Weeks are stored as the days back, target * 7 - 1 (today counts, as for DAY), e.g.
				// 2 becomes 13, and passed unchanged on click.
				addDateParameters(dateType, text + "周", taeget * 7 - 1);
				break;
			case MONTH:
				// Month and year amounts are stored unchanged; the click handler converts years to
				// months.
				addDateParameters(dateType, text + "月", taeget);
				break;
			case YEAR:
				addDateParameters(dateType, text + "年", taeget);
				break;
			case CLEAR:
				addDateParameters(dateType, text);
				break;
			default:
				break;
		}
	}

	/**
	 * Appends a chip to the end of the row; the tags it sets are what the click handler reads to
	 * build the date range.
	 */
	private void addDateParameters(DateType dateType, String text, int taeget) {
		TextView textView = new TextView(mContext);
		textView.setText(text);
		if (mTextSize != 0) {
			textView.setTextSize(mTextSize);
		}
		if (mTextColor != 0) {
			textView.setTextColor(mTextColor);
		} else {
			// Without a normal color the chip's own serves as one, so restyling never sets 0.
			mTextColor = textView.getCurrentTextColor();
		}
		if (mTextBg != 0) {
			textView.setBackgroundResource(mTextBg);
			// Wider horizontal padding is used when a background resource is set.
			textView.setPadding(20, 10, 20, 10);
		} else {
			textView.setPadding(10, 10, 10, 10);
		}
		textView.setTag(R.id.tag_first, dateType);
		textView.setTag(R.id.tag_second, taeget);
		textView.setOnClickListener(mOnClickListener);
		mllChooseDate.addView(textView, mllChooseDate.getChildCount());
		mllChooseDate.invalidate();
	}

	/**
	 * Variant for the clear chip, which stores no amount because its click reads only the type.
	 */
	private void addDateParameters(DateType dateType, String text) {
		TextView textView = new TextView(mContext);
		textView.setText(text);
		if (mTextSize != 0) {
			textView.setTextSize(mTextSize);
		}
		if (mTextColor != 0) {
			textView.setTextColor(mTextColor);
		} else {
			// Without a normal color the chip's own serves as one, so restyling never sets 0.
			mTextColor = textView.getCurrentTextColor();
		}
		if (mTextBg != 0) {
			textView.setBackgroundResource(mTextBg);
			textView.setPadding(20, 10, 20, 10);
		} else {
			textView.setPadding(10, 10, 10, 10);
		}
		textView.setTag(R.id.tag_first, dateType);
		textView.setTag(R.id.tag_first, dateType);
		textView.setOnClickListener(mOnClickListener);
		mllChooseDate.addView(textView, mllChooseDate.getChildCount());
		mllChooseDate.invalidate();
	}

	public void setTextColor(int color) {
		this.mTextColor = color;
	}

	public void setSelectTextColor(int color) {
		this.mSelectTextColor = color;
	}

	public void setSelectTextBackgroud(int color) {
		this.mSelectTextBg = color;
	}

	public void setTextBackgroud(int color) {
		this.mTextBg = color;
	}

	public void setTextSize(float size) {
		this.mTextSize = size;
	}

	/**
	 * Returns every chip to the normal color and background, e.g. to drop the highlight without a
	 * click.
	 */
	public void setTextColorDefault() {
		int childCount = mllChooseDate.getChildCount();
		for (int i = 0; i < childCount; i++) {
			TextView child = (TextView) mllChooseDate.getChildAt(i);
			child.setTextColor(mTextColor);
			if (mTextBg != 0) {
				child.setBackgroundResource(mTextBg);
			}
		}
	}

}
