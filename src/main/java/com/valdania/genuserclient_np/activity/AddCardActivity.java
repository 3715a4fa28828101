/*
 * Binds a new card number to a patient. The patient and a card type (1 or 2) arrive as extras; the
 * type picks both the label sent to the server and the input hint, and type 1 also hides the ID
 * number row. Every row is read-only except the card number. Submitting a non-blank number sends a
 * type 2 bind request through UpdateCardRequest, and a successful reply returns RESULT_OK and
 * closes the screen. The public latch and resultFlag let another thread observe the blank-number
 * path.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.net.response.BaseResponse;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.api.request.CardBindRequest;
import com.valdania.genuserclient_np.session.request.UpdateCardRequest;
import com.valdania.genuserclient_np.widget.InputView;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

import java.util.concurrent.CountDownLatch;

public class AddCardActivity extends SmsValidCodeActivity implements android.view.View.OnClickListener {

    public static final String EXTRA_PATIENT_INFO = AddCardActivity.class.getName() + ".PatientInfo";

    /**
     * Intent extra key for the card type: 2 selects the smart medical card label, 1 the
     * registration card label, and any other value sets no label.
     */
    public static final String EXTRA_CARD_TYPE = AddCardActivity.class.getName() + ".CardType";

    /**
     * Set to 1, together with one latch count down, when submit is tapped with a blank card
     * number.
     */
    public int resultFlag = 0;
    public CountDownLatch latch;

    private InputView nameInput;

    private InputView cardTypeInput;

    private InputView mobileInput;

    //身份证号
    private InputView idNumberInput;

    private InputView cardNoInput;

    private ImageView reminderIcon;

    private TextView submitButton;

    @Persistence
    private String cardTypeLabel;

    /**
     * Persisted so that the ID number row stays hidden for type 1 after recreation.
     */
    @Persistence
    private int cardType;

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private PatientInfo patientInfo;

    /**
     * Taken from the patient extra on a fresh start and persisted, because the bind request needs
     * it.
     */
    @Persistence
    private String patientId;

    private void submitAddCard() {
        // Nothing is sent while isIdle() is false.
        if (isIdle()) {
            CardBindRequest requestData = new CardBindRequest();
            requestData.setPatientId(patientId);
            // The number is trimmed and upper-cased, so " ab12 " is sent as "AB12".
            requestData.setCardId(cardNoInput.getTrimText().toUpperCase());
            // The server receives the type's label string, not the number in cardType.
            requestData.setCardType(cardTypeLabel);
            requestData.setType(2);
            delegate.startTrackedRequest(new UpdateCardRequest(delegate), requestData, true);
        }
    }


    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.nav_back);
        // Extras, the type label and the hints are set only on a fresh start; the label and the
        // patient id come back from persistence.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            patientInfo = intent.getParcelableExtra(EXTRA_PATIENT_INFO);
            if (patientInfo != null) {
                patientId = patientInfo.getId();

            }
            cardType = intent.getIntExtra(EXTRA_CARD_TYPE, 0);
            // Other values leave cardTypeLabel null and the hint as the layout sets it.
            if (cardType == 2) {
                cardTypeLabel = resources.getString(R.string.smart_medical_card);

                cardNoInput.setHint(R.string.input_medical_card_label_3);
            } else if (cardType == 1) {

                cardTypeLabel = resources.getString(R.string.reg_card);

                cardNoInput.setHint(R.string.input_regcard_label_2);
            }
        }


        // Runs on every start, using extras or restored fields; without a patient, the rows and
        // the button keep their layout text.
        if (patientInfo != null) {
            nameInput.setText(patientInfo.getName());
            cardTypeInput.setText(cardTypeLabel);
            mobileInput.setText(StrUtil.formatTextByPassword(patientInfo.getMobilePhone(), 3, 4, '*'));
            idNumberInput.setText(StrUtil.formatTextByPassword(patientInfo.getIdNum(), 4, 4, '*'));

            // Applies the 30-character cap from setupLayout again, together with the
            // addcard_hint_1 string.
            cardNoInput.setMaxLenAndInputDigits(30, resources.getString(R.string.addcard_hint_1));

            submitButton.setText(resources.getString(R.string.add_card_label));
        }
        // Checked outside the fresh-start block, so the persisted cardType also hides the row
        // after recreation.
        if (cardType == 1) {

            idNumberInput.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupLayout() {
        // The base class layout setup runs before this screen's content view is set.
        super.setupLayout();
        setContentView(R.layout.activity_add_card);
        reminderIcon = (ImageView) findViewById(R.id.reminder_icon);
        reminderIcon.setOnClickListener(this);
        idNumberInput = (InputView) findViewById(R.id.id_no_input);
        nameInput = (InputView) findViewById(R.id.name_input);
        cardTypeInput = (InputView) findViewById(R.id.card_type_input);
        cardNoInput = (InputView) findViewById(R.id.card_id_input);
        cardNoInput.setMaxLength(30);
        mobileInput = (InputView) findViewById(R.id.mobile_input);
        //设置按钮
        submitButton = (TextView) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);

        setupInputField(nameInput, R.string.name_label, false);
        setupInputField(mobileInput, R.string.mobile_label, false);
        setupInputField(idNumberInput, R.string.id_num_label, false);
        setupInputField(cardTypeInput, R.string.regcard_type_label, false);
        // Only the card number is editable; the other rows show the patient's data.
        setupInputField(cardNoInput, R.string.card_no_label, true);


    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            // A blank number only shows a toast, and no request is sent.
            if (!StrUtil.isNull(cardNoInput.getTrimText())) {
                submitAddCard();
            } else {
                ToastUtil.shortShow(this, resources.getString(R.string.please_input_a_validate_card_no_hint));
                if (latch != null) {
                    resultFlag = 1;
                    latch.countDown();//数目减一
                }
            }
        } else if (v == reminderIcon) {
            Intent intent = new Intent(this, ReminderActivity.class);
            intent.putExtra(ReminderActivity.EXTRA_FROM_WHICH_TYPE, cardType);
            startActivity(intent);
        }
    }

    /**
     * 处理子项目部分
     *
     * @param child    子项目
     * @param labelId  标签的字符串id
     * @param editable 是否可编辑
     */
    private void setupInputField(InputView child, int labelId, boolean editable) {
        child.setLabel(labelId);
        child.setEditable(editable);
        child.setTvValueColor(R.color.text_gray);
        child.setLabelTextColor(ContextCompat.getColor(this, R.color.main_text_color));
    }

    /**
     * 概述：处理网络请求数据的方法. 添加卡号成功后，关闭本界面
     *
     * @param requestData 请求对象
     * @param result      服务器端返回的 HttpResult
     */
    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult result) {
        super.onRequestResult(requestData, result);

        // Every reply is read as a BaseResponse. Only success sets RESULT_OK and closes the
        // screen; otherwise the screen stays open for another attempt.
        BaseResponse response = new BaseResponse();
        if (response.handleResponse(this, result)) {

            setResult(RESULT_OK);
            finish();
        }
    }
}
