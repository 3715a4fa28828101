/*
 * Searches a patient's reports or hospital stays over a date range and opens the result screen
 * that matches searchType (0 for reports, 1 for hospital records). Queries run in one of two
 * modes: patient mode (queryMode 1) takes name, card and mobile from a PatientInfo picked in
 * PatientListActivity, while the other mode takes typed name, card number, mobile and an SMS code.
 * requestValidateCode sends the SMS request through the inherited delegate, and onRequestResult
 * starts the inherited countdown when the code is sent. Dates and the patient come back through
 * onActivityResult, matched by request codes 1, 2 and 3, which openDatePicker and openPatientList
 * use. Fields marked @Persistence are read back into the views by restoreSavedState when the
 * activity is recreated.
 */
package com.valdania.genuserclient_np.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.api.request.PatientRegisterRequest;
import com.valdania.genuserclient_np.session.response.PatientIdResponse;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.metadata.QueryParam;
import com.valdania.genuserclient_np.widget.InputView;
import com.valdania.genuserclient_np.widget.PeriodTimeSelect;
import com.valdania.lzbaseapp.b.ActivityHelper;
import com.valdania.lzbaseapp.views.MyToolbar;
import com.valdania.lzbaseapp.views.TextLabelWidget;
import com.valdania.lzbaseapp.views.ViewTextLabelArrow;
import com.my.androidlib.adapter.CheckListViewAdapter;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.CheckItem;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;
import app.net.response.BaseResponse;
import app.request.api.HealthReportCallback;

import java.util.ArrayList;
import java.util.Date;

/**
 * 搜索报告
 */
public class SearchReportActivity extends SmsValidCodeActivity implements View.OnClickListener {

    /**
     * Shows the label of the chosen report type; tapping it opens the option dialog built in
     * showSearchTypeDialog.
     */
    private ViewTextLabelArrow typeArrow;
    ViewTextLabelArrow startDateArrow, endDateArrow;
    private TextLabelWidget mobileWidget;//手机
    private InputView mobileInput, validateCodeInput;//手机输入，验证码
    /**
     * Built lazily by showSearchTypeDialog with one CheckItem per entry of searchTypeResIds, so
     * selectReportType can only read labels once it exists.
     */
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    private ArrayList<CheckItem> searchTypeItems;
    private RelativeLayout inputLayout;

    /**
     * Intent extra read in onInitialize; SearchReportTypeActivity puts 0 for reports and 1 for
     * hospital records.
     */
    public static final String searchTypeKey = SearchReportActivity.class.getSimpleName() + "searchType";

    private ViewTextLabelArrow patientNameArrow;
    /**
     * Preset period buttons; a date picked by hand clears their pressed style so the buttons never
     * show a preset that no longer matches the dates.
     */
    private PeriodTimeSelect periodSelect;

    /**
     * Name of the pressed preset period, or null after a date is picked by hand so that
     * restoreSavedState leaves every preset unpressed.
     */
    @Persistence
    String periodStyle;

    static int searchTypeChosen = 1;

    private InputView patientNameInput;
    private TextLabelWidget cardTypeWidget;
    private InputView idCardInput;
    @Persistence(dataType = DataSaver.DATATYPE_SERIALIZABLE)
    private int searchType;
    private final int baseIndex;


    /**
     * Kept as strings; the constructor sets them empty so onInitialize can tell that no dates have
     * been chosen yet.
     */
    @Persistence
    String startDate;
    @Persistence
    String endDate;

    private TextView hintView;

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private PatientInfo patientInfo;//当前选中的患者信息
    /**
     * Copied from patientInfo by fillPatientInfo and cleared by showCardLayout, so manual mode
     * sends an empty ID.
     */
    @Persistence(dataType = 8)
    private String patientId;//当前选中的患者ID

    /**
     * 查询模式，1 为患者模式
     */
    @Persistence(dataType = DataSaver.DATATYPE_SERIALIZABLE)
    private int queryMode = 1;

    /**
     * The position in this array is the reportTypeIndex sent with the query: 0 the check
     * (imaging) reports, which is also the label typeArrow starts with, 1 the lab reports.
     */
    private final int[] searchTypeResIds = new int[]{R.string.check_report_list,
            R.string.exam_report_list};

    private TextLabelWidget cardNoWidget;

    /**
     * The empty dates let the check in onInitialize apply the default week, and reportTypeIndex 0
     * matches the label that setupLayout puts on typeArrow.
     */
    public SearchReportActivity() {
        startDate = "";
        endDate = "";
        baseIndex = 0;
        reportTypeIndex = 0;
    }

    //初始化默认日期
    private void initDefaultDates() {
        // End is today and start is seven days earlier, with the WEEK preset pressed to match;
        // this touches views, so it must run after setupLayout.
        endDate = DateTimeUtil.getNowDateTimeStr("yyyy-MM-dd");
        startDate = DateTimeUtil.beforeDays(new Date(), 7);
        startDateArrow.setText(DateTimeUtil.Long_DateToCHDate(startDate));
        endDateArrow.setText(DateTimeUtil.Long_DateToCHDate(endDate));
        periodSelect.setPressedStyle(PeriodTimeSelect.DateType.WEEK);
    }


    /**
     * 查询验证码
     */
    final void requestValidateCode() {
        // Stops here with a toast when a field the SMS request needs is missing.
        if (!validateForSms()) return;
        PatientRegisterRequest patientRegisterRequest = new PatientRegisterRequest();
        // In patient mode the card and mobile come from patientInfo itself, not from the masked
        // text shown in the widgets.
        if (isPatientMode()) {
            patientRegisterRequest.setCardId(patientInfo.getCardNo());
            patientRegisterRequest.setMobile(patientInfo.getMobilePhone());
            patientRegisterRequest.setPatientName(patientNameArrow.getTrimText());
        } else {
            patientRegisterRequest.setCardId(idCardInput.getTrimText());
            patientRegisterRequest.setMobile(mobileInput.getTrimText());
            patientRegisterRequest.setPatientName(patientNameInput.getTrimText());
        }
        // type5 copies searchType; any other searchType leaves it unset.
        if (searchType == 0) {
            patientRegisterRequest.setType5(0);
        } else if (searchType == 1) {//查询住院信息
            patientRegisterRequest.setType5(1);
        }
        // Type 1 is the request type that onRequestResult checks for before it handles the reply.
        patientRegisterRequest.setType(1);
        delegate.executeRequest(new HealthReportCallback(delegate), patientRegisterRequest, false);
    }

    /**
     * 补充患者信息
     */
    private void fillPatientInfo() {
        // Does nothing until a patient has been picked or restored.
        if (patientInfo != null) {
            patientNameArrow.setText(patientInfo.getName());
            cardTypeWidget.setText(patientInfo.getCardType());
            // The card number and mobile are shown masked with '*'; the full values stay in
            // patientInfo for the request and the query.
            cardNoWidget.setText(StrUtil.formatTextByPassword(patientInfo.getCardNo(), 2, 3, '*'));
            mobileWidget.setText(StrUtil.formatTextByPassword(patientInfo.getMobilePhone(), 3, 4, '*'));
            this.patientId = patientInfo.getId();
        }
    }

    /**
     * 设置查询模式
     */
    final void setQueryMode(int mode) {
        // Switching layouts also resets the patient widgets (patient mode) or clears patientId
        // (manual mode).
        this.queryMode = mode;
        if (isPatientMode()) {
            showPatientLayout();
        } else {
            showCardLayout();
        }
    }

    private boolean isPatientMode() {
        return queryMode == 1;
    }

    /**
     * 选择报告类型
     */
    final void selectReportType(int index) {
        // Requires searchTypeItems to be built and index to be within it, that is 0 or 1.
        typeArrow.setText(searchTypeItems.get(index).getContent());
        // Sent as the report type by submitSearch and persisted for restoreSavedState.
        reportTypeIndex = index;
    }

    @Persistence(dataType = DataSaver.DATATYPE_SERIALIZABLE)
    private int reportTypeIndex;

    public int pendingCount = 0;
    public int initialCount = 1;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        setContentView(R.layout.search_report_activity);
        typeArrow = (ViewTextLabelArrow) findViewById(R.id.typeArrow);
        // Starts at index 0, which matches the default reportTypeIndex.
        typeArrow.setText(getString(R.string.check_report_list));
        typeArrow.setOnClickListener(this);

        ((RadioGroup) findViewById(R.id.search_mode_group)).setOnCheckedChangeListener(new SearchRadioListener(this));
        patientNameArrow = (ViewTextLabelArrow) findViewById(R.id.patientNameArrow);
        patientNameArrow.setText(getString(R.string.letme_select_patient));
        // Hidden until showPatientLayout makes it visible.
        patientNameArrow.setVisibility(View.GONE);
        patientNameArrow.setOnClickListener(this);

        patientNameInput = (InputView) findViewById(R.id.patientNameInput);
        patientNameInput.setHint(getString(R.string.input_patient_hint));
        patientNameInput.setLabel(R.string.patient_name_label);
        patientNameInput.setMaxLength(10);

        cardTypeWidget = (TextLabelWidget) findViewById(R.id.cardTypeWidget);
        cardTypeWidget.setTextSizeToLabelName(14);
        cardTypeWidget.setTextSizeToLabelValue(14);
        cardTypeWidget.setVisibility(View.GONE);

        hintView = (TextView) findViewById(R.id.textView);
        hintView.setVisibility(View.GONE);

        cardNoWidget = (TextLabelWidget) findViewById(R.id.cardNoWidget);
        cardNoWidget.setTextSizeToLabelName(14);
        cardNoWidget.setTextSizeToLabelValue(14);
        cardNoWidget.setVisibility(View.GONE);

        idCardInput = ((InputView) findViewById(R.id.idCardInput));
        idCardInput.setHint(getString(R.string.card_no_hint));
        idCardInput.setLabel(R.string.id_card_no_label);
        // The card input takes at most 30 characters, and the characters it accepts come from a
        // string resource.
        idCardInput.setMaxLenAndInputDigits(30, getString(2131689583));

        mobileWidget = (TextLabelWidget) findViewById(R.id.mobileWidget);
        mobileWidget.setTextSizeToLabelName(14);
        mobileWidget.setVisibility(View.GONE);

        mobileInput = ((InputView) findViewById(R.id.mobileInput));
        mobileInput.setHint(getString(R.string.input_mobile_hint));
        mobileInput.setLabel(R.string.mobile_label);
        mobileInput.setMaxLength(11);
        mobileInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        // sendButton is inherited; its listener triggers the SMS code request.
        sendButton = findViewById(R.id.sendButton);
        sendButton.setOnClickListener(new SearchClickListener(this));

        //验证码
        validateCodeInput = (InputView) findViewById(R.id.validateCodeInput);
        validateCodeInput.setHint(getString(R.string.input_validate_code_hint));
        validateCodeInput.setLabel(R.string.validate_code_label);
        validateCodeInput.setMaxLength(6);
        validateCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        inputLayout = (RelativeLayout) findViewById(R.id.inputLayout);

        startDateArrow = (ViewTextLabelArrow) findViewById(R.id.startDateArrow);
        startDateArrow.setOnClickListener(this);
        endDateArrow = (ViewTextLabelArrow) findViewById(R.id.endDateArrow);
        endDateArrow.setOnClickListener(this);
        periodSelect = ((PeriodTimeSelect) findViewById(R.id.periodSelect));
        periodSelect.setPeriodTimeSelectListener(new PeriodSelectListener(this));
        // Starts as WEEK to match the seven-day range set by initDefaultDates.
        periodStyle = PeriodTimeSelect.DateType.WEEK.toString();

        ((TextView) findViewById(R.id.submitCommitButton)).setOnClickListener(this);
    }

    //------------------------------------------------ 查询模式选择事件

    /**
     * 显示手工输入界面
     */
    private void showCardLayout() {
        // Manual entry: typed fields are shown, the patient widgets are hidden, and patientId is
        // dropped so an earlier pick is not sent.
        patientNameArrow.setVisibility(View.GONE);
        patientNameInput.setVisibility(View.VISIBLE);

        cardTypeWidget.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);

        mobileInput.setVisibility(View.VISIBLE);
        cardNoWidget.setVisibility(View.GONE);
        mobileWidget.setVisibility(View.GONE);
        inputLayout.setVisibility(View.VISIBLE);
        patientId = null;
        // The card number is only asked for in report searches; hospital-stay searches hide it,
        // and the validators skip it.
        if (searchType == 0) {
            idCardInput.setVisibility(View.VISIBLE);
        } else if (searchType == 1) {
            idCardInput.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 come from openDatePicker and code 3 from openPatientList.
        if (requestCode == 1) {//开始时间
            if (resultCode == RESULT_OK) {
                // The picked date is converted with longDate2Long_Date before it is stored;
                // submitSearch converts it back with long_Date2LongDate.
                this.startDate = DateTimeUtil.longDate2Long_Date(data.getStringExtra(SelectDate2Activity.selectedDateKey));
                startDateArrow.setText(DateTimeUtil.Long_DateToCHDate(startDate));
                if (periodSelect != null) {
                    // A date chosen by hand no longer matches a preset, so the pressed preset is
                    // cleared both in the view and in periodStyle.
                    periodStyle = null;
                    periodSelect.resetPressedStyle();
                }
            }
        } else if (requestCode == 2) {//结束时间
            if (resultCode == RESULT_OK) {
                this.endDate = DateTimeUtil.longDate2Long_Date(data.getStringExtra(SelectDate2Activity.selectedDateKey));
                endDateArrow.setText(DateTimeUtil.Long_DateToCHDate(endDate));
                if (periodSelect != null) {
                    periodStyle = null;
                    periodSelect.resetPressedStyle();
                }
            }
        } else if (requestCode == 3) {//选择患者查询
            // Any result that carries data is accepted, whatever its resultCode.
            if (data != null) {
                PatientInfo pi = data.getParcelableExtra("patientInfo");
                patientInfo = pi;
                fillPatientInfo();
            }
        }
    }

    /**
     * 验证输入
     */
    private boolean validateInput() {
        // In patient mode, a missing selection is detected by the placeholder text still shown on
        // the name arrow, which showPatientLayout puts back.
        if (isPatientMode()) {
            if (getString(R.string.letme_select_patient).equals(patientNameArrow.getText())) {
                ToastUtil.shortShow(this, getString(R.string.select_patient_hint));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(patientNameInput.getTrimText())) {
                ToastUtil.shortShow(this, getString(R.string.input_patient_hint));
                return false;
            }
            // The card number is only required when searchType is 0.
            if (searchType == 0) {
                if (TextUtils.isEmpty(idCardInput.getTrimText())) {
                    ToastUtil.shortShow(this, R.string.card_no_hint);
                    return false;
                }
            }
            if (TextUtils.isEmpty(mobileInput.getTrimText())) {
                ToastUtil.shortShow(this, R.string.input_mobile_hint);
                return false;
            }
            if (!StrUtil.validateMobilePhone(mobileInput.getTrimText())) {
                ToastUtil.shortShow(this, getResources().getString(R.string.mobile_no_valid));
                return false;
            }
            // Only the submit path needs the SMS code; validateForSms skips this check.
            if (TextUtils.isEmpty(validateCodeInput.getTrimText())) {
                ToastUtil.shortShow(this, 2131690386);
                return false;
            }
        }
        // The date-order check runs in both modes after the mode checks; each failure shows one
        // toast and returns, so only the first problem is reported.
        if (DateTimeUtil.compare_date2(startDate, endDate, "yyyy-MM-dd") > 0) {
            ToastUtil.shortShow(this, R.string.arrow_type_period1);
            return false;
        }
        return true;
    }


    /**
     * 验证输入
     */
    private boolean validateForSms() {
        // In patient mode it tests the mobile widget, which showPatientLayout empties and only
        // fillPatientInfo fills, so no code can be requested before a patient is picked.
        if (isPatientMode()) {
            if (TextUtils.isEmpty(mobileWidget.getTrimText())) {
                ToastUtil.shortShow(this, R.string.select_patient_hint);
                return false;
            }
        } else {
            if (TextUtils.isEmpty(patientNameInput.getTrimText())) {
                ToastUtil.shortShow(this, getString(R.string.input_patient_hint));
                return false;
            }
            if (searchType == 0 || isPatientMode()) {
                if (TextUtils.isEmpty(idCardInput.getTrimText())) {
                    ToastUtil.shortShow(this, R.string.card_no_hint);
                    return false;
                }
            }
            if (TextUtils.isEmpty(mobileInput.getTrimText())) {
                ToastUtil.shortShow(this, R.string.input_mobile_hint);
                return false;
            }
            if (!StrUtil.validateMobilePhone(mobileInput.getTrimText())) {
                ToastUtil.shortShow(this, getResources().getString(R.string.mobile_no_valid));
                return false;
            }
        }
        return true;
    }

    /**
     * 提交搜索
     */
    private void submitSearch() {
        if (!validateInput()) return;
        QueryParam queryParam = new QueryParam();
        // In manual mode showCardLayout has nulled patientId, so an empty string is sent instead.
        queryParam.setPatientId(this.patientId == null ? "" : this.patientId);
        queryParam.setStartDate(DateTimeUtil.long_Date2LongDate(this.startDate));
        queryParam.setEndDate(DateTimeUtil.long_Date2LongDate(this.endDate));
        if (isPatientMode()) {
            // Patient mode sends the stored mobile, not the masked text on screen.
            queryParam.setMobile(patientInfo.getMobilePhone());
        } else {
            queryParam.setMobile(mobileInput.getTrimText());
        }
        // The index into searchTypeResIds: 0 for check reports and 1 for lab reports.
        queryParam.setReportType(reportTypeIndex);
        queryParam.setValidateCode(validateCodeInput.getTrimText());
        queryParam.setSearchType(searchType);
        Intent intent;
        // searchType 0 opens the report list; any other value opens hospital records, each under
        // its own extra key.
        if (searchType == 0) {
            intent = new Intent(SearchReportActivity.this, ReportResultListActivity.class);
            intent.putExtra(ReportResultListActivity.EXTRA_REPORT_QUERY, queryParam);
        } else {
            intent = new Intent(SearchReportActivity.this, HospitalRecordsActivity.class);
            intent.putExtra(HospitalRecordsActivity.queryParamExtra, queryParam);
        }
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // The send button is not handled here; it has its own listener.
        switch (v.getId()) {
            case R.id.startDateArrow:
                openDatePicker(1);
                break;
            case R.id.endDateArrow:
                openDatePicker(2);
                break;
            case R.id.patientNameArrow:
                openPatientList();
                break;
            case R.id.typeArrow:
                showSearchTypeDialog();
                break;
            case R.id.submitCommitButton:
                submitSearch();
                break;
            default:
                break;
        }
    }

    private void showSearchTypeDialog() {
        // Built once and kept, so later dialogs reuse the same items and their check state.
        if (searchTypeItems == null) {
            searchTypeItems = new ArrayList<>();
            for (int i = 0, j = searchTypeResIds.length; i < j; i++) {
                CheckItem item = new CheckItem();
                // Each item's id is its position as a string, "0" or "1".
                item.setId(String.valueOf(i));
                item.setContent(getString(searchTypeResIds[i]));
                searchTypeItems.add(item);
            }
        }
        showOptionDialog(searchTypeItems);
        searchTypeChosen = 1;
    }

    /**
     * 恢复之前的界面状态
     */
    private void restoreSavedState() {
        int reportTypeIndex = this.reportTypeIndex;
        // Index 0 is skipped because setupLayout already labels typeArrow with it.
        if (reportTypeIndex != 0) {
            selectReportType(reportTypeIndex);
        }
        int queryMode = this.queryMode;
        // This resets the patient widgets; the fillPatientInfo call at the end of onInitialize
        // fills them again from the restored patientInfo.
        setQueryMode(queryMode);

        if (!TextUtils.isEmpty(this.startDate)) {
            startDateArrow.setText(DateTimeUtil.Long_DateToCHDate(startDate));
        }
        if (!TextUtils.isEmpty(endDate)) {
            endDateArrow.setText(DateTimeUtil.Long_DateToCHDate(endDate));
        }
        // Null means the dates were picked by hand, so no preset is pressed again.
        if (periodStyle != null) {
            periodSelect.setPressedStyle(periodStyle);
        }

    }

    private void openPatientList() {
        Intent intent = new Intent(this, PatientListActivity.class);
        intent.putExtra(PatientListActivity.activityFlagExtra, 1);
        // The picked patient comes back to onActivityResult under code 3, in the "patientInfo"
        // extra.
        startActivityForResult(intent, 3);
    }

    /**
     * 显示患者界面
     */
    private void showPatientLayout() {
        // The placeholder text is what validateInput compares against to detect that no patient
        // has been picked.
        patientNameArrow.setText(getString(R.string.letme_select_patient));
        patientNameArrow.setVisibility(View.VISIBLE);
        patientNameInput.setVisibility(View.GONE);

        cardTypeWidget.setText("");
        cardTypeWidget.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.VISIBLE);
        mobileWidget.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.GONE);
        // Clearing the card and mobile widgets makes validateForSms fail until a new patient is
        // picked.
        cardNoWidget.setText("");
        cardNoWidget.setVisibility(View.VISIBLE);

        mobileWidget.setText("");
        mobileInput.setVisibility(View.GONE);

        idCardInput.setVisibility(View.GONE);
    }

    private void openDatePicker(int requestCode) {
        Intent intent = new Intent(this, SelectDate2Activity.class);
        // Both pickers are capped at today and open on the current start date.
        intent.putExtra(SelectDate2Activity.maxDateKey, DateTimeUtil.getNowDateTimeStr("yyyy-MM-dd"));
        intent.putExtra(SelectDate2Activity.selectedDateKey, startDate);
        if (requestCode == 1) {//开始选择
            intent.putExtra(SelectDate2Activity.minDateKey, "2000-01-01");
            intent.putExtra(SelectDate2Activity.titleKey, R.string.select_start_date);
        } else if (requestCode == 2) {//结束选择
            // The end picker uses startDate as its minimum, so it cannot offer an end before the
            // start.
            if (startDate != null) {
                intent.putExtra(SelectDate2Activity.minDateKey, startDate);
            }
            intent.putExtra(SelectDate2Activity.titleKey, R.string.select_end_date);
        }
        startActivityForResult(intent, requestCode);
    }

    private void showOptionDialog(ArrayList<CheckItem> reasons) {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        Dialog reasonDialog = new Dialog(this, com.valdania.lzbaseapp.R.style.TANCStyle);
        reasonDialog.setCancelable(false);
        reasonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(com.valdania.lzbaseapp.R.layout.dialog_list, null);

        view.findViewById(com.valdania.lzbaseapp.R.id.layBtn).setVisibility(View.GONE);
        view.findViewById(com.valdania.lzbaseapp.R.id.bt_cancel_reason).setVisibility(View.GONE);

        reasonDialog.setContentView(view);
        Window dialogWindow = reasonDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(com.valdania.lzbaseapp.R.style.down);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The dialog is three fifths of the screen width; for example, 1080 px gives 648 px.
            lp.width = metric.widthPixels * 3 / 5;
            dialogWindow.setAttributes(lp);
        }


        ListView selectReasonLV = (ListView) view.findViewById(com.valdania.lzbaseapp.R.id.lv_reason);

        CheckListViewAdapter mAdapter = new CheckListViewAdapter(this, selectReasonLV, reasons);
        // One row is measured unconstrained and its height, plus the divider, is multiplied by the
        // count; for example, a 48 px row with a 1 px divider and 2 items gives 98 px. This
        // assumes equal row heights and a non-empty list, since row 0 is built.
        View item = mAdapter.getView(0, null, selectReasonLV);
        item.measure(0, 0);
        int totalHeight;
        int listSize = mAdapter.getCount();
        totalHeight = (item.getMeasuredHeight() + selectReasonLV.getDividerHeight()) * listSize;

        selectReasonLV.getLayoutParams().height = totalHeight;
        selectReasonLV.setAdapter(mAdapter);

        // The listener receives both this activity and the dialog.
        selectReasonLV.setOnItemClickListener(new ReasonItemClickListener(this, reasonDialog));

        reasonDialog.show();
        // In the platform Dialog, enabling cancel on outside touch also makes the dialog
        // cancelable again, so the earlier setCancelable(false) does not last.
        reasonDialog.setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        ((MyToolbar) findViewById(2131296959)).setLeftArrow(R.drawable.back);
        // A recreated activity restores its persisted state; a fresh launch reads searchType from
        // the intent, defaulting to 0.
        if (savedInstanceState != null) {
            restoreSavedState();
        } else {
            Intent intent = getIntent();
            int searchType = intent.getIntExtra(searchTypeKey, 0);
            this.searchType = searchType;
            // Dates are defaulted only when both are empty; setQueryMode then applies the initial
            // mode, which is patient mode by default.
            if (TextUtils.isEmpty(this.startDate) && TextUtils.isEmpty(this.endDate)) {
                initDefaultDates();
                setQueryMode(queryMode);
            }
        }
        //------------------------------------------------- 显示上次的选择
        fillPatientInfo();
    }


    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult response) {
        super.onRequestResult(requestData, response);
        // Only replies of type 1 (SMS code requests) are handled; when handleResponse accepts one,
        // "0000" shows success and starts the countdown, and any other code shows the server
        // message.
        if (requestData.getType() == 1) {
            BaseResponse patientIdResponse = new PatientIdResponse();
            if (patientIdResponse.handleResponse(SearchReportActivity.this, response)) {
                if ("0000".equals(patientIdResponse.getResultCode())) {
                    ToastUtil.shortShow(SearchReportActivity.this, R.string.message_verification_code_send_success);
                    startCountdown();
                } else {
                    ToastUtil.shortShow(SearchReportActivity.this, patientIdResponse.getMessage());
                }
            }
        }
    }
}
