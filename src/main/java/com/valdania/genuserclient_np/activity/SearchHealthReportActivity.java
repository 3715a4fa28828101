/*
 * Health-report lookup screen: the user enters a name, phone number and SMS code, asks for a code,
 * then opens HealthReportListActivity with the three values. The send button's listener calls
 * requestSmsCode, which validates the name and phone and sends a PatientRegisterRequest of type 1.
 * onRequestResult handles that reply: on result code "0000" it shows a toast with the masked phone
 * number and calls the inherited startCountdown. The query button only checks that the fields are
 * filled and that the phone format holds, and passes the code on unverified.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.request.api.HealthReportCallback;
import app.net.response.BaseResponse;
import com.valdania.genuserclient_np.metadata.QueryParamForHealthReport;
import com.valdania.genuserclient_np.api.request.PatientRegisterRequest;
import com.valdania.genuserclient_np.session.response.PatientIdResponse;
import com.valdania.genuserclient_np.widget.InputView;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

public class SearchHealthReportActivity extends SmsValidCodeActivity implements View.OnClickListener {
    private InputView nameInput;
    private InputView phoneInput;
    private InputView codeInput;
    private TextView queryButton;

    /**
     * Package-private so SearchHealthReportClickListener can call it; when validation fails, a
     * toast is shown and no request is sent.
     */
    final void requestSmsCode() {
        if(validateBasicInfo()) {
            PatientRegisterRequest req = new PatientRegisterRequest();
            req.setMobile(phoneInput.getTrimText());
            req.setPatientName(nameInput.getTrimText());
            req.setType(1);
            req.setType5(1);
            delegate.executeRequest(new HealthReportCallback(delegate), req, false);
        }
    }
    
    /**
     * Checks in order: name present, phone present, phone format. The first failure shows its
     * toast and returns false, so at most one message appears per call.
     */
    private boolean validateBasicInfo() {
        if (TextUtils.isEmpty(nameInput.getTrimText())) {
            ToastUtil.shortShow(this, getString(2131689595));
            return false;
        }
        if (TextUtils.isEmpty(phoneInput.getTrimText())) {
            ToastUtil.shortShow(this, 2131689594);
            return false;
        }
        if (!StrUtil.validateMobilePhone(phoneInput.getTrimText())) {
            ToastUtil.shortShow(this, getResources().getString(2131689602));
            return false;
        }
        return true;
    }
    
    /**
     * Adds a non-empty code check on top of validateBasicInfo; the code toast appears only when
     * the name and phone already pass.
     */
    private boolean validateWithCode() {
        if (validateBasicInfo()) {
            if (!TextUtils.isEmpty(codeInput.getTrimText())) {
                return true;
            } else {
                ToastUtil.shortShow(this, getResources().getString(2131689620));
            }
        }
        return false;
    }
    
    @Override
    protected void setupLayout() {
        // The superclass setup runs before this layout is set.
        super.setupLayout();
        setContentView(2131492918);
        nameInput = (com.valdania.genuserclient_np.widget.InputView) findViewById(2131296545);
        nameInput.setLabel(2131689888);
        nameInput.setHint(2131689608);
        nameInput.setMaxLength(10);
        phoneInput = (com.valdania.genuserclient_np.widget.InputView) findViewById(2131296543);
        phoneInput.setLabel(2131689876);
        phoneInput.setMaxLength(11);
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneInput.setHint(2131689589);
        codeInput = (com.valdania.genuserclient_np.widget.InputView) findViewById(2131296555);
        codeInput.setLabel(2131690083);
        codeInput.setHint(2131689620);
        codeInput.setMaxLength(10);
        queryButton = (TextView) findViewById(2131296375);
        queryButton.setOnClickListener(this);
        // sendButton is inherited. Its clicks go through SearchHealthReportClickListener, which
        // skips requestSmsCode while isCountingDown() is true.
        sendButton = findViewById(2131296376);
        sendButton.setOnClickListener(new SearchHealthReportClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Compared by reference because queryButton is the only view this activity registers
        // itself on.
        if(v == queryButton && validateWithCode()) {
            QueryParamForHealthReport queryData = new QueryParamForHealthReport();
            queryData.setMobile(phoneInput.getTrimText());
            queryData.setVerifyCode(codeInput.getTrimText());
            queryData.setName(nameInput.getTrimText());
            Intent intent = new Intent(this, HealthReportListActivity.class);
            intent.putExtra(HealthReportListActivity.REPORT_PARAM_EXTRA, queryData);
            startActivity(intent);
        }
    }
    
    @Override
    protected void onRequestResult(RequestData request, HttpResponseResult result) {
        super.onRequestResult(request, result);
        if(request.getType() == 1) {
            // Type 1 matches the setType(1) in requestSmsCode.
            BaseResponse resp = new PatientIdResponse();
            if(resp.handleResponse(this, result)) {
                // Only "0000" counts as sent: the phone from the original request is masked with
                // '*' (arguments 3 and 4) for the toast, and the resend countdown starts. Other
                // accepted replies show the server message and start no countdown.
                if("0000".equals(resp.getResultCode())) {
                    PatientRegisterRequest smsReq = (PatientRegisterRequest) request;
                    if (null != smsReq) {
                        String mobileNumber = StrUtil.formatTextByPassword(smsReq.getMobile(), 3, 4, '*');
                        ToastUtil.shortShow(this, String.format(resources.getString(2131690378), mobileNumber));
                    } else {
                        ToastUtil.shortShow(this, 2131690214);
                    }
                    startCountdown();
                } else {
                    ToastUtil.shortShow(this, resp.getMessage());
                }
            }
        }
    }
}
