/*
 * A dialog-style activity that lets the user pick one date within an optional range, using a
 * CustomDatePicker styled in setupLayout. onInitialize reads the range, the initial date and the
 * title resource from the intent on a first start, or from the saved bundle on recreation, and
 * then applies them to the picker. onSaveInstanceState writes the same keys back. The OK button is
 * handled by SelectDate2ConfirmListener.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseDialogActivity;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.widget.CustomDatePicker;

/**
 * 选择日期的弹出对话框Activity
 */
public class SelectDate2Activity extends NewBaseDialogActivity {

    public static final String EXTRA_MAX_DATE = SelectDate2Activity.class.getName() + ".MaxDate";

    public static final String EXTRA_MIN_DATE = SelectDate2Activity.class.getName() + ".MinDate";

    public static final String EXTRA_SELECTED_DATE = SelectDate2Activity.class.getName() + ".SelectedDate";

    public static final String EXTRA_TITLE = SelectDate2Activity.class.getName() + ".Title";

    private TextView titleView;
    CustomDatePicker datePicker;

    private String maxDate;

    private String minDate;

    private String selectedDate;

    private int titleResId;

    @Override
    protected void setupLayout() {
        setContentView(R.layout.base_activity_select_date2);
        titleView = findViewById(R.id.title);
        datePicker = findViewById(R.id.datepicker);
        // Header text size is given as 20sp and converted to pixels for this screen's density.
        datePicker.setHeaderTextSize(ConvertUtil.sp2px(this,20));
        datePicker.setHeaderTextColor(0xffffffff);
        datePicker.setHeaderBackgroundColor(0xff2dc9cb);
        datePicker.setSelectedBarBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_hight_light));
        Button button = findViewById(R.id.button_ok);
        button.setOnClickListener(new SelectDate2ConfirmListener(this));
    }

    @Override
    protected int getDialogViewId() {
        return R.id.top_layout;
    }

    /**
     * Saves under the same keys as the intent extras, so onInitialize reads both sources the same
     * way. The picker's current date is saved when it has one, otherwise the initial selectedDate,
     * so a date picked before recreation survives.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_MIN_DATE, minDate);
        outState.putString(EXTRA_MAX_DATE, maxDate);
        String selected = datePicker.getSelectedLongDate();
        selected = selected == null ? selectedDate : selected;
        outState.putString(EXTRA_SELECTED_DATE, selected);
        outState.putInt(EXTRA_TITLE, titleResId);
    }

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            maxDate = intent.getStringExtra(EXTRA_MAX_DATE);
            minDate = intent.getStringExtra(EXTRA_MIN_DATE);
            selectedDate = intent.getStringExtra(EXTRA_SELECTED_DATE);
            titleResId = intent.getIntExtra(EXTRA_TITLE, 0);
        } else {
            maxDate = savedInstanceState.getString(EXTRA_MAX_DATE);
            minDate = savedInstanceState.getString(EXTRA_MIN_DATE);
            selectedDate = savedInstanceState.getString(EXTRA_SELECTED_DATE);
            titleResId = savedInstanceState.getInt(EXTRA_TITLE, 0);
        }
        // 0 is the default when no title id was passed, and it leaves the layout's title text
        // unchanged.
        if (titleResId != 0) {
            titleView.setText(titleResId);
        }
        // Setters run in the order max, min, then selection. Any exception is printed and the
        // setters after the failing one are skipped, so an unparseable max date leaves both the
        // min date and the selection unset.
        try {
            datePicker.setMaxDate(maxDate);
            datePicker.setMinDate(minDate);
            datePicker.setSelectedDate(selectedDate, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
