/*
 * A time picker built from three scrolling text columns for hours, minutes and seconds.
 * Construction inflates the layout, wires one shared selection listener into every column and
 * reads optional item and header heights from XML attributes. A one-shot pre-draw listener then
 * sizes the header, the selected bar and the columns, fills the columns, picks a default time and
 * schedules the scroll to it. The columns report picks through the listener into mSelectedTime,
 * which getCurrentTime formats. Style and minute interval only take effect if set before that
 * first draw, because the columns are filled only then.
 */
package com.my.androidlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.Calendar;

public class CustomTimePicker extends RelativeLayout {

	/**
	 * With DATE_STYLE_CHN each column keeps the same two-digit key but displays it with an hour,
	 * minute or second suffix.
	 */
	public static final int DATE_STYLE_NORMAL = 0;
	public static final int DATE_STYLE_CHN = 1;
	/**
	 * Delay before scrolling to the chosen time, so the scroll runs after the pre-draw pass that
	 * filled the columns has returned.
	 */
	private static final int DELAY_SCROLL_MS = 20;

	/**
	 * Minute step; 0 lists every minute, a positive value lists only multiples of it.
	 */
	private int mIntervalMinute = 0;

	private Context mContext;
	/**
	 * Created either by setCurrentTime or at the first pre-draw from the clock; the listener and
	 * getCurrentTime write and read it.
	 */
	private Time_Int mSelectedTime;

	private TextScrollView mtsvHour;
	private TextScrollView mtsvMinute;
	private TextScrollView mtsvSecond;

	private int mItemViewHeight;

	private TextView mtvHourHeader;
	private TextView mtvMinuteHeader;
	private TextView mtvSecondHeader;
	private LinearLayout mHeaderContainer;

	private int mStyle;
	private FrameLayout mSelectedBar;

	private int mHeaderViewHeight;
	private int mHeaderTextSize;
	private int mNotSelectedItemTextSize;
	private int mSelectedItemTextSize;
	private int mHeaderTextColor;
	private int mNotSelectItemTextColor;
	private int mSelectedItemTextColor;

	/**
	 * Shared by all three columns; the view identity picks which field to update, and the key is
	 * the zero-padded number, so "07" parses back to 7.
	 */
	private TextScrollView.OnEventListener mOnEventListener = new TextScrollView.OnEventListener() {

		@Override
		public void onSelected(View parent, String key, String value) {
			if (parent == mtsvHour) {
				mSelectedTime.hour = Integer.parseInt(key);
			} else if (parent == mtsvMinute) {
				mSelectedTime.minute = Integer.parseInt(key);
			} else if (parent == mtsvSecond) {
				mSelectedTime.second = Integer.parseInt(key);
			}
		}
	};

	/**
	 * Keys are always "00".."23"-style strings; only the displayed value differs by style.
	 */
	private void fillHourValue(int start, int end) {
		if (mStyle == DATE_STYLE_CHN) {
			mtsvHour.ready();
			for (int i = start; i <= end; i++) {
				String key = String.format("%02d", i);
				String value = key + "时";
				mtsvHour.addText(key, value);
			}
			mtsvHour.complete();

		} else {
			fillValue(mtsvHour, start, end);
		}
	}

	/**
	 * With an interval the loop steps by it, e.g. 15 over 0..59 gives keys 00, 15, 30 and 45;
	 * without one the style decides the labels.
	 */
	private void fillMinuteValue(int start, int end) {
		if (mIntervalMinute == 0) {
			if (mStyle == DATE_STYLE_CHN) {
				mtsvMinute.ready();
				for (int i = start; i <= end; i++) {
					String key = String.format("%02d", i);
					String value = key + "分";
					mtsvMinute.addText(key, value);
				}
				mtsvMinute.complete();
			} else {
				fillValue(mtsvMinute, start, end);
			}
		} else {
			mtsvMinute.ready();
			for (int i = start; i <= end; i += mIntervalMinute) {
				String key = String.format("%02d", i);
				String value = key;
				if (mStyle == DATE_STYLE_CHN) {
					value += "分";
				}
				mtsvMinute.addText(key, value);
			}
			mtsvMinute.complete();
		}
	}

	private void fillSecondValue(int start, int end) {
		if (mStyle == DATE_STYLE_CHN) {
			mtsvSecond.ready();
			for (int i = start; i <= end; i++) {
				String key = String.format("%02d", i);
				String value = key + "秒";
				mtsvSecond.addText(key, value);
			}
			mtsvSecond.complete();
		} else {
			fillValue(mtsvSecond, start, end);
		}
	}

	/**
	 * Wraps the additions in ready() and complete(), as every fill method here does, with the
	 * label equal to the key.
	 */
	private void fillValue(TextScrollView parent, int start, int end) {
		parent.ready();
		for (int i = start; i <= end; i++) {
			String key = String.format("%02d", i);
			String value = key;
			parent.addText(key, value);
		}
		parent.complete();
	}

	/**
	 * The layout must be inflated before the findViewById calls, and the item height is pushed
	 * into the columns before their first layout.
	 */
	private void init(Context context, AttributeSet attrs) {
		mContext = context;
		setGravity(Gravity.CENTER);

		SystemServiceUtil.inflate2(R.layout.view_timepicker, mContext, this);

		mtsvHour = (TextScrollView) findViewById(R.id.action_hour);
		mtsvHour.setOnEventListener(mOnEventListener);

		mtsvMinute = (TextScrollView) findViewById(R.id.action_minute);
		mtsvMinute.setOnEventListener(mOnEventListener);

		mtsvSecond = (TextScrollView) findViewById(R.id.action_second);
		mtsvSecond.setOnEventListener(mOnEventListener);

		mHeaderContainer = (LinearLayout) findViewById(R.id.title_bar);
		mtvHourHeader = (TextView) findViewById(R.id.title_hour);
		mtvMinuteHeader = (TextView) findViewById(R.id.title_minute);
		mtvSecondHeader = (TextView) findViewById(R.id.title_second);
		mSelectedBar = (FrameLayout) findViewById(R.id.selected_area);

		if (attrs != null) {
			TypedArray array = mContext.getTheme().obtainStyledAttributes(
					attrs, R.styleable.CustomTimePicker, 0, 0);
			try {
				mItemViewHeight = array.getDimensionPixelOffset(
						R.styleable.CustomTimePicker_ctp_item_height, 0);
				if (mItemViewHeight > 0) {
					mtsvHour.setChildViewHeight(mItemViewHeight);
					mtsvMinute.setChildViewHeight(mItemViewHeight);
					mtsvSecond.setChildViewHeight(mItemViewHeight);
				}

				mHeaderViewHeight = array.getDimensionPixelOffset(
						R.styleable.CustomTimePicker_ctp_header_height, 0);
				// A header height of zero or less from XML hides the header bar.
				if (mHeaderViewHeight <= 0) {
					mHeaderContainer.setVisibility(View.GONE);
				}
			} finally {
				array.recycle();
			}
		}

		// Layout sizes are only known once measured, so the final geometry is set in a pre-draw
		// listener guarded by the called flag; the first pass returns false to cancel that frame
		// and redraw with the new sizes, and later passes return true.
		getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					private boolean called;

					@Override
					public boolean onPreDraw() {
						if (!called) {
							called = true;
							if (mHeaderViewHeight > 0) {
								ViewGroup.LayoutParams params = mHeaderContainer
										.getLayoutParams();
								params.height = mHeaderViewHeight;
								mHeaderContainer.setLayoutParams(params);
							} else {
								// Without an attribute the header keeps its measured height, which
								// feeds the bar offset below.
								mHeaderViewHeight = mHeaderContainer
										.getHeight();
							}
							if (mItemViewHeight <= 0) {
								mItemViewHeight = mtsvHour
										.getChildViewHeight();
							}

							// The selected bar sits below the header and the leading empty rows:
							// header 40, space count 2 and item 50 give a top margin of 140 and a
							// height of 50.
							RelativeLayout.LayoutParams params = (LayoutParams) mSelectedBar
									.getLayoutParams();
							params.height = mItemViewHeight;
							params.topMargin = mHeaderViewHeight
									+ (mtsvHour.getSpaceCount() * mItemViewHeight);
							mSelectedBar.setLayoutParams(params);

							// Each column shows exactly maxShowItemCount rows, e.g. 5 rows of 50
							// px make it 250 px tall.
							int listHeight = mItemViewHeight
									* mtsvHour.getMaxShowItemCount();
							ViewGroup.LayoutParams lp = mtsvHour
									.getLayoutParams();
							lp.height = listHeight;
							mtsvHour.setLayoutParams(lp);
							lp = mtsvMinute.getLayoutParams();
							lp.height = listHeight;
							mtsvMinute.setLayoutParams(lp);
							lp = mtsvSecond.getLayoutParams();
							lp.height = listHeight;
							mtsvSecond.setLayoutParams(lp);

							fillHourValue(0, 23);
							fillMinuteValue(0, 59);
							fillSecondValue(0, 59);

							// A time given earlier through setCurrentTime is kept; otherwise the
							// current clock time is used.
							if (mSelectedTime == null) {
								Calendar calendar = Calendar.getInstance();
								mSelectedTime = new Time_Int();
								mSelectedTime.hour = calendar
										.get(Calendar.HOUR_OF_DAY);
								mSelectedTime.minute = calendar
										.get(Calendar.MINUTE);
								// Rounds the minute down to the interval so it matches a listed
								// key: 37 with interval 15 becomes 37 - 7 = 30.
								if (mIntervalMinute > 0) {
									mSelectedTime.minute -= mSelectedTime.minute
											% mIntervalMinute;
								}
								mSelectedTime.second = calendar
										.get(Calendar.SECOND);
							}
							CustomTimePicker.this.postDelayed(new Runnable() {
								@Override
								public void run() {
									scrollTime(mSelectedTime);
								}
							}, DELAY_SCROLL_MS);
							return false;
						}
						return true;
					}
				});
	}

	/**
	 * Formats the number as the same two-digit key used when filling, so 5 scrolls to "05".
	 */
	private void scrollItemByKey(TextScrollView parent, int key) {
		String strKey = String.format("%02d", key);
		parent.scrollItemByKey(strKey);
	}

	private void scrollTime(Time_Int time) {
		if (time != null) {
			scrollItemByKey(mtsvHour, time.hour);
			scrollItemByKey(mtsvMinute, time.minute);
			scrollItemByKey(mtsvSecond, time.second);
		}
	}

	/**
	 * Returns null until all three columns report isFinal(); the seconds flag picks "HH:mm:ss" or
	 * "HH:mm".
	 */
	public String getCurrentTime(boolean isIncludeSecond) {
		if (!mtsvHour.isFinal() || !mtsvMinute.isFinal()
				|| !mtsvSecond.isFinal())
			return null;
		return isIncludeSecond ? mSelectedTime.getHHMMSS() : mSelectedTime
				.getHHMM();
	}

	public int getHeaderTextColor() {
		return mHeaderTextColor;
	}

	public int getHeaderTextSize() {
		return mHeaderTextSize;
	}

	public int getHeaderViewHeight() {
		return mHeaderViewHeight;
	}

	public int getItemViewHeight() {
		return mItemViewHeight;
	}

	public int getNotSelectItemTextColor() {
		return mNotSelectItemTextColor;
	}

	public int getNotSelectedItemTextSize() {
		return mNotSelectedItemTextSize;
	}

	public int getSelectedItemTextColor() {
		return mSelectedItemTextColor;
	}

	public int getSelectedItemTextSize() {
		return mSelectedItemTextSize;
	}

	public int getTimeStyle() {
		return mStyle;
	}

	/**
	 * Accepts "H:m" or "H:m:s", trimming spaces around each part; with two parts the second stays
	 * 0. Without animation the time is only stored, and the first pre-draw then scrolls to it.
	 */
	public void setCurrentTime(String time, boolean isAnimated) {
		mSelectedTime = new Time_Int();
		String[] timeStr = time.split(":");
		mSelectedTime.hour = Integer.parseInt(timeStr[0].trim());
		mSelectedTime.minute = Integer.parseInt(timeStr[1].trim());
		if (timeStr.length == 3) {
			mSelectedTime.second = Integer.parseInt(timeStr[2].trim());
		}
		if (isAnimated) {
			scrollTime(mSelectedTime);
		}
	}

	public void setHeaderBackgroundColor(int headerColor) {
		mHeaderContainer.setBackgroundColor(headerColor);
	}

	public void setHeaderBackgroundResId(int resId) {
		mHeaderContainer.setBackgroundResource(resId);
	}

	/**
	 * Stores the color and applies it to all three header labels.
	 */
	public void setHeaderTextColor(int mHeaderTextColor) {
		this.mHeaderTextColor = mHeaderTextColor;
		mtvHourHeader.setTextColor(mHeaderTextColor);
		mtvMinuteHeader.setTextColor(mHeaderTextColor);
		mtvSecondHeader.setTextColor(mHeaderTextColor);
	}

	/**
	 * The size is taken as raw pixels, not scaled units.
	 */
	public void setHeaderTextSize(int mHeaderTextSize) {
		this.mHeaderTextSize = mHeaderTextSize;
		mtvHourHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHeaderTextSize);
		mtvMinuteHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHeaderTextSize);
		mtvSecondHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHeaderTextSize);
	}

	/**
	 * Must be called before the first draw, since the minute column is filled only then.
	 */
	public void setIntervalMinuete(int interval) {
		mIntervalMinute = interval;
	}

	public void setNotSelectItemTextColor(int mNotSelectItemTextColor) {
		this.mNotSelectItemTextColor = mNotSelectItemTextColor;
		mtsvHour.setNotSelectTextColor(mNotSelectItemTextColor);
		mtsvMinute.setNotSelectTextColor(mNotSelectItemTextColor);
		mtsvSecond.setNotSelectTextColor(mNotSelectItemTextColor);
	}

	public void setNotSelectedItemTextSize(int mNotSelectedItemTextSize) {
		this.mNotSelectedItemTextSize = mNotSelectedItemTextSize;
		mtsvHour.setNotSelectTextSize(mNotSelectedItemTextSize);
		mtsvMinute.setNotSelectTextSize(mNotSelectedItemTextSize);
		mtsvSecond.setNotSelectTextSize(mNotSelectedItemTextSize);
	}

	/**
	 * The seconds column copies the header's visibility, so both hide or show together.
	 */
	public void setSecondPartVisible(boolean visible) {
		mtvSecondHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
		mtsvSecond.setVisibility(mtvSecondHeader.getVisibility());
	}

	public void setSelectedBarBackgroundColor(int color) {
		mSelectedBar.setBackgroundColor(color);
	}

	public void setSelectedBarBackgroundResId(int resId) {
		mSelectedBar.setBackgroundResource(resId);
	}

	public void setSelectedItemTextColor(int mSelectedItemTextColor) {
		this.mSelectedItemTextColor = mSelectedItemTextColor;
		mtsvHour.setSelectedTextColor(mSelectedItemTextColor);
		mtsvMinute.setSelectedTextColor(mSelectedItemTextColor);
		mtsvSecond.setSelectedTextColor(mSelectedItemTextColor);
	}

	public void setSelectedItemTextSize(int mSelectedItemTextSize) {
		this.mSelectedItemTextSize = mSelectedItemTextSize;
		mtsvHour.setSelectedTextSize(mSelectedItemTextSize);
		mtsvMinute.setSelectedTextSize(mSelectedItemTextSize);
		mtsvSecond.setSelectedTextSize(mSelectedItemTextSize);
	}

	/**
	 * Takes DATE_STYLE_NORMAL or DATE_STYLE_CHN and, like the interval, affects only columns
	 * filled after it.
	 */
	public void setTimeStyle(int style) {
		mStyle = style;
	}

	public CustomTimePicker(Context context) {
		super(context);
		init(context, null);
	}

	public CustomTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CustomTimePicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	@SuppressLint("NewApi")
	public CustomTimePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	/**
	 * Holds the picked hour, minute and second and formats each as two digits, e.g. 9:5 gives
	 * "09:05".
	 */
	private class Time_Int {
		private int hour;
		private int minute;
		private int second;

		private String getHourText() {
			return String.format("%02d", hour);
		}

		private String getMinuteText() {
			return String.format("%02d", minute);
		}

		private String getSecondText() {
			return String.format("%02d", second);
		}

		public String getHHMM() {
			return getHourText() + ":" + getMinuteText();
		}

		public String getHHMMSS() {
			return getHourText() + ":" + getMinuteText() + ":" + getSecondText();
		}
	}

}
