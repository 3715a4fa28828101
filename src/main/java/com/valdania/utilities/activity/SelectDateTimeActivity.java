/*
 * A dialog-style activity for choosing a date and a time together, with a CustomDatePicker and a
 * CustomTimePicker styled alike in setupLayout. On a first start onInitialize reads the extras and
 * splits the combined initial value into date and time. On recreation it relies on the persisted
 * fields instead. It then sets the time picker's seconds column and 15-minute interval and applies
 * the range and selection to both pickers. The OK button is handled by
 * SelectDateTimeConfirmListener.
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
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.widget.CustomDatePicker;
import com.my.androidlib.widget.CustomTimePicker;

/**
 * 选择日期的弹出对话框
 */
public class SelectDateTimeActivity extends NewBaseDialogActivity {

    public static final String EXTRA_MAX_DATE = SelectDateTimeActivity.class.getName() + ".MaxDate";

    public static final String EXTRA_MIN_DATE = SelectDateTimeActivity.class.getName() + ".MinDate";

    /**
     * Combined "date time" value; parseSelectedDateTime splits it into selectedDate and
     * selectedTime.
     */
    public static final String EXTRA_SELECTED_DATE = SelectDateTimeActivity.class.getName() + ".SelectedDate";

    public static final String EXTRA_TITLE = SelectDateTimeActivity.class.getName() + ".Title";

    /**
     * Whether the seconds column is shown; it defaults to true when the extra is absent.
     */
    public static final String EXTRA_SHOW_SECOND = SelectDateTimeActivity.class.getName() + ".ShowSecond";

    public static final String EXTRA_MIN_DATE_TIME = SelectDateTimeActivity.class.getName() + ".MinDateTime";

    private TextView titleView;
    CustomDatePicker datePicker;
    CustomTimePicker timePicker;
    private Button okButton;

    @Persistence
    private String maxDate;

    @Persistence
    private String minDate;

    /**
     * Holds the full combined string only until parseSelectedDateTime runs, and only the date part
     * afterwards.
     */
    @Persistence
    private String selectedDate;

    @Persistence
    private String selectedTime;

    @Persistence
    private int titleResId;

    @Persistence
    boolean showSecond;

    @Persistence
    int minDateTime;

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_select_date_time);
        titleView = findViewById(R.id.title);
        datePicker = findViewById(R.id.datepicker);
        datePicker.setHeaderTextSize(ConvertUtil.sp2px(this, 16));
        datePicker.setHeaderTextColor(0xff000000);
        datePicker.setHeaderBackgroundColor(0xffc1c1c1);
        datePicker.setSelectedBarBackgroundColor(getResources().getColor(R.color.high_light_background));
        timePicker = findViewById(R.id.timepicker);
        timePicker.setHeaderTextSize(ConvertUtil.sp2px(this,16));
        timePicker.setHeaderTextColor(0xff000000);
        timePicker.setHeaderBackgroundColor(0xffc1c1c1);
        timePicker.setSelectedBarBackgroundColor(getResources().getColor(R.color.high_light_background));
        okButton = findViewById(R.id.button_ok);
        okButton.setOnClickListener(new SelectDateTimeConfirmListener(this));
    }

    @Override
    protected int getDialogViewId() {
        return R.id.top_layout;
    }

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // Extras are read only on a fresh start; on recreation the @Persistence fields are
        // expected to hold the earlier values.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            maxDate = intent.getStringExtra(EXTRA_MAX_DATE);
            minDate = intent.getStringExtra(EXTRA_MIN_DATE);
            selectedDate = intent.getStringExtra(EXTRA_SELECTED_DATE);
            titleResId = intent.getIntExtra(EXTRA_TITLE, 0);
            showSecond = intent.getBooleanExtra(EXTRA_SHOW_SECOND, true);
            minDateTime = intent.getIntExtra(EXTRA_MIN_DATE_TIME, 0);
        }
        timePicker.setSecondPartVisible(showSecond);
        // The time picker steps its minutes in 15-minute intervals.
        timePicker.setIntervalMinuete(15);
        if (titleResId != 0) {
            titleView.setText(titleResId);
        }
        // Splitting runs only on a fresh start; on recreation selectedDate already holds just the
        // date part and selectedTime is kept from before.
        if (savedInstanceState == null) {
            parseSelectedDateTime(selectedDate);
        }
        // If any setter throws, the exception is printed and the remaining setters are skipped, so
        // a bad max date leaves the selection unset on both pickers.
        try {
            datePicker.setMaxDate(maxDate);
            datePicker.setMinDate(minDate);
            datePicker.setSelectedDate(selectedDate, false);
            timePicker.setCurrentTime(selectedTime, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Splits "date time" into the date and time parts
    private void parseSelectedDateTime(String str) {
        // Trims the input and splits it on single spaces; token 0 becomes the date and token 1 the
        // time. For input " D T " the result is date D and time T. The trimmed input must hold the
        // two parts separated by exactly one space, and any further tokens are ignored.
        String str1 = str.trim();
        String[] datetime = str1.split(" ");
        selectedDate = datetime[0];
        selectedTime = datetime[1];
    }
}
