/*
 * A date picker shown as a dialog and set up from four intent extras: the maximum, the minimum,
 * the preselected date and a title resource. The same keys store these values in the saved-state
 * Bundle, and onInitialize reads from the intent on first launch and from the Bundle after
 * recreation. Callers such as SearchReportActivity read the chosen date back from the result under
 * selectedDateKey.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdania.genuserclient_np.R;
import com.valdania.lzbaseapp.activity.NewBaseDialogActivity;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.widget.CustomDatePicker;

/**
 * 选择日期
 */
public class SelectDate2Activity extends NewBaseDialogActivity {

    private String minDate, maxDate, selectedDate;
    CustomDatePicker datePicker;
    private TextView titleView;
    /**
     * Each key is the class name plus a suffix and serves as both an intent extra key and a
     * saved-state key.
     */
    public static final String maxDateKey = SelectDate2Activity.class.getName() + ".MaxDate";
    public static final String minDateKey = SelectDate2Activity.class.getName() + ".MinDate";
    public static final String selectedDateKey = SelectDate2Activity.class.getName() + ".SelectedDate";
    public static final String titleKey = SelectDate2Activity.class.getName() + ".Title";

    @Override
    protected void setupLayout() {
        setContentView(R.layout.select_date2_layout);
        titleView = (TextView) findViewById(com.my.androidlib.R.id.title);
        datePicker = (CustomDatePicker) findViewById(R.id.datePicker);
        datePicker.setHeaderTextSize(ConvertUtil.sp2px(this, 20.0F));
        datePicker.setHeaderTextColor(Color.WHITE);
        datePicker.setHeaderBackgroundColor(0xff2dc9cb);
        datePicker.setSelectedBarBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary2));
        findViewById(R.id.confirmButton).setOnClickListener(new SelectDateConfirmListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(minDateKey, minDate);
        outState.putString(maxDateKey, maxDate);
        // Saves the picker's current selection, falling back to the date it was opened with when
        // the picker returns null.
        String selected = datePicker.getSelectedLongDate();
        if (selected == null) {
            selected = selectedDate;
        }
        outState.putString(selectedDateKey, selected);
        // A title resource of 0 means no title was given.
        outState.putInt(titleKey, titleResId);
    }

    @Override
    protected int getDialogViewId() {
        return 2131296964;
    }

    private int titleResId;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // On first launch the values come from the intent; after recreation they come from the
        // Bundle that onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            maxDate = intent.getStringExtra(maxDateKey);
            minDate = intent.getStringExtra(minDateKey);
            selectedDate = intent.getStringExtra(selectedDateKey);
            titleResId = intent.getIntExtra(titleKey, 0);
        } else {
            maxDate = savedInstanceState.getString(maxDateKey);
            minDate = savedInstanceState.getString(minDateKey);
            selectedDate = savedInstanceState.getString(selectedDateKey);
            titleResId = savedInstanceState.getInt(titleKey, 0);
        }
        // With 0 the layout's own title text is left in place.
        if (titleResId != 0) {
            titleView.setText(titleResId);
        }
        // The maximum, minimum and selected date are set in that order; if one throws, the
        // exception is printed and the setters after it are skipped.
        try {
            datePicker.setMaxDate(maxDate);
            datePicker.setMinDate(minDate);
            datePicker.setSelectedDate(selectedDate, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
