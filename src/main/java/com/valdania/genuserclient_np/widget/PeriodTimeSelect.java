/*
 * Provides a bar of three text buttons for picking a query period: three months, month or week.
 * initViews builds them in code, each tagged with its DateType and laid out by RelativeLayout
 * rules. A tap highlights the tapped button and resets the others. It then reports the DateType
 * and a start and end date string to the listener. The public setPressedStyle overloads change
 * only the highlight and never call the listener.
 */
package com.valdania.genuserclient_np.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.my.androidlib.R;
import com.my.androidlib.utility.DateTimeUtil;

import java.util.Date;

/**
 * 查询时间段选择控件，能选择本周，本月，三个月
 */
public class PeriodTimeSelect extends RelativeLayout implements OnClickListener {
    /**
     * viewIds, labelResIds and the keys in dateTypeViews share the same index order: 0 is three
     * months, 1 is month, 2 is week.
     */
    private final int[] viewIds = {R.id.tv_three_months, R.id.tv_month, R.id.tv_week};
    private final SparseArray<DateType> dateTypeViews = new SparseArray<>();
    private final int[] labelResIds = {R.string.goto_three_months, R.string.time__month, R.string.time_week};
    private DateTypeSelectListener listener;

    public PeriodTimeSelect(Context context) {
        super(context);
        initViews(context);
    }

    public PeriodTimeSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PeriodTimeSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @SuppressLint("NewApi")
    public PeriodTimeSelect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        int hPadding = context.getResources().getDimensionPixelOffset(
                R.dimen.activity_horizontal_margin);
        // Horizontal padding comes from the activity margin dimension. There is no vertical
        // padding.
        setPadding(hPadding, 0, hPadding, 0);
        int count = labelResIds.length;
        dateTypeViews.put(0, DateType.THREE_MONTH);
        dateTypeViews.put(1, DateType.MONTH);
        dateTypeViews.put(2, DateType.WEEK);
        // The buttons are placed right to left. Index 0 is pinned to the parent's right edge, and
        // each later one sits LEFT_OF the one before it. On screen this reads week, month, three
        // months.
        for (int i = 0; i < count; i++) {
            TextView tv = new TextView(context);
            tv.setText(context.getString(labelResIds[i]));
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tv.setTag(DateType.THREE_MONTH);
            } else {
                // The 20 px right margin sets the gap to the button on the right. The padding of
                // 15 and 5 below is also in pixels.
                lp.setMargins(0, 0, 20, 0);
                lp.addRule(RelativeLayout.LEFT_OF, viewIds[i - 1]);
            }
            lp.addRule(CENTER_VERTICAL);
            tv.setId(viewIds[i]);
            tv.setPadding(15, 5, 15, 5);
            // The tag is set for every index, and onClick reads the DateType back from it.
            tv.setTag(dateTypeViews.get(i));
            tv.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            tv.setOnClickListener(this);
            addView(tv, lp);
        }

    }

    @Override
    public void onClick(View v) {
        // The highlight changes even when no listener is set.
        if (v instanceof TextView) {
            setPressedStyle(v.getId());
            if (listener != null) {
                Object tag = v.getTag();
                if (tag instanceof DateType) {
                    DateType dateType = (DateType) tag;
                    String starDateStr = "";
                    // The end date is today as "yyyy-MM-dd". The start is 7 days back for WEEK, or
                    // 1 or 3 months back through DateTimeUtil, all counted from now.
                    String endDateStr = DateTimeUtil.getNowDateTimeStr("yyyy-MM-dd");
                    if (dateType == DateType.WEEK) {
                        starDateStr = DateTimeUtil.beforeDays(new Date(), 7);
                    } else if (dateType == DateType.MONTH) {
                        starDateStr = DateTimeUtil.beforeMonths(new Date(), 1);
                    } else if (dateType == DateType.THREE_MONTH) {
                        starDateStr = DateTimeUtil.beforeMonths(new Date(), 3);
                    }
                    listener.onDateTypeSelected(dateType, starDateStr, endDateStr);
                }
            }
        }
    }

    public void setPeriodTimeSelectListener(DateTypeSelectListener listener) {
        this.listener = listener;
    }

    public void setPressedStyle(DateType dateType) {
        if (dateType == DateType.WEEK) {
            setPressedStyle(R.id.tv_week);
        } else if (dateType == DateType.MONTH) {
            setPressedStyle(R.id.tv_month);
        } else if (dateType == DateType.THREE_MONTH) {
            setPressedStyle(R.id.tv_three_months);
        }
    }

    public void setPressedStyle(String dateType) {
        // DateType.valueOf accepts only the exact names WEEK, MONTH and THREE_MONTH. Any other
        // string throws IllegalArgumentException, and null throws NullPointerException.
        DateType type = DateType.valueOf(dateType);
        setPressedStyle(type);
    }

    // pressed view
    private void setPressedStyle(int viewId) {
        // Each known id is visited: the match gets the circle background and white text, and every
        // other id is reset.
        for (int id : viewIds) {
            if (viewId == id) {
                View v = findViewById(viewId);
                if (v != null) {
                    v.setBackgroundResource(R.drawable.bg_circle_select);
                    ((TextView) v).setTextColor(Color.WHITE);
                }
            } else {
                View v = findViewById(id);
                if (v != null) {
                    v.setBackgroundResource(0);
                    ((TextView) v).setTextColor(ContextCompat.getColor(v.getContext(), R.color.text_black));
                }
            }
        }
    }

    /**
     * Resets all three buttons to no background and black text, so none is highlighted.
     */
    public void resetPressedStyle() {
        for (Integer id : viewIds) {
            View v = findViewById(id);
            if (v != null) {
                v.setBackgroundResource(0);
                ((TextView) v).setTextColor(ContextCompat.getColor(v.getContext(),
                        R.color.text_black));
            }
        }
    }

    public enum DateType {
        WEEK, // 本周
        MONTH, // 本月
        THREE_MONTH// 三个月
    }

    public interface DateTypeSelectListener {
        void onDateTypeSelected(DateType dateType, String fromDateStr, String toDateStr);
    }
}
