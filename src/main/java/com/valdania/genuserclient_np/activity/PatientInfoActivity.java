/*
 * Shows one patient's details and lets the user change the phone number, or the card number for a
 * health card, behind an SMS code check. Loading is a chain driven by onRequestResult: the detail
 * request (type 2) fills patientInfo and cardKind and asks for the past year's inpatient records
 * (type 6), whose result asks for the balance (type 1) unless there is no card, with the views
 * redrawn at each step. The action text switches between viewing and editing; in editing, the send
 * button posts a type 5 request whose success starts the countdown, and confirming posts a type 4
 * code check or a type 3 card rebind, whose success relocks the fields and reloads. Fields marked
 * @Persistence survive recreation so onInitialize can redraw from them, and dataChanged makes back
 * navigation return RESULT_OK.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdania.dap.net.reqdata.PatientDateRangeRequestData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.session.request.AddPatientRequest;
import com.valdania.genuserclient_np.session.request.CheckBalanceRequest;
import com.valdania.genuserclient_np.session.request.CheckPatientRequest;
import com.valdania.genuserclient_np.session.request.PatientDetailRequest;
import com.valdania.genuserclient_np.session.request.UpdateCardRequest;
import com.valdania.genuserclient_np.api.request.CardBindRequest;
import com.valdania.genuserclient_np.api.request.PatientIdRequest;
import com.valdania.genuserclient_np.api.request.PatientRegisterRequest;
import com.valdania.genuserclient_np.api.request.VerifyPatientRequest;
import com.valdania.genuserclient_np.session.response.BalanceResponse;
import com.valdania.genuserclient_np.session.response.PatientDetailResponse;
import com.valdania.genuserclient_np.session.response.PatientIdResponse;
import com.valdania.genuserclient_np.session.response.VerifyCodeResponse;
import com.valdania.genuserclient_np.widget.InputView;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

import app.base.net.api.request.PatientRecordsCallback;
import app.net.response.BaseResponse;
import app.net.response.InHospitalSummaryResponse;

import java.util.concurrent.CountDownLatch;

public class PatientInfoActivity extends SmsValidCodeActivity implements View.OnClickListener {
    /**
     * Intent extra key for a PatientInfo; only its id is read, and only on first launch.
     */
    public static final String patientInfoExtra = PatientInfoActivity.class.getName() + ".PatientInfo";

    /**
     * Request code for ChooseCardTypeActivity; a RESULT_OK reply reloads the details and marks the
     * data as changed.
     */
    private final int cardRequestCode = 9;
    private RelativeLayout rechargeLayout;
    private RelativeLayout prepaidLayout;
    /**
     * viewMode holds modeViewing or modeEditing; updateActionText turns each into the edit or OK
     * label.
     */
    private final int modeViewing = 3;///查看状态
    private final int modeEditing = 4;///编辑状态
    /**
     * Compared with configValue in refreshBalanceViews; when equal, the recharge row is hidden.
     */
    private final String defaultFlag = "1";

    ///界面元素
    private ImageView reminderIcon;
    private InputView nameView;
    private InputView cardTypeView;
    private InputView idNumView;
    private InputView cardNoView;
    InputView phoneView;
    private TextView titleText;
    ///预存款相关界面
    private TextView prepaidValueText;
    private TextView rechargeValueText;

    @Persistence
    private String patientId;      ///就诊人ID
    @Persistence
    private int cardKind;   ///!卡类型，0 = 无卡，1 = 市民卡，2 = 健康卡
    @Persistence
    private String cardType;
    @Persistence
    private int viewMode; ///!当前是编辑还是查看状态
    private InputView validCodeView;    ///验证码
    private TextView actionText; ///编辑按钮
    private LinearLayout phoneLayout;
    private RelativeLayout cardInfoLayout;
    @Persistence
    private String balanceText;
    @Persistence
    private boolean dataChanged;
    /**
     * Not assigned here; when something outside sets it, each successful detail and balance load
     * counts it down once and sets patientLoaded or cardLoaded to 1.
     */
    public CountDownLatch loadLatch;
    public int patientLoaded = 0;
    public int cardLoaded = 0;
    /**
     * True on a fresh start and false after the first successful balance query; passed as
     * isTracked to the three request helpers to pick how each request is started.
     */
    @Persistence
    private boolean needsRefresh;
    /**
     * Restored from saved state; onInitialize uses it to redraw without reloading when the content was
     * already shown.
     */
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    PatientInfo patientInfo;       ///就诊人信息
    RelativeLayout validCodeLayout;
    @Persistence
    private String inpatientId;
    @Persistence
    private String inhosId;
    @Persistence
    private String configValue;      ///为"1"时隐藏储值


    @Override
    protected void setupLayout() {
        super.setupLayout();
        setContentView(R.layout.activity_patient_info);
        cardInfoLayout = findViewById(R.id.card_info);
        reminderIcon = findViewById(R.id.ic_reminder);

        reminderIcon.setOnClickListener(this);


        validCodeView = findViewById(R.id.input_check_code);
        validCodeView.setLabel(R.string.label_input_check_code);
        validCodeView.setInputType(InputType.TYPE_CLASS_NUMBER);
        validCodeView.setFocusable(true);
        validCodeView.setMaxLength(6);
        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        phoneLayout = findViewById(R.id.phone_layout);

        validCodeLayout = findViewById(R.id.validate_code_layout);

        idNumView = findViewById(R.id.input_id_num);

        titleText = findViewById(R.id.Title);
        titleText.setText(AppConfig2.patientDetailInfo);
        // Read from AppConfig2 each time the layout is set up.
        configValue = AppConfig2.rechargeFlag;


        nameView = findViewById(R.id.input_patient_name);
        cardTypeView = findViewById(R.id.input_card_type);
        cardNoView = findViewById(R.id.input_card_no);
        phoneView = findViewById(R.id.input_phone);

        prepaidLayout = findViewById(R.id.layout_prepaid);
        rechargeLayout = findViewById(R.id.layout_recharge);

        prepaidValueText = findViewById(R.id.tv_prepaid_is_open);
        rechargeValueText = findViewById(R.id.tv_recharge_is_open);

        actionText = findViewById(R.id.mine_right_text);
        actionText.setOnClickListener(this);

        setupInputView(nameView, R.string.name_label, false, R.color.colorYellow);
        setupInputView(phoneView, R.string.label_phone, false, R.color.colorYellow);
        setupInputView(cardTypeView, R.string.label_card_type, false, R.color.colorYellow);
        setupInputView(cardNoView, R.string.label_card_no, false, R.color.colorYellow);

        // Card numbers are capped at 30 characters and limited to the alphanumeric digit set from
        // resources.
        cardNoView.setMaxLength(30);
        cardNoView.setInputType(InputType.TYPE_CLASS_TEXT);
        cardNoView.setMaxLenAndInputDigits(30, resources.getString(R.string.digits_alphanumeric));
        phoneView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Phone input takes digits only, at most 11.
        phoneView.setMaxLength(11);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cardRequestCode && resultCode == RESULT_OK) {
            // A card was bound, so the details are fetched again and the caller is told on back
            // that data changed.
            requestPatientInfo(patientId,needsRefresh);
            dataChanged = true;
        }
    }



    @Override
    public void onBackPressed() {
        // RESULT_OK only after a reload caused by binding or a successful edit; otherwise the
        // result is left unset.
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        exitActivity();
    }

    @Override
    public void onClick(View v) {
        // These rows only get click listeners once a non-empty balanceText has been shown.
        // TYPE_EXTRA is 0 for prepaid and 1 for recharge, and only the recharge screen gets the
        // inpatient ids.
        if (v == prepaidLayout || v == rechargeLayout) {
            Intent intent = new Intent(this, PrepaidRechargeActivity.class);
            intent.putExtra(PrepaidRechargeActivity.PATIENT_EXTRA, patientInfo);
            if (v == prepaidLayout) {
                intent.putExtra(PrepaidRechargeActivity.TYPE_EXTRA, 0);
            } else if (v == rechargeLayout) {/////!储值
                intent.putExtra(PrepaidRechargeActivity.TYPE_EXTRA, 1);
                intent.putExtra(AccountActivity.EXTRA_INPATIENT_ID, inpatientId);
                intent.putExtra(AccountActivity.EXTRA_INHOS_ID, inhosId);

            }
            startActivity(intent);
        } else if (v == actionText) {
            // With no card, the action opens card binding; otherwise it enters edit mode from
            // viewing, or submits the edits while editing.
            if (cardKind == 0)//无卡可绑定
            {
                Intent intent = new Intent(this, ChooseCardTypeActivity.class);
                intent.putExtra(ChooseCardTypeActivity.EXTRA_PATIENT, patientInfo);
                intent.putExtra(ChooseCardTypeActivity.EXTRA_CARD_MODE, 1);
                startActivityForResult(intent, cardRequestCode);
            } else if (viewMode == modeViewing) {
                enterEditMode();
            } else {
                submitChanges();
            }
        } else if (v == cardNoView) {
            // cardNoView and phoneLayout only get this listener in enterEditMode, so these
            // branches run only while editing.
            cardNoView.setEditable(true);
            cardNoView.setFocusable(true);
        } else if (v == phoneLayout) {
            phoneView.setEditable(true);
            phoneView.setFocusable(true);
        } else if (v == sendButton) {
            // Sending the code first checks the phone format and, for a health card, that a card
            // number is present.
            if (isIdle() && validatePhoneAndCard())///!是否空闲，且手机号和卡号都验证通过
            {
                // The registration request that sends the SMS code goes out only when
                // isCountingDown() returns false.
                if (!isCountingDown())
                {
                    submitPatientInfo();
                }
            }

        } else if (v == reminderIcon) {
            // The reminder screen is told the card kind; the icon is only shown in edit mode for a
            // health card.
            Intent i = new Intent(this, ReminderActivity.class);
            i.putExtra(ReminderActivity.EXTRA_FROM_WHICH_TYPE, cardKind);
            startActivity(i);
        }
    }

    /**
     * 编辑状态
     */
    private void enterEditMode() {
        // Edit mode shows the unmasked phone from patientInfo in white, replacing the masked text
        // set by showPatientInfo.
        phoneView.setTvValueColor(R.color.colorWhite);
        phoneView.setText(patientInfo.getMobilePhone());
        phoneLayout.setOnClickListener(this);
        // The card number becomes clickable, and so editable, only for a health card.
        if (cardKind == 2)//健康卡
        {
            cardNoView.setTvValueColor(R.color.colorWhite);
            cardNoView.setText(patientInfo.getCardNo());
            cardNoView.setOnClickListener(this);
            reminderIcon.setVisibility(View.VISIBLE);
        }
        viewMode = modeEditing;
        updateActionText(viewMode);
        // Each call adds a fresh PatientInfoTextWatcher to the phone field.
        phoneView.getEditView().addTextChangedListener(new PatientInfoTextWatcher(this));
    }

    /**
     * 验证验证码/健康卡号
     */
    private void submitChanges() {
        // A visible code row means a phone change is pending and must be confirmed with the SMS
        // code.
        if (validCodeLayout.getVisibility() == View.VISIBLE)///!验证码显示，那么需要验证跟新就诊人信息
        {
            if (isIdle() && validateVerifyCode()) {
                submitVerifyCode();
            }
        } else {
            if (cardKind == 2)///验证健康卡
            {
                // The typed card number is compared with the unmasked stored one; equal means
                // nothing to send.
                if (!patientInfo.getCardNo().equals(cardNoView.getTrimText())) {
                    submitCardChange();
                } else {
                    ToastUtil.shortShow(this, resources.getString(R.string.message_no_changed));
                }
            } else {
                ToastUtil.shortShow(this, resources.getString(R.string.message_no_changed));
            }
        }
    }

    // 提交就诊人信息的验证码
    private void submitVerifyCode() {
        if (isIdle()) {
            VerifyPatientRequest request = new VerifyPatientRequest();
            request.setPatientId(patientId);
            request.setCheckCode(validCodeView.getTrimText());
            // Type 4 routes the response to the VerifyCodeResponse branch in onRequestResult,
            // which relocks the fields on success.
            request.setType(4);
            delegate.startTrackedRequest(new AddPatientRequest(delegate), request, true);
        }
    }

    // 提交就诊人信息
    private void submitPatientInfo() {
        if (isIdle()) {
            PatientRegisterRequest request = new PatientRegisterRequest();
            request.setPatientName(nameView.getTrimText());
            request.setMobile(phoneView.getTrimText());

            // With no card, the typed ID number goes out with type5 = 1; card holders send type5 =
            // 0 and a card id instead.
            if (cardKind == 0)////无卡
            {
                request.setIdCard(idNumView.getTrimText());
                request.setType5(1);
            } else {
                request.setType5(0);
                if (cardKind == 2)///健康卡
                {
                    ////!健康卡提交大写的字母和数字
                    request.setCardId(cardNoView.getTrimText().toUpperCase());
                    request.setIdCard(patientInfo.getIdNum());
                } else {
                    // A citizen card resends the stored card number, since only a health card's
                    // number can be edited.
                    request.setCardId(patientInfo.getCardNo());
                }
            }
            // Type 5 routes the reply to the PatientIdResponse branch, which shows the sent-to
            // toast and starts the countdown.
            request.setType(5);
            delegate.startTrackedRequest(new CheckPatientRequest(delegate), request, true);
        }
    }

    /**
     * 修改健康卡号，换卡号
     */
    private void submitCardChange() {
        if (isIdle()) {
            CardBindRequest request = new CardBindRequest();
            request.setPatientId(patientId);
            request.setCardId(cardNoView.getTrimText().toUpperCase());
            request.setCardType(cardType);
            // Type 3 routes the reply to the BaseResponse branch, which relocks the fields on
            // success.
            request.setType(3);
            delegate.startTrackedRequest(new UpdateCardRequest(delegate), request, true);
        }
    }

    /**
     * 刷新预存款和储值的显示
     */
    private void refreshBalanceViews() {
        //无卡直接隐藏帐号信息
        if (cardKind == 0) {
            prepaidLayout.setVisibility(View.GONE);
            rechargeLayout.setVisibility(View.GONE);
        } else {
            prepaidLayout.setVisibility(View.VISIBLE);
            rechargeLayout.setVisibility(View.VISIBLE);
            // With an empty balanceText both rows stay visible but keep their old text and get no
            // click listeners.
            if (!StrUtil.isNull(balanceText)) {
                // Example: "12.50|3.00" shows 12.50 prepaid and 3.00 recharge; "0" has one part,
                // so recharge falls back to "0".
                String[] balanceArray = balanceText.split("\\|");
                prepaidValueText.setText(String.format(
                        resources.getString(R.string.is_have_prepaid), balanceArray[0]));
                if (balanceArray.length > 1) {
                    rechargeValueText.setText(String.format(resources.getString(R.string.is_have_prepaid), balanceArray[1]));
                } else {
                    rechargeValueText.setText(String.format(resources.getString(R.string.is_have_prepaid), "0"));
                }
                rechargeLayout.setOnClickListener(this);
                prepaidLayout.setOnClickListener(this);
            }
            // The recharge row is hidden when there is no hospital patient id, or when configValue
            // is "1".
            if (StrUtil.isNull(inhosId) || defaultFlag.equals(configValue)) {
                rechargeLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 锁定界面不允许编辑
     */
    private void lockFields() {
        // Returns to viewing after a successful verify or rebind: hides the reminder and code row,
        // restores yellow values and reloads the details, whose redraw masks the fields again.
        reminderIcon.setVisibility(View.GONE);
        cardNoView.setEditable(false);
        phoneView.setEditable(false);
        phoneView.setTvValueColor(R.color.colorYellow);
        cardNoView.setTvValueColor(R.color.colorYellow);
        validCodeLayout.setVisibility(View.GONE);
        viewMode = modeViewing;
        updateActionText(viewMode);
        requestPatientInfo(patientId,needsRefresh);
        dataChanged = true;
    }

    private boolean validateVerifyCode() {
        // The phone and card rules are checked first, so a bad phone is reported before an empty
        // code.
        if (validatePhoneAndCard()) {
            if (StrUtil.isNull(validCodeView.getTrimText())) {
                validCodeView.focusEditText();
                ToastUtil.shortShow(this, resources.getString(R.string.message_empty_code));
                return false;
            }
            return true;
        }
        return false;
    }


    private boolean validatePhoneAndCard() {

        // Phone format is judged by StrUtil.validateMobilePhone on the trimmed text.
        if (!StrUtil.validateMobilePhone(phoneView.getTrimText())) {
            phoneView.focusEditText();
            ToastUtil.shortShow(this, resources.getString(R.string.message_error_phone));//你输入的手机号格式不正确
            return false;
        }

        // Only a health card needs a non-empty card number.
        if (cardKind == 2 && StrUtil.isNull(cardNoView.getTrimText())) { ///健康卡才校验卡号
            cardNoView.focusEditText();
            ToastUtil.shortShow(this, resources.getString(R.string.message_empty_card));
            return false;
        }
        return true;
    }

    /**
     * Labels are always white, and the value color ends up as the color passed in.
     */
    private void setupInputView(InputView inputView, int titleId, boolean editable, int color) {
        inputView.setLabel(titleId);
        inputView.setEditable(editable);
        inputView.setTvValueColor(2131099901);
        inputView.setLabelTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        inputView.setTvValueColor(color);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.ic_back);
        // A fresh start, or a restore before any content was shown, resets the state and loads
        // again; otherwise the screen is rebuilt from persisted fields without a request.
        if ((savedInstanceState == null || !delegate.isContentShown()))
        {
            // The patient id comes from the intent only on first launch; after recreation the
            // persisted id is reused.
            if (savedInstanceState == null) {
                PatientInfo patientInfo = getIntent().getParcelableExtra(patientInfoExtra);
                if (patientInfo != null) {
                    patientId = patientInfo.getId();
                }
            }
            needsRefresh = true;
            dataChanged = false;
            validCodeLayout.setVisibility(View.GONE);
            viewMode = modeViewing;
            requestPatientInfo(patientId,needsRefresh);
        } else//从保存的状态恢复界面
        {
            // With no card, or in viewing mode, the restored patientInfo and balanceText are
            // redrawn; editing mode is re-entered instead, which reloads the phone and card fields
            // from patientInfo.
            if (cardKind == 0 || viewMode == modeViewing) {
                showPatientInfo(patientInfo);
                refreshBalanceViews();
            } else if (viewMode == modeEditing) {
                enterEditMode();
            }
        }
    }

    @Override
    protected void onRequestResult(RequestData request, HttpResponseResult response) {
        super.onRequestResult(request, response);
        if (request.getType() == 1) {///账户余额查询
            BalanceResponse balanceResponse = new BalanceResponse();

            // After a successful balance query needsRefresh turns false, so later reloads use the
            // other start path in the request helpers.
            if (balanceResponse.handleResponse(this, response))//查询成功
            {
                balanceText = balanceResponse.getBalance();
                needsRefresh = false;
                if (loadLatch != null) {
                    cardLoaded = 1;
                    loadLatch.countDown();
                }
            } else {
                // On failure "0" is split into a single part, so both rows show 0.
                balanceText = "0";   ///查询失败，余额为0
            }

            refreshBalanceViews();

        } else if (request.getType() == 2)///查询就诊人信息
        {
            PatientDetailResponse patientDetailResponse = new PatientDetailResponse();
            if (patientDetailResponse.handleResponse(this, response))//查询就诊人详情
            {
                patientInfo = patientDetailResponse.getPatientInfo();
                if (loadLatch != null) {
                    patientLoaded = 1;
                    loadLatch.countDown();
                }

                cardType = patientInfo.getCardType();
                // cardKind is found by matching the card type text: empty means 0, the
                // citizen-card label 1 and the health-card label 2.
                if ("".equals(cardType)) {
                    cardKind = 0;
                } else if (resources.getString(R.string.label_ciminal_card).equals(cardType)) {
                    cardKind = 1;
                } else if (resources.getString(R.string.label_health_card).equals(cardType)) {
                    cardKind = 2;
                }
                // Continues the load chain; the type 6 reply then asks for the balance or redraws
                // the account rows.
                requestRecentHistory(needsRefresh);
                showPatientInfo(patientInfo);
            } else//就诊人信息查询失败隐藏整体内容区域，标题可见
            {
                // A failed detail load hides the whole content area while the title stays visible.
                getContentView().setVisibility(View.INVISIBLE);
            }
        } else if (request.getType() == 5)
        {
            PatientIdResponse patientResponse = new PatientIdResponse();

            if (patientResponse.handleResponse(this, response)) //发送验证码成功
            {
                ToastUtil.shortShow(PatientInfoActivity.this, String.format(resources.getString(R.string.code_sended), phoneView.getTrimText()));
                startCountdown();
            }
        } else if (request.getType() == 4)  ///就诊人验证码验证
        {
            VerifyCodeResponse verifyCodeResponse = new VerifyCodeResponse();
            if (verifyCodeResponse.handleResponse(this, response)) ///验证成功，锁定界面不允许编辑
            {
                lockFields();
            }
        } else if (request.getType() == 3) ///修改绑定卡信息
        {
            BaseResponse baseResponse = new BaseResponse();
            if (baseResponse.handleResponse(this, response)) {
                lockFields();
            }
        }
        //住院信息查询
        else if (request.getType() == 6) {
            InHospitalSummaryResponse systemResponse = new InHospitalSummaryResponse();
            // The inpatient lookup shows no toast on failure; the ids are kept only on success,
            // but the chain goes on either way.
            systemResponse.setShowToast(false);
            if (systemResponse.handleResponse(this, response)) {
                inhosId = systemResponse.getHosPatientId();
                inpatientId = systemResponse.getHosNum();
            }
            // With no card there is no balance query, and refreshBalanceViews just hides both
            // account rows.
            if (cardKind != 0)////!不是无卡时查询余额
            {
                requestBalance(patientId,needsRefresh);
            } else {

                refreshBalanceViews();
            }


        }
    }

    /**
     * 显示就诊人信息
     */
    private void showPatientInfo(PatientInfo patientInfo) {
        nameView.setText(patientInfo.getName());
        cardTypeView.setText(patientInfo.getCardType());
        //隐藏手机
        phoneView.setText(StrUtil.formatTextByPassword(patientInfo.getMobilePhone(), 3, 4, '*'));
        // An 8-character idNum is treated as a birth date, labelled as such and shown unmasked;
        // anything else gets the ID label and a masked middle.
        if (patientInfo.getIdNum().length() == 8) {
            setupInputView(idNumView, R.string.label_birthday, false, R.color.colorYellow);///出生年月
            idNumView.setText(patientInfo.getIdNum());
        } else {
            setupInputView(idNumView, R.string.label_id_num, false, R.color.colorYellow);
            //隐藏身份证号码中间一段
            idNumView.setText(StrUtil.formatTextByPassword(patientInfo.getIdNum(), 4, 4, '*'));
        }
        cardNoView.setText(StrUtil.formatTextByPassword(patientInfo.getCardNo(), 2, 3, '*'));///!隐藏卡号的
        // With no card the card rows are hidden and the action becomes bind instead of edit.
        if (cardKind == 0)  ///无卡类型
        {
            cardTypeView.setVisibility(View.GONE);
            cardInfoLayout.setVisibility(View.GONE);
            actionText.setText(resources.getString(R.string.bindPatient));///绑定就诊人
        } else {
            updateActionText(viewMode);
            cardTypeView.setVisibility(View.VISIBLE);
            cardInfoLayout.setVisibility(View.VISIBLE);

            //身份证是空就隐藏
            if (patientInfo.getIdNum() == null || "".equals(patientInfo.getIdNum())) {
                idNumView.setVisibility(View.GONE);
            }
        }
    }

    private void updateActionText(int mode) {
        if (mode == modeViewing) {
            actionText.setText(resources.getString(R.string.action_text_edit));///编辑
        } else if (mode == modeEditing) {
            actionText.setText(resources.getString(R.string.label_ok));
        }
    }


    /**
     * Type 1 routes the reply to the balance branch. isTracked true uses startRequest with both
     * flags true, and false uses startTrackedRequest.
     */
    private void requestBalance(String patientId,boolean isTracked) {
        PatientIdRequest request = new PatientIdRequest();
        request.setPatientId(patientId);
        request.setType(1);
        if (isTracked) {
            delegate.startRequest(new CheckBalanceRequest(delegate), request, true, true);
        } else {
            delegate.startTrackedRequest(new CheckBalanceRequest(delegate), request, true);
        }

    }

    /**
     * Type 2 routes the reply to the detail branch, which sets patientInfo and cardKind before the
     * redraw.
     */
    private void requestPatientInfo(String patientId, boolean isTracked) {
        PatientIdRequest request = new PatientIdRequest();
        request.setPatientId(patientId);
        request.setType(2);
        if (isTracked) {
            delegate.startRequest(new PatientDetailRequest(delegate), request, true, true);
        } else {
            delegate.startTrackedRequest(new PatientDetailRequest(delegate), request, true);
        }



    }
    private void requestRecentHistory(boolean isTracked) {
        PatientDateRangeRequestData rangeRequestData = new PatientDateRangeRequestData();
        rangeRequestData.setPatientId(patientId);
        // Records from 365 days back, with an empty end date; type 6 routes the reply to the
        // inpatient branch.
        rangeRequestData.setStartDate(DateTimeUtil.getLastDate(365));
        rangeRequestData.setEndDate("");
        rangeRequestData.setType(6);
        if (isTracked){
            delegate.startRequest(new PatientRecordsCallback(delegate), rangeRequestData, true, true);
        }else{
            delegate.startTrackedRequest(new PatientRecordsCallback(delegate), rangeRequestData, true);
        }

    }

}
