/*
 * Walks the user through two requests that share the fields idTypeIndex and patientId. setupLayout
 * builds the inputs, and onInitialize selects the spinner position, whose listener prepares the ID
 * input. The send button validates the inputs and starts request type 1. Its reply in
 * onRequestResult stores patientId and starts the countdown. The submit button can only confirm
 * once patientId is set, and a successful type 2 reply closes the screen. A submit tap before any
 * code was sent gets the empty-code toast instead of a request.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.genuserclient_np.api.request.PatientRegisterRequest;
import com.valdania.genuserclient_np.api.request.VerifyPatientRequest;
import com.valdania.genuserclient_np.session.request.AddPatientRequest;
import com.valdania.genuserclient_np.session.request.CheckPatientRequest;
import com.valdania.genuserclient_np.session.response.PatientIdResponse;
import com.valdania.genuserclient_np.session.response.VerifyCodeResponse;
import com.valdania.genuserclient_np.widget.InputView;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

/**
 * Adds a patient to the account: name, ID type and number, phone and SMS code. Type 1 checks the
 * patient and sends the code (the reply gives the new patient id), type 2 confirms the code; the
 * screen then closes with RESULT_OK. ID type 0 is the ID card, sent as idCard; type 1 another
 * number, sent as cardId.
 */
public class AddPatientActivity extends SmsValidCodeActivity implements View.OnClickListener {
    /**
     * Spinner position to preselect: 0 for the ID card, 1 for another number. It is read only on a
     * fresh start and defaults to 0.
     */
    public static final String EXTRA_ID_TYPE = AddPatientActivity.class.getName() + ".IdType";

    Context context;
    /**
     * Chooses which request field carries the ID number in onClick: idCard for 0, cardId for
     * anything else.
     */
    @Persistence
    int idTypeIndex;
    /**
     * Null until a type 1 reply succeeds; submit refuses to verify while it is null.
     */
    @Persistence
    private String patientId;
    private InputView nameInput;
    private Spinner idTypeSpinner;
    InputView idNoInput;
    TextView idNoHintView;
    TextView idNoTipView;
    InputView phoneInput;
    private InputView codeInput;
    private Button submitButton;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        context = this;
        setContentView(R.layout.activity_add_patient);
        ((TextView) findViewById(R.id.Title)).setText(AppConfig2.addPatientInfo);
        nameInput = findViewById(R.id.name_input);
        idTypeSpinner = findViewById(R.id.spinner_id_type);
        // The item order fixes the meaning of the positions: position 0 is label_item_idno and
        // position 1 is label_item_id_card_no, matching idTypeIndex 0 and 1.
        idTypeSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{getString(R.string.label_item_idno), getString(R.string.label_item_id_card_no)}));
        idNoInput = findViewById(R.id.id_no_input);
        idNoHintView = findViewById(R.id.tv_id_no_hint);
        idNoTipView = findViewById(R.id.tv_id_no_tip);
        phoneInput = findViewById(R.id.mobile_input);
        codeInput = findViewById(R.id.input_check_code);
        // sendButton is declared in the superclass rather than here; onClick compares the clicked
        // view against it by identity.
        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);

        nameInput.setLabel(R.string.name_label);
        nameInput.setHint(R.string.hint_real_name);
        // The name is capped at 20 characters and the code at 6 digits. The ID input's limit is
        // set later through setupInputView by the type listener.
        nameInput.setMaxLength(20);
        phoneInput.setLabel(R.string.mobile_label);
        phoneInput.setHint(R.string.hint_input_phone_num);
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setLabel(R.string.label_input_check_code);
        codeInput.setHint(R.string.hint_input_verificode);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setMaxLength(6);
        // Sets the ID input for the selected type, the first time when the adapter is attached.
        idTypeSpinner.setOnItemSelectedListener(new IdTypeSelectListener(this));
    }

    /**
     * Label, hint and length of an input; the hint view repeats the hint under it and the tip view
     * shows the length allowed.
     */
    void setupInputView(InputView inputView, int labelId, int hintId, int maxLen, View hintView, View tipView, boolean editable) {
        inputView.setLabel(labelId);
        inputView.setHint(hintId);
        inputView.setMaxLength(maxLen);
        inputView.setEditable(editable);
        ((TextView) hintView).setText(hintId);
        ((TextView) tipView).setText(String.format(getString(R.string.id_no_max_length), maxLen));
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.nav_back);
        toolbar.setLeftTitle(R.string.add_patient_dialog_negative);
        // On recreation the intent is not reread, so the index held in the field is kept. For
        // example, ChooseCardTypeActivity passes 1 and the card-number entry is preselected; with
        // no extra the index is 0.
        if (savedInstanceState == null) {
            idTypeIndex = getIntent().getIntExtra(EXTRA_ID_TYPE, 0);
        }
        idTypeSpinner.setSelection(idTypeIndex);
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            // The order matters: a busy screen or a running countdown ignores the tap silently,
            // and validateInput runs last so its toasts appear only when a send would really
            // happen.
            if (isIdle() && !isCountingDown() && validateInput()) {
                PatientRegisterRequest request = new PatientRegisterRequest();
                request.setPatientName(nameInput.getTrimText());
                request.setMobile(phoneInput.getTrimText());
                // As in PatientInfoActivity: type5 is 1 when the ID card identifies the patient,
                // 0 when a card number does.
                if (idTypeIndex == 0) {
                    request.setIdCard(idNoInput.getTrimText());
                    request.setType5(1);
                } else {
                    request.setCardId(idNoInput.getTrimText());
                    request.setType5(0);
                }
                // Type 1 tells onRequestResult to read the reply as a PatientIdResponse.
                request.setType(1);
                delegate.startTrackedRequest(new CheckPatientRequest(delegate), request, true);
            }
        } else if (v == submitButton) {
            // Both a missing patientId and an empty code lead to the same prompt, with focus on
            // the code input.
            if (StrUtil.isNull(patientId) || StrUtil.isNull(codeInput.getTrimText())) {
                codeInput.focusEditText();
                ToastUtil.shortShow(this, R.string.message_empty_code);
            } else if (isIdle()) {
                VerifyPatientRequest request = new VerifyPatientRequest();
                request.setPatientId(patientId);
                request.setCheckCode(codeInput.getTrimText());
                // Type 2 tells onRequestResult to read the reply as a VerifyCodeResponse.
                request.setType(2);
                delegate.startTrackedRequest(new AddPatientRequest(delegate), request, true);
            }
        }
    }

    /**
     * Checks the name, the ID number and the phone, in that order. The first failure focuses that
     * input, shows its toast and returns false. The ID number is only checked for being non-empty.
     * The phone must pass StrUtil.validateMobilePhone.
     */
    private boolean validateInput() {
        if (StrUtil.isNull(nameInput.getTrimText())) {
            nameInput.focusEditText();
            ToastUtil.shortShow(this, R.string.patientName_cannot_empty);
            return false;
        }
        if (StrUtil.isNull(idNoInput.getTrimText())) {
            idNoInput.focusEditText();
            ToastUtil.shortShow(this, R.string.hint_item_idno);
            return false;
        }
        if (!StrUtil.validateMobilePhone(phoneInput.getTrimText())) {
            phoneInput.focusEditText();
            ToastUtil.shortShow(this, R.string.message_error_phone);
            return false;
        }
        return true;
    }

    @Override
    protected void onRequestResult(RequestData request, HttpResponseResult response) {
        // The branch follows the type that onClick set on the request: 1 for sending the code, 2
        // for confirming it.
        super.onRequestResult(request, response);
        if (request.getType() == 1) {
            PatientIdResponse patientResponse = new PatientIdResponse();
            if (patientResponse.handleResponse(this, response)) {
                // The toast formats the trimmed phone number into code_sended.
                patientId = patientResponse.getPatientId();
                ToastUtil.shortShow(this, String.format(resources.getString(R.string.code_sended), phoneInput.getTrimText()));
                // While the countdown runs, isCountingDown makes onClick ignore further send taps.
                startCountdown();
            }
        } else if (request.getType() == 2) {
            VerifyCodeResponse verifyResponse = new VerifyCodeResponse();
            if (verifyResponse.handleResponse(this, response)) {
                // RESULT_OK lets a caller such as ChooseCardTypeActivity close as well.
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
