/*
 * Collects a patient, a date range and an outpatient or inpatient choice, then opens
 * CostQueryListActivity with them. The patient picker uses request code 1 and the two date pickers
 * use codes 2 and 3, so onActivityResult can tell the replies apart. openDatePicker seeds each
 * picker from the dates already chosen. Dates are held as yyyy-MM-dd strings and are converted
 * with DateTimeUtil.long_Date2LongDate only when the QueryParam is built, after validateQuery
 * passes.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.metadata.QueryParam;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.ViewTextLabelArrow;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;
import com.my.androidlib.utility.VerifyFormat;

import java.util.Date;
import java.util.concurrent.CountDownLatch;

/**
 * 费用查询
 * 1、选择病人
 * 2、选择日期范围
 * 3、查询
 */
public class CostQueryActivity extends NewBaseActivity implements View.OnClickListener {
    private ViewTextLabelArrow patientLabel;
    private ViewTextLabelArrow startDateLabel;
    private ViewTextLabelArrow endDateLabel;
    /**
     * The picked patient; it is null when neither the intent nor the picker supplied one.
     */
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private PatientInfo patient;
    @Persistence
    private String startDate;
    @Persistence
    private String endDate;

    public int dateRangeMode;// 记录日期选择器初始日期的来源分支
    /**
     * When non-null, it is counted down each time a date picker is about to open.
     */
    public CountDownLatch loadLatch;

    @Persistence
    int cardTypeFilter;// 0 门诊，其他 住院

    private void openPatientPicker() {
        Intent i = new Intent(this, PatientListActivity.class);
        i.putExtra(PatientListActivity.activityFlagExtra, 5);
        this.startActivityForResult(i, 1);
    }

    private void refreshPatientName() {
        if (patient != null) {
            patientLabel.setText(patient.getName());
        } else {
            patientLabel.setText(R.string.please_select_cost_query_patient);
        }
    }

    /**
     * Checks in this order and stops with a toast at the first failure: a patient is chosen, a
     * card type exists when the outpatient filter (0) is on, both dates are set, and
     * VerifyFormat.verifyDate accepts the pair. A non-OK code from verifyDate is passed straight
     * to the toast.
     */
    private boolean validateQuery() {
        if (patient == null) {
            ToastUtil.shortShow(this, R.string.please_select_patient);
            return false;
        }

        if(cardTypeFilter == 0 && StrUtil.isNull(patient.getCardType())){
            ToastUtil.shortShow(this, resources.getString(R.string.patient_no_card));
            return false;
        }

        if (StrUtil.isNull(startDate)) {
            ToastUtil.shortShow(this, R.string.please_select_registration_start_date);
            return false;
        }

        if (StrUtil.isNull(endDate)) {
            ToastUtil.shortShow(this, R.string.please_select_registration_end_date);
            return false;
        }

        int verifyResult = VerifyFormat.verifyDate(startDate, endDate);
        if (verifyResult != VerifyFormat.RESULT_OK) {
            ToastUtil.shortShow(this, verifyResult);
            return false;
        }

        return true;
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.new_activity_cost_query);

        patientLabel = findViewById(R.id.patient_label);
        patientLabel.setOnClickListener(this);

        startDateLabel = findViewById(R.id.start_date_label);
        startDateLabel.setOnClickListener(this);

        endDateLabel = findViewById(R.id.end_date_label);
        endDateLabel.setOnClickListener(this);

        RadioGroup radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new CostQueryRadioListener(CostQueryActivity.this));

        Button queryButton = findViewById(R.id.query_button);
        queryButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The patient result is taken whenever data is present, regardless of the result code; the
        // date results need RESULT_OK.
        if (requestCode == 1) {
            if (data != null) {
                PatientInfo result = data.getParcelableExtra("patientInfo");
                patient = result;
                refreshPatientName();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // The picker's string is converted with longDate2Long_Date before it is stored and
                // shown.
                startDate = DateTimeUtil.longDate2Long_Date(data.getStringExtra(SelectDate2Activity.selectedDateKey));
                startDateLabel.setText(startDate);
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                endDate = DateTimeUtil.longDate2Long_Date(data.getStringExtra(SelectDate2Activity.selectedDateKey));
                endDateLabel.setText(endDate);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.patient_label: {
                openPatientPicker();
            }
            break;

            case R.id.start_date_label: {
                openDatePicker(2);
            }
            break;

            case R.id.end_date_label: {
                openDatePicker(3);
            }
            break;

            case R.id.query_button: {
                // An invalid form leaves the switch without launching anything.
                if (!validateQuery()) {
                    break;
                }

                QueryParam param = new QueryParam();
                param.setPatientId(patient.getId());
                param.setStartDate(DateTimeUtil.long_Date2LongDate(startDate));
                param.setEndDate(DateTimeUtil.long_Date2LongDate(endDate));

                Intent intent = new Intent(this, CostQueryListActivity.class);
                intent.putExtra(CostQueryListActivity.queryParamKey, param);
                // The filter travels as the list's cost type, so 0 selects the outpatient list
                // there.
                intent.putExtra(CostQueryListActivity.costTypeKey, cardTypeFilter);
                this.startActivity(intent);
            }
            break;
        }
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        toolbar.setLeftArrow(R.drawable.new_return);

        // On restore, the persisted dates refill their labels. On a fresh start, the patient comes
        // from the intent and the range defaults to DateTimeUtil.getLastDate(7, ...) through
        // today.
        if (savedInstanceState != null) {
            if (!StrUtil.isNull(startDate)) {
                startDateLabel.setText(startDate);
            }
            if (!StrUtil.isNull(endDate)) {
                endDateLabel.setText(endDate);
            }
        } else {
            Intent intent = getIntent();
            patient = intent.getParcelableExtra("patientInfo");

            startDate = DateTimeUtil.getLastDate(7, "yyyy-MM-dd");
            startDateLabel.setText(startDate);
            endDate = DateTimeUtil.getDateTimeStr(new Date(), "yyyy-MM-dd");
            endDateLabel.setText(endDate);
        }

        // Runs on both paths, so the label shows either the name or the selection prompt.
        refreshPatientName();
    }

    /**
     * The request code equals dateType, which is how onActivityResult routes the reply; every
     * picker is capped at today.
     */
    private void openDatePicker(int dateType) {
        Intent intent = new Intent(this, SelectDate2Activity.class);
        intent.putExtra(SelectDate2Activity.maxDateKey, DateTimeUtil.getNowDateTimeStr("yyyy-MM-dd"));
        // The start picker preselects the current start (mode 1) or one month before now (mode 2),
        // and its minimum is 2000-01-01.
        if (dateType == 2) {
            if (!StrUtil.isNull(startDate)) {
                intent.putExtra(SelectDate2Activity.selectedDateKey, startDate);
                dateRangeMode = 1;
            } else {
                String beforeYearDay = DateTimeUtil.beforeMonths(new Date(), 1);
                intent.putExtra(SelectDate2Activity.selectedDateKey, beforeYearDay);
                dateRangeMode = 2;
            }
            intent.putExtra(SelectDate2Activity.minDateKey, "2000-01-01");
            intent.putExtra(SelectDate2Activity.titleKey, R.string.please_select_registration_start_date);
        } else if (dateType == 3) {
            if (!StrUtil.isNull(startDate)) {
                intent.putExtra(SelectDate2Activity.minDateKey, startDate);
                if (StrUtil.isNull(endDate)) {
                    intent.putExtra(SelectDate2Activity.selectedDateKey, startDate);
                    dateRangeMode = 3;
                } else {
                    int negation = VerifyFormat.verifyDate(startDate, endDate);
                    if (negation != 0) {
                        intent.putExtra(SelectDate2Activity.selectedDateKey, startDate);
                        dateRangeMode = 4;
                    } else {
                        intent.putExtra(SelectDate2Activity.selectedDateKey, endDate);
                        dateRangeMode = 5;
                    }
                }
            } else {
                intent.putExtra(SelectDate2Activity.minDateKey, "2000-01-01");
                if (!StrUtil.isNull(endDate)) {
                    intent.putExtra(SelectDate2Activity.selectedDateKey, endDate);
                    dateRangeMode = 6;
                }
            }
            intent.putExtra(SelectDate2Activity.titleKey, R.string.please_select_registration_end_date);
        }

        // Counted down before the picker is launched.
        if (loadLatch != null) {
            loadLatch.countDown();
        }
        startActivityForResult(intent, dateType);
    }
}
