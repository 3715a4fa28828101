/*
 * Builds a wheel-style date picker from four scrolling text columns (year, month, day, AM/PM),
 * inflated from a layout and bounded by a minimum and a maximum date. Selecting a year works out
 * that year's month range, refills the month column only if the range changed, then posts a
 * delayed scroll back to the stored month. Selecting a month does the same for days, so choices
 * cascade from year to month to day. Month and day ranges are cached per year and per year-month
 * until reset clears them. Sizing, default bounds and the first fill happen once, in a pre-draw
 * callback, and the getters return the selection as strings only once the columns report final.
 */
package com.my.androidlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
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
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.Calendar;
import java.util.HashMap;

@SuppressWarnings("unused")
public class CustomDatePicker extends RelativeLayout {

    @SuppressWarnings("UnusedDeclaration")
    public static final int DATE_STYLE_CHN = 1;
    @SuppressWarnings("UnusedDeclaration")
    public static final int DATE_STYLE_NORMAL = 0;
    /**
     * Delay in milliseconds for every posted scroll in the cascade: after a year pick, after a
     * month pick, and after the first pre-draw fill.
     */
    private static final int DELAY_SCROLL_MS = 20;
    private TextView mAmPmHeader;
    private TextScrollView mAmPmScrollView;
    private Context mContext;
    private int mDateStyle;
    /**
     * Day range now loaded in the day column; compared with the next range so an unchanged range
     * skips the refill, and set to null by reset so the next month pick always fills.
     */
    private ValueRange mCurDayRange;
    /**
     * Month range now loaded in the month column; handled the same way as the day range, per year
     * pick.
     */
    private ValueRange mCurMonRange;
    private TextView mDayHeader;
    /**
     * Cache of day ranges keyed by the string "year,month", for example "2024,2"; emptied by
     * reset.
     */
    private HashMap<String, ValueRange> mDayMap;
    private TextScrollView mDayScrollView;
    private LinearLayout mHeaderContainer;
    private int mHeaderTextColor;
    private int mHeaderTextSize;
    private int mHeaderViewHeight;
    private int mItemViewHeight;
    private String mMaxDate;
    /**
     * Parsed upper bound; set by setMaxDate, or defaulted in the first pre-draw to the minimum
     * plus 20 years.
     */
    private Date_Int mMaxDateInt;
    private String mMinDate;
    /**
     * Parsed lower bound; set by setMinDate, or defaulted in the first pre-draw to today minus 10
     * years.
     */
    private Date_Int mMinDateInt;
    /**
     * Cache of month ranges keyed by year; emptied by reset.
     */
    private SparseArray<ValueRange> mMonArray;
    private TextView mMonthHeader;
    private TextScrollView mMonthScrollView;
    private int mNotSelectItemTextColor;
    private int mNotSelectedItemTextSize;
    private FrameLayout mSelectedBar;
    /**
     * The date the wheels track: the listener writes year, month, day and flag into it, and the
     * posted runnables read it back to choose which item to scroll to.
     */
    private Date_Int mSelectedDateInt;
    private int mSelectedItemTextColor;
    private int mSelectedItemTextSize;
    private ViewGroup mTopContainer;
    private TextView mYearHeader;
    private TextScrollView mYearScrollView;
    /**
     * Shared by all four columns; the view argument tells which column fired, and each branch
     * updates only its own field of the selection.
     */
    private TextScrollView.OnEventListener mOnEventListener = new TextScrollView.OnEventListener() {
        @Override
        public void onSelected(View view, String text, String extraData) {
            if (view == mYearScrollView) {
                int year = Integer.parseInt(text);
                // The first year pick after reset finds no current range, so it fills the month
                // column unconditionally.
                if (mCurMonRange == null) {
                    mCurMonRange = getMonRange(year);
                    fillMonthData(mCurMonRange);
                } else {
                    ValueRange range = getMonRange(year);
                    // Refills only on a real change; moving between two middle years, both 1 to
                    // 12, keeps the column as it is.
                    if (!mCurMonRange.equals(range)) {
                        fillMonthData(range);
                    }
                    mCurMonRange = range;
                }
                // The new year is stored before the runnable is posted, so setCurrentMonth clamps
                // the old month against the new year's bounds.
                mSelectedDateInt.year = year;

                // The month column may have just been cleared and refilled, so the scroll back to
                // the stored month is posted instead of run at once.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setCurrentMonth(mSelectedDateInt.month);
                    }
                }, DELAY_SCROLL_MS);
            } else if (view == mMonthScrollView) {
                int mon = Integer.parseInt(text);
                if (mCurDayRange == null) {
                    // Relies on the year branch having already stored the selected year.
                    mCurDayRange = getDayRange(mSelectedDateInt.year, mon);
                    fillDayData(mCurDayRange);
                } else {
                    // Can be null when the bounds share one year and one month and another month
                    // is asked for; fillDayData ignores null, and storing null here makes the next
                    // month pick fill unconditionally.
                    ValueRange range = getDayRange(mSelectedDateInt.year, mon);
                    if (!mCurDayRange.equals(range)) {
                        fillDayData(range);
                    }
                    mCurDayRange = range;
                }
                mSelectedDateInt.month = mon;

                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // setCurrentDay clamps the kept day, so day 31 carried into a 30-day month
                        // scrolls to 30.
                        setCurrentDay(mSelectedDateInt.day);
                    }
                }, DELAY_SCROLL_MS);
            } else if (view == mDayScrollView) {
                int day = Integer.parseInt(text);
                if (mSelectedDateInt.day != day) {
                    mSelectedDateInt.day = day;
                }
            } else if (view == mAmPmScrollView) {
                String amPm = text;
                if (mSelectedDateInt.timeFlag != amPm) {
                    mSelectedDateInt.timeFlag = amPm;
                }
            }
        }
    };

    @SuppressWarnings("all")
    @SuppressLint("NewApi")
    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // init inflates the layout into this view, so it must run after super in every
        // constructor.
        init(context, attrs);
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomDatePicker(Context context) {
        super(context);
        // With no attributes, item and header heights stay 0 and are measured from the laid-out
        // views in the first pre-draw, and the header stays visible.
        init(context, null);
    }

    /**
     * Fills the AM/PM column with exactly two items, AM first; the labels come from the English or
     * the CHN string resources by date style.
     */
    private void fillAmPm() {
        if (mDateStyle == DATE_STYLE_CHN) {
            mAmPmScrollView.ready();
            mAmPmScrollView.addText(getResources().getString(R.string.date_am));
            mAmPmScrollView.addText(getResources().getString(R.string.date_pm));
            mAmPmScrollView.complete();
        } else {
            mAmPmScrollView.ready();
            mAmPmScrollView.addText(getResources().getString(R.string.date_am_en));
            mAmPmScrollView.addText(getResources().getString(R.string.date_pm_en));
            mAmPmScrollView.complete();
        }
    }

    /**
     * A null range is skipped and the column keeps its old items; otherwise the column is cleared
     * before the fill so no stale days remain.
     */
    private void fillDayData(ValueRange range) {
        if (range != null) {
            mDayScrollView.clearAllChildViews();
            fillDayData(range.minV, range.maxV);
        }
    }

    /**
     * In CHN style each item gets the two-digit number, the same key setCurrentDay looks up
     * through getDoubleStr, plus a second text made of the plain number and a suffix.
     */
    private void fillDayData(int startDay, int endDay) {
        if (mDateStyle == DATE_STYLE_CHN) {
            mDayScrollView.ready();
            for (int d = startDay; d <= endDay; d++) {
                mDayScrollView.addText(getDoubleStr(d), d + " \u65e5");
            }
            mDayScrollView.complete();
        } else {
            fillScrollViewData(mDayScrollView, startDay, endDay, true);
        }
    }

    /**
     * Same null rule as fillDayData: a null range leaves the month column untouched.
     */
    private void fillMonthData(ValueRange range) {
        if (range != null) {
            mMonthScrollView.clearAllChildViews();
            fillMonthData(range.minV, range.maxV);
        }
    }

    /**
     * CHN style adds the two-digit month key plus a suffixed label; otherwise plain two-digit
     * items.
     */
    private void fillMonthData(int startMon, int endMon) {
        if (mDateStyle == DATE_STYLE_CHN) {
            mMonthScrollView.ready();
            for (int m = startMon; m <= endMon; m++) {
                mMonthScrollView.addText(getDoubleStr(m), m + " \u6708");
            }
            mMonthScrollView.complete();
        } else {
            fillScrollViewData(mMonthScrollView, startMon, endMon, true);
        }
    }

    /**
     * Fills the column from startValue to endValue, both inclusive, between ready and complete;
     * with twoDigit, 7 becomes "07" and 12 stays "12".
     */
    private void fillScrollViewData(TextScrollView tsView, int startValue, int endValue, boolean twoDigit) {
        tsView.ready();
        if (twoDigit) {
            for (int i = startValue; i <= endValue; i++) {
                tsView.addText(getDoubleStr(i));
            }
        } else {
            for (int i = startValue; i <= endValue; i++) {
                tsView.addText(i + "");
            }
        }
        tsView.complete();
    }

    /**
     * Years are added unpadded, since setCurrentYear looks them up with year + "".
     */
    private void fillYearData(int startYear, int endYear) {
        if (mDateStyle == DATE_STYLE_CHN) {
            mYearScrollView.ready();
            for (int i = startYear; i <= endYear; i++) {
                mYearScrollView.addText(i + "", i + " \u5e74");
            }
            mYearScrollView.complete();
        } else {
            fillScrollViewData(mYearScrollView, startYear, endYear, false);
        }
    }

    /**
     * Returns the inclusive day range of a month inside the bounds. With minimum month 3 day 15
     * and maximum month 5 day 10 in one year: month 3 gives 15 to 31, month 4 gives 1 to 30, month
     * 5 gives 1 to 10.
     */
    private ValueRange getDayRange(int year, int month) {
        StringBuilder sb = new StringBuilder();
        sb.append(year).append(",").append(month);
        String key = sb.toString();
        ValueRange range = mDayMap.get(key);
        if (range != null) {
            return range;
        }

        range = new ValueRange();
        // The minimum year is checked first, so when both bounds share a year the nested checks
        // apply both the minimum and the maximum day.
        if (year == mMinDateInt.year) {
            if (mMinDateInt.year == mMaxDateInt.year) {
                if (mMinDateInt.month == mMaxDateInt.month) {
                    if (month == mMinDateInt.month) {
                        range.minV = mMinDateInt.day;
                        range.maxV = mMaxDateInt.day;
                    } else {
                        // Both bounds fall in one month, so no other month has days; null is
                        // returned without being cached.
                        return null;
                    }
                } else if (mMinDateInt.month == month) {
                    range.minV = mMinDateInt.day;
                    range.maxV = DateTimeUtil.getDaysOfMonth(year, month);
                } else if (mMaxDateInt.month == month) {
                    range.minV = 1;
                    range.maxV = mMaxDateInt.day;
                } else {
                    range.minV = 1;
                    range.maxV = DateTimeUtil.getDaysOfMonth(year, month);
                }
            } else if (month == mMinDateInt.month) {
                range.minV = mMinDateInt.day;
                range.maxV = DateTimeUtil.getDaysOfMonth(year, month);
            } else {
                range.minV = 1;
                range.maxV = DateTimeUtil.getDaysOfMonth(year, month);
            }
        } else if (year == mMaxDateInt.year) {
            if (month == mMaxDateInt.month) {
                range.minV = 1;
                range.maxV = mMaxDateInt.day;
            } else {
                range.minV = 1;
                range.maxV = DateTimeUtil.getDaysOfMonth(year, month);
            }
        } else {
            range.minV = 1;
            range.maxV = DateTimeUtil.getDaysOfMonth(year, month);
        }

        // Cached until reset, so a bound change only takes effect after reset.
        mDayMap.put(key, range);
        return range;
    }

    /**
     * Pads to two digits so month and day keys match the items the fill methods add; 5 gives "05".
     */
    private String getDoubleStr(int value) {
        return value < 10 ? "0" + value : value + "";
    }

    /**
     * Inclusive month range of a year inside the bounds; with minimum month 6 of year Y and
     * maximum month 6 of year Y+20, year Y gives 6 to 12, Y+20 gives 1 to 6, and any year between
     * gives 1 to 12.
     */
    private ValueRange getMonRange(int year) {
        ValueRange range = mMonArray.get(year);
        if (range != null) {
            return range;
        }

        range = new ValueRange();
        if (year == mMinDateInt.year) {
            if (mMinDateInt.year == mMaxDateInt.year) {
                range.minV = mMinDateInt.month;
                range.maxV = mMaxDateInt.month;
            } else {
                range.minV = mMinDateInt.month;
                range.maxV = 12;
            }
        } else if (year == mMaxDateInt.year) {
            range.minV = 1;
            range.maxV = mMaxDateInt.month;
        } else {
            range.minV = 1;
            range.maxV = 12;
        }

        mMonArray.put(year, range);
        return range;
    }

    /**
     * Inflates the layout, registers the one-time pre-draw setup, wires the listener to all four
     * columns, then reads the optional item and header heights from attributes.
     */
    private void init(Context context, AttributeSet attributeSet) {
        this.mContext = context;
        mMonArray = new SparseArray<ValueRange>();
        mDayMap = new HashMap<String, ValueRange>();
        setGravity(Gravity.CENTER);
        SystemServiceUtil.inflate(R.layout.view_datepicker, mContext, this);

        mTopContainer = (ViewGroup) findViewById(R.id.top_container);
        // Registered before the views are looked up, but it runs only at the first draw, when init
        // has finished and real heights can be measured.
        mTopContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            private boolean called;

            @Override
            public boolean onPreDraw() {
                // The flag keeps the setup to one run; returning false cancels that first draw
                // after the layout params change, and every later call returns true.
                if (!called) {
                    called = true;
                    // 设置标题栏的高度, 未指定时取其实际高度
                    if (mHeaderViewHeight > 0) {
                        ViewGroup.LayoutParams params = mHeaderContainer.getLayoutParams();
                        params.height = mHeaderViewHeight;
                        mHeaderContainer.setLayoutParams(params);
                    } else {
                        mHeaderViewHeight = mHeaderContainer.getHeight();
                    }

                    // 未指定时取选项条目的实际高度
                    if (mItemViewHeight <= 0) {
                        mItemViewHeight = mYearScrollView.getChildViewHeight();
                    }

                    // 设置选择区域的高度等于选项条目的高度, 和位置
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSelectedBar.getLayoutParams();
                    params.height = mItemViewHeight;
                    // Places the selection bar below the header and the leading spacer rows; with
                    // 2 spacer rows, 40 px items and a 50 px header, topMargin is 2 * 40 + 50 =
                    // 130.
                    params.topMargin = mYearScrollView.getSpaceCount() * mItemViewHeight + mHeaderViewHeight;
                    mSelectedBar.setLayoutParams(params);

                    // 重新设置滚动条的高度
                    int scollHeight = mYearScrollView.getMaxShowItemCount() * mItemViewHeight;
                    ViewGroup.LayoutParams scrollParams = mYearScrollView.getLayoutParams();
                    scrollParams.height = scollHeight;
                    mYearScrollView.setLayoutParams(scrollParams);

                    scrollParams = mMonthScrollView.getLayoutParams();
                    scrollParams.height = scollHeight;
                    mMonthScrollView.setLayoutParams(scrollParams);

                    scrollParams = mDayScrollView.getLayoutParams();
                    scrollParams.height = scollHeight;
                    mDayScrollView.setLayoutParams(scrollParams);

                    scrollParams = mAmPmScrollView.getLayoutParams();
                    scrollParams.height = scollHeight;
                    mAmPmScrollView.setLayoutParams(scrollParams);

                    // 设置默认的最小日期和最大日期
                    if (mMinDateInt == null) {
                        Calendar cal = Calendar.getInstance();
                        cal.add(Calendar.YEAR, -10);
                        try {
                            String date = DateTimeUtil.getCalendarStr(cal, "yyyy-MM-dd");
                            setMinDate(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (mMaxDateInt == null) {
                        Calendar cal = Calendar.getInstance();
                        // Calendar months start at 0, so the stored month is lowered by one.
                        cal.set(mMinDateInt.year, mMinDateInt.month - 1, mMinDateInt.day);
                        cal.add(Calendar.YEAR, 20);
                        try {
                            String date = DateTimeUtil.getCalendarStr(cal, "yyyy-MM-dd");
                            setMaxDate(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Fills the year and AM/PM columns from the bounds; the month and day columns
                    // are filled only by the listener's year and month branches.
                    reset();

                    // Without a prior setSelectedDate, the selection starts at the minimum date
                    // with the AM label of the current style.
                    if (mSelectedDateInt == null) {
                        mSelectedDateInt = new Date_Int();
                        mSelectedDateInt.year = mMinDateInt.year;
                        mSelectedDateInt.month = mMinDateInt.month;
                        mSelectedDateInt.day = mMinDateInt.day;
                        mSelectedDateInt.timeFlag = getResources().getString(
                                mDateStyle == DATE_STYLE_CHN ? R.string.date_am : R.string.date_am_en);
                    }

                    // Posted so the freshly filled columns can settle before being scrolled to the
                    // selected year and flag.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setCurrentYear(mSelectedDateInt.year);
                            setCurrentTimeFalg(mSelectedDateInt.timeFlag);
                        }
                    }, DELAY_SCROLL_MS);

                    return false;
                }
                return true;
            }
        });

        mYearScrollView = (TextScrollView) findViewById(R.id.action_year);
        mYearScrollView.setOnEventListener(mOnEventListener);

        mMonthScrollView = (TextScrollView) findViewById(R.id.action_month);
        mMonthScrollView.setOnEventListener(mOnEventListener);

        mDayScrollView = (TextScrollView) findViewById(R.id.action_day);
        mDayScrollView.setOnEventListener(mOnEventListener);

        mAmPmScrollView = (TextScrollView) findViewById(R.id.action_am_pm);
        mAmPmScrollView.setOnEventListener(mOnEventListener);

        mHeaderContainer = (LinearLayout) findViewById(R.id.title_bar);
        mYearHeader = (TextView) findViewById(R.id.title_year);
        mMonthHeader = (TextView) findViewById(R.id.title_month);
        mDayHeader = (TextView) findViewById(R.id.title_day);
        mAmPmHeader = (TextView) findViewById(R.id.title_am_pm);

        mSelectedBar = (FrameLayout) findViewById(R.id.selected_area);

        if (attributeSet != null) {
            TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(attributeSet,
                    R.styleable.CustomDatePicker, 0, 0);
            try {
                // Given in pixels; a positive value is pushed to every column, and 0 leaves the
                // height to be measured in pre-draw.
                mItemViewHeight = typedArray.getDimensionPixelOffset(R.styleable.CustomDatePicker_cdp_item_height, 0);
                if (mItemViewHeight > 0) {
                    mYearScrollView.setChildViewHeight(mItemViewHeight);
                    mMonthScrollView.setChildViewHeight(mItemViewHeight);
                    mDayScrollView.setChildViewHeight(mItemViewHeight);
                    mAmPmScrollView.setChildViewHeight(mItemViewHeight);
                }
                mHeaderViewHeight = typedArray.getDimensionPixelOffset(R.styleable.CustomDatePicker_cdp_header_height, 0);
                // A missing or zero header height hides the header container.
                if (mHeaderViewHeight <= 0) {
                    mHeaderContainer.setVisibility(View.GONE);
                }
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * Accepts only yyyy-MM-dd after trimming: length 10 with dashes at index 4 and 7. Month and
     * day are not range-checked, so a month of 13 parses; non-digits throw NumberFormatException.
     */
    private Date_Int parseDate(String date) throws Exception {
        if (StrUtil.isNull(date) || date.trim().length() != 10) {
            throw new Exception("the date's format error");
        }

        date = date.trim();
        if (date.charAt(4) != '-' || date.charAt(7) != '-') {
            throw new Exception("the date's format error");
        }

        Date_Int dateInt = new Date_Int();
        try {
            dateInt.year = Integer.parseInt(date.substring(0, 4));
            dateInt.month = Integer.parseInt(date.substring(5, 7));
            dateInt.day = Integer.parseInt(date.substring(8, 10));
        } catch (NumberFormatException e) {
            throw e;
        }

        return dateInt;
    }

    /**
     * Clamps the requested day into the selected month's valid range before scrolling; in the
     * maximum month, day 25 with a maximum day of 10 becomes 10, and in a 30-day middle month, 31
     * becomes 30.
     */
    private void setCurrentDay(int day) {
        int daysOfMonth = DateTimeUtil.getDaysOfMonth(mSelectedDateInt.year, mSelectedDateInt.month);
        if (mSelectedDateInt.year == mMaxDateInt.year &&
                mSelectedDateInt.month == mMaxDateInt.month) {
            if (day > mMaxDateInt.day) {
                day = mMaxDateInt.day;
            }
            // Covers bounds in the same year and month, where the day must also be at least the
            // minimum day.
            if (mSelectedDateInt.year == mMinDateInt.year &&
                    mSelectedDateInt.month == mMinDateInt.month && day < mMinDateInt.day) {
                day = mMinDateInt.day;
            }
            mDayScrollView.scrollItemByKey(getDoubleStr(day));
        } else if (mSelectedDateInt.year == mMinDateInt.year &&
                mSelectedDateInt.month == mMinDateInt.month) {
            if (day < mMinDateInt.day) {
                day = mMinDateInt.day;
            }else if (day > daysOfMonth) {
                day = daysOfMonth;
            }
            mDayScrollView.scrollItemByKey(getDoubleStr(day));
        } else {
            if (day > daysOfMonth) {
                day = daysOfMonth;
            }
            mDayScrollView.scrollItemByKey(getDoubleStr(day));
        }
    }

    /**
     * Clamps the month into the selected year's range; with a maximum month of 6 in the maximum
     * year, month 9 scrolls to 6.
     */
    private void setCurrentMonth(int month) {
        if (mSelectedDateInt.year == mMaxDateInt.year) {
            if (month > mMaxDateInt.month) {
                month = mMaxDateInt.month;
            }
            if (mSelectedDateInt.year == mMinDateInt.year && month < mMinDateInt.month) {
                month = mMinDateInt.month;
            }
            mMonthScrollView.scrollItemByKey(getDoubleStr(month));
        } else if (mSelectedDateInt.year == mMinDateInt.year) {
            if (month < mMinDateInt.month) {
                month = mMinDateInt.month;
            }
            mMonthScrollView.scrollItemByKey(getDoubleStr(month));
        } else {
            mMonthScrollView.scrollItemByKey(getDoubleStr(month));
        }
    }

    private void setCurrentTimeFalg(String timeFlag) {
        mAmPmScrollView.scrollItemByKey(timeFlag);
    }

    /**
     * Clamps the year into the bounds, then scrolls by the unpadded key the year column was filled
     * with.
     */
    private void setCurrentYear(int year) {
        if (year > mMaxDateInt.year) {
            year = mMaxDateInt.year;
        } else if (year < mMinDateInt.year) {
            year = mMinDateInt.year;
        }
        mYearScrollView.scrollItemByKey(year + "");
    }

    public int getDateStyle() {
        return mDateStyle;
    }

    public void setDateStyle(int dateStyle) {
        this.mDateStyle = dateStyle;
    }

    public int getHeaderTextColor() {
        return mHeaderTextColor;
    }

    public void setHeaderTextColor(int headerTextColor) {
        mHeaderTextColor = headerTextColor;
        mYearHeader.setTextColor(headerTextColor);
        mMonthHeader.setTextColor(headerTextColor);
        mDayHeader.setTextColor(headerTextColor);
    }

    public int getHeaderTextSize() {
        return mHeaderTextSize;
    }

    public void setHeaderTextSize(int headerTextSize) {
        mHeaderTextSize = headerTextSize;
        mYearHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
        mMonthHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
        mDayHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
    }

    public int getHeaderViewHeight() {
        return mHeaderViewHeight;
    }

    public int getItemViewHeight() {
        return mItemViewHeight;
    }

    public String getMaxDate() {
        return mMaxDate;
    }

    /**
     * The string is parsed first, so a bad value throws and both fields stay as they were; the
     * columns change only on the next reset.
     */
    public void setMaxDate(String maxDate) throws Exception {
        mMaxDateInt = parseDate(maxDate);
        mMaxDate = maxDate.trim();
    }

    public String getMinDate() {
        return mMinDate;
    }

    /**
     * Same rule as setMaxDate: parse first, store the trimmed text that reset compares.
     */
    public void setMinDate(String minDate) throws Exception {
        mMinDateInt = parseDate(minDate);
        mMinDate = minDate.trim();
    }

    public int getNotSelectItemTextColor() {
        return mNotSelectItemTextColor;
    }

    public void setNotSelectItemTextColor(int notSelectItemTextColor) {
        this.mNotSelectItemTextColor = notSelectItemTextColor;
        mYearScrollView.setNotSelectTextColor(notSelectItemTextColor);
        mMonthScrollView.setNotSelectTextColor(notSelectItemTextColor);
        mDayScrollView.setNotSelectTextColor(notSelectItemTextColor);
        mAmPmScrollView.setNotSelectTextColor(notSelectItemTextColor);
    }

    public int getNotSelectedItemTextSize() {
        return mNotSelectedItemTextSize;
    }

    public void setNotSelectedItemTextSize(int notSelectedItemTextSize) {
        this.mNotSelectedItemTextSize = notSelectedItemTextSize;
        mYearScrollView.setNotSelectTextSize(notSelectedItemTextSize);
        mMonthScrollView.setNotSelectTextSize(notSelectedItemTextSize);
        mDayScrollView.setNotSelectTextSize(notSelectedItemTextSize);
        mAmPmScrollView.setNotSelectTextSize(notSelectedItemTextSize);
    }

    /**
     * Returns yyyyMMdd, for example a year followed by "0305" for month 3 day 5, or null while any
     * of the three date columns reports not final.
     */
    public String getSelectedDate() {
        if (mYearScrollView.isFinal() && mMonthScrollView.isFinal() && mDayScrollView.isFinal()) {
            return mSelectedDateInt.getDate();
        }
        return null;
    }

    /**
     * Replaces the whole selection object; only the year column is scrolled, and month and day
     * follow through the listener's delayed steps.
     */
    public void setSelectedDate(String date, boolean isSetCurrent) throws Exception {
        mSelectedDateInt = parseDate(date);
        if (isSetCurrent) {
            setCurrentYear(mSelectedDateInt.year);
        }
    }

    public int getSelectedItemTextColor() {
        return mSelectedItemTextColor;
    }

    public void setSelectedItemTextColor(int selectedItemTextColor) {
        this.mSelectedItemTextColor = selectedItemTextColor;
        mYearScrollView.setSelectedTextColor(selectedItemTextColor);
        mMonthScrollView.setSelectedTextColor(selectedItemTextColor);
        mDayScrollView.setSelectedTextColor(selectedItemTextColor);
        mAmPmScrollView.setSelectedTextColor(selectedItemTextColor);
    }

    public int getSelectedItemTextSize() {
        return mSelectedItemTextSize;
    }

    public void setSelectedItemTextSize(int selectedItemTextSize) {
        this.mSelectedItemTextSize = selectedItemTextSize;
        mYearScrollView.setSelectedTextSize(selectedItemTextSize);
        mMonthScrollView.setSelectedTextSize(selectedItemTextSize);
        mDayScrollView.setSelectedTextSize(selectedItemTextSize);
        mAmPmScrollView.setSelectedTextSize(selectedItemTextSize);
    }

    /**
     * Same as getSelectedDate but with dashes, giving yyyy-MM-dd.
     */
    public String getSelectedLongDate() {
        if (mYearScrollView.isFinal() && mMonthScrollView.isFinal() && mDayScrollView.isFinal()) {
            return mSelectedDateInt.getLongDate();
        }
        return null;
    }

    /**
     * Also needs the AM/PM column final; returns the stored label, not an index.
     */
    public String getTimeFlay() {
        if (mYearScrollView.isFinal() && mMonthScrollView.isFinal()
                && mDayScrollView.isFinal() && mAmPmScrollView.isFinal()) {
            return mSelectedDateInt.getTimeFlag();
        }
        return null;
    }

    /**
     * Both strings are fixed-width yyyy-MM-dd, so string order matches date order; when the
     * minimum is after the maximum nothing is cleared or filled.
     */
    public void reset() {
        if (mMinDate.compareTo(mMaxDate) > 0) {
            return;
        }
        // Caches and current ranges are dropped together, so the next year and month picks rebuild
        // and refill from the new bounds.
        mDayMap.clear();
        mMonArray.clear();
        mCurMonRange = null;
        mCurDayRange = null;
        mYearScrollView.clearAllChildViews();
        mMonthScrollView.clearAllChildViews();
        mDayScrollView.clearAllChildViews();
        mAmPmScrollView.clearAllChildViews();
        fillYearData(mMinDateInt.year, mMaxDateInt.year);
        fillAmPm();
    }

    public void setAmPmScrollViewVisible(boolean isVisible) {
        mAmPmHeader.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The column copies the header's visibility so both are shown or hidden together.
        mAmPmScrollView.setVisibility(mAmPmHeader.getVisibility());
    }

    public void setDayGone() {
        mDayHeader.setVisibility(View.GONE);
        mDayScrollView.setVisibility(View.GONE);
    }

    public void setHeaderBackgroundColor(int color) {
        mHeaderContainer.setBackgroundColor(color);
    }

    public void setHeaderBackgroundResId(int resId) {
        mHeaderContainer.setBackgroundResource(resId);
    }

    public void setSelectedBarBackgroundColor(int color) {
        mSelectedBar.setBackgroundColor(color);
    }

    public void setSelectedBarBackgroundResId(int resId) {
        mSelectedBar.setBackgroundResource(resId);
    }

    /**
     * The flag is stored as the AM or PM label of the date style, as the AM/PM column holds it.
     */
    public void setSelectedDate(String date, int timeFlface, boolean isSetCurrent) throws Exception {
        // Parsing comes first, so an invalid date throws before the flag or the selection changes.
        mSelectedDateInt = parseDate(date);
        // 0 表示上午, 其他表示下午
        if (timeFlface == 0) {
            mSelectedDateInt.timeFlag = getResources().getString(
                    mDateStyle == DATE_STYLE_CHN ? R.string.date_am : R.string.date_am_en);
        } else {
            mSelectedDateInt.timeFlag = getResources().getString(
                    mDateStyle == DATE_STYLE_CHN ? R.string.date_pm : R.string.date_pm_en);
        }
        // The stored label must match the column's items for setCurrentTimeFalg to find it, so it
        // comes from the same resources as fillAmPm.
        if (isSetCurrent) {
            setCurrentYear(mSelectedDateInt.year);
        }
    }

    /**
     * Mutable holder for the selection and the bounds; month and day are zero-padded in output,
     * the year is not.
     */
    private class Date_Int {
        private int day;
        private int month;
        private int year;
        private String timeFlag;

        private String getDate() {
            return year + getMonthText() + getDayText();
        }

        private String getDayText() {
            return day < 10 ? "0" + day : day + "";
        }

        private String getLongDate() {
            return year + "-" + getMonthText() + "-" + getDayText();
        }

        private String getMonthText() {
            return month < 10 ? "0" + month : month + "";
        }

        private String getTimeFlag() {
            return timeFlag;
        }
    }

    /**
     * Inclusive bounds of a column's values; equality compares only the two bounds, which is how
     * the listener decides whether a column needs refilling.
     */
    private class ValueRange {
        public int maxV;
        public int minV;

        @Override
        public boolean equals(Object o) {
            if (o != null && o instanceof ValueRange) {
                ValueRange range = (ValueRange) o;
                return minV == range.minV && maxV == range.maxV;
            }
            return false;
        }
    }

}
