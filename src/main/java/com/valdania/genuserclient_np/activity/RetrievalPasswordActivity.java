/*
 * Two-step password recovery screen: step one takes a phone number and SMS code, step two takes a
 * new password entered twice. The send-code button posts an SMS request of type 1, and a
 * successful reply sets countdown to 60 and posts countdownRunnable on handler after one second.
 * The reset button posts a request of type 2 carrying the phone, code and new password.
 * onRequestResult tells the two replies apart by request type, shows toasts, records an outcome in
 * sendCodeResult or resetResult, and counts down resultLatch when one is set. isFirstStep decides
 * which layout is visible and what back navigation does.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.request.api.ResetPasswordCallback;
import app.request.api.SendSmsCodeCallback;
import app.net.response.BaseResponse;
import com.valdania.dap.net.reqdata.ResetPasswordRequestData;
import com.valdania.dap.net.reqdata.SmsCodeReqData;
import com.valdania.genuserclient_np.config.InputValidator;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;
import com.my.androidlib.widget.InputView;

import java.util.concurrent.CountDownLatch;

public class RetrievalPasswordActivity extends NewBaseActivity implements View.OnClickListener {
    /**
     * Created with the activity on the main thread, so anything posted here runs on that thread;
     * onDestroy removes countdownRunnable from it.
     */
    final Handler handler = new Handler();
    /**
     * A single instance, so the removeCallbacks call in onDestroy cancels exactly what was posted.
     */
    final Runnable countdownRunnable = new CountdownRunnable(this);
    /** 是否第一步 */
    @Persistence
    private boolean isFirstStep;
    /** 第一步 */
    private RelativeLayout stepOneLayout;
    private InputView phoneInput;
    private InputView codeInput;
    /** 第二步 */
    private RelativeLayout stepTwoLayout;
    private InputView passwordInput;
    private InputView confirmPasswordInput;
    /** 验证码输入组件区域 */
    Button sendCodeButton;
    /**
     * Send button's label as read from the layout in setupLayout.
     */
    String sendCodeText;
    /**
     * Zero means no countdown is running and a new code may be requested. A successful send sets
     * it to 60, and a positive value found on restore brings back the disabled look and the
     * one-second post.
     */
    @Persistence
    int countdown;
    
    /**
     * Outcome of the last reset reply: 1 when handleResponse accepted it (success or server
     * message), 2 when it did not.
     */
    public int resetResult;
    /**
     * Outcome of the last send-code reply: 1 when accepted, 2 when rejected with result code
     * "0014", 3 for any other rejection.
     */
    public int sendCodeResult;
    /**
     * Optional. When one is set, onRequestResult counts it down once after either request type has
     * written its result field, so a waiting thread can then read resetResult or sendCodeResult.
     */
    public CountDownLatch resultLatch;

    private boolean checkPhone() {
        InputValidator inputValidator = new InputValidator(this);
        return inputValidator.validatePhone(phoneInput);
    }
    
    /**
     * Short-circuits in the order phone, code, password pair, so only the first failing check
     * reports. The phone is checked again because this is the last gate before the reset request.
     */
    private boolean checkResetInputs() {
        if (!checkPhone()) {
            return false;
        }
        InputValidator inputValidator = new InputValidator(this);
        return inputValidator.validateCode(codeInput) && inputValidator.validatePassword(passwordInput, confirmPasswordInput);
    }

    @Override
    protected void exitActivity() {
        // From step one the screen closes; from step two it goes back to step one with the typed
        // values kept, instead of closing.
        if (isFirstStep) {
            finish();
        } else {
            isFirstStep = true;
            stepOneLayout.setVisibility(View.VISIBLE);
            stepTwoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(2131492945);
        /** 第一步 */
        stepOneLayout = findViewById(2131296789);
        stepTwoLayout = findViewById(2131296803);
        phoneInput = findViewById(2131296544);
        phoneInput.setHint(2131689598);
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneInput.setMaxLength(11);
        phoneInput.setLabel(2131689876);
        phoneInput.setBackgroundResource(2131099926);
        phoneInput.setFocusable(true);
        codeInput = findViewById(2131296555);
        codeInput.setHint(2131689621);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setMaxLength(6);
        codeInput.setLabel(2131690081);
        codeInput.setFocusable(true);
        /** 验证码按钮 */
        sendCodeButton = (Button) findViewById(2131296374);
        sendCodeText = sendCodeButton.getText().toString();
        sendCodeButton.setBackgroundResource(R.drawable.red_semicircular_btn_selector);
        sendCodeButton.setTextColor(ContextCompat.getColor(this, 2131099896));
        sendCodeButton.setOnClickListener(this);
        /** 第二步 */
        passwordInput = findViewById(2131296548);
        // Fills the hint's two placeholders with 6 and 20, the password length range; 20 also
        // matches the max length set on both password fields.
        String hint = String.format(resources.getString(2131689609), 6, 20);
        passwordInput.setHint(hint);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setMaxLength(20);
        passwordInput.setLabel(2131689963);
        passwordInput.setBackgroundResource(2131099926);
        passwordInput.setFocusable(true);
        confirmPasswordInput = findViewById(2131296552);
        // The confirmation field reuses the same formatted hint.
        confirmPasswordInput.setHint(hint);
        confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPasswordInput.setMaxLength(20);
        confirmPasswordInput.setLabel(2131690057);
        confirmPasswordInput.setBackgroundResource(2131099926);
        confirmPasswordInput.setFocusable(true);
        ((Button) findViewById(2131296367)).setOnClickListener(this);
        ((Button) findViewById(2131296377)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case 2131296374:
            // The phone is validated first, so its message can appear even while a request is in
            // flight. isIdle() and a zero countdown must then both hold, so a tap during a pending
            // request or a running countdown sends nothing.
            if (checkPhone() && isIdle()) {
                if (0 != countdown) {
                    break;
                }
                SmsCodeReqData smsCodeReqData = new SmsCodeReqData();
                smsCodeReqData.setMobile(phoneInput.getTrimText());
                smsCodeReqData.setUse("15");// 忘记密码的验证码用途
                // Type 1 routes the reply to the send-code branch of onRequestResult.
                smsCodeReqData.setType(1);
                smsCodeReqData.setUserType(1);
                // 请求验证码
                delegate.startTrackedRequest(new SendSmsCodeCallback(delegate), smsCodeReqData, true);
            }
            break;
            
        case 2131296367:
            // Moving to step two needs only a valid phone and a non-blank code; the code is not
            // checked with the server here but is sent later in the reset request.
            if (checkPhone()) {
                if (StrUtil.isNull(codeInput.getText().trim())) {
                    ToastUtil.shortShow(RetrievalPasswordActivity.this, 2131690369);
                    return;
                }
                /** 走到第二步 */
                isFirstStep = false;
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLayout.setVisibility(View.VISIBLE);
            }
            break;
            
        case 2131296377:
            // isIdle() comes first so no validation runs while a request is pending; type 2 routes
            // the reply to the reset branch of onRequestResult.
            if (isIdle() && checkResetInputs()) {
                ResetPasswordRequestData resetPasswordRequestData = new ResetPasswordRequestData();
                resetPasswordRequestData.setMobile(phoneInput.getTrimText());
                resetPasswordRequestData.setNewPwd(passwordInput.getTrimText());
                resetPasswordRequestData.setType(2);
                resetPasswordRequestData.setUserType(1);
                resetPasswordRequestData.setVerifyCode(codeInput.getTrimText());
                delegate.startTrackedRequest(new ResetPasswordCallback(delegate), resetPasswordRequestData, true);
            }
            break;
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so it cannot run against a destroyed activity.
        handler.removeCallbacks(countdownRunnable);
    }

    @Override
    protected void onInitialize(Bundle instanceState) {
        toolbar.setLeftArrow(2131558408);
        // A non-null state means a restore: countdown and isFirstStep (both marked @Persistence)
        // are used as they stand to disable the send button again, resume ticking one second later
        // and show the matching step. A fresh start only sets isFirstStep to true.
        if (null != instanceState) {
            if (0 < countdown) {
                sendCodeButton.setBackgroundResource(2131230895);
                sendCodeButton.setTextColor(ContextCompat.getColor(this, R.color.view_disable_gray));
                handler.postDelayed(countdownRunnable, 1000);
            }

            if (isFirstStep) {
                stepOneLayout.setVisibility(View.VISIBLE);
                stepTwoLayout.setVisibility(View.GONE);
            } else {
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLayout.setVisibility(View.VISIBLE);
            }
        } else {
            isFirstStep = true;
        }
    }

    @Override
    protected void onRequestResult(RequestData request, HttpResponseResult result) {
        super.onRequestResult(request, result);
        if (request.getType() == 1) {
            BaseResponse sendCodeResponse = new BaseResponse();
            sendCodeResponse.setShowToast(false);
            boolean ok = sendCodeResponse.handleResponse(RetrievalPasswordActivity.this, result);
            if(ok) {
                if (sendCodeResponse.isSuccess()) {
                    ToastUtil.shortShow(RetrievalPasswordActivity.this, 2131690214);
                    // Starts the resend lock: countdown 60, greyed button, first tick posted after
                    // 1000 ms.
                    countdown = 60;
                    sendCodeButton.setBackgroundResource(2131230895);
                    sendCodeButton.setTextColor(ContextCompat.getColor(this, R.color.view_disable_gray));
                    handler.postDelayed(countdownRunnable, 1000);
                } else {
                    ToastUtil.shortShow(RetrievalPasswordActivity.this, sendCodeResponse.getMessage());
                }
                this.sendCodeResult = 1;
            }else {
                // Result code "0014" gets its own message and outcome 2; any other rejection shows
                // the server message and outcome 3.
                if("0014".equals(sendCodeResponse.getResultCode())) {
                    this.sendCodeResult = 2;
                    ToastUtil.shortShow(RetrievalPasswordActivity.this, 2131690364);
                }else {
                    /** 其它原因失败 */
                    this.sendCodeResult = 3;
                    ToastUtil.shortShow(RetrievalPasswordActivity.this, sendCodeResponse.getMessage());
                }
            }
            // Reached on every type-1 reply, whatever the outcome.
            if(null != resultLatch) {
                resultLatch.countDown();
            }
        } else if (request.getType() == 2) {
            BaseResponse resetPwdResponse = new BaseResponse();
            boolean ok = resetPwdResponse.handleResponse(RetrievalPasswordActivity.this, result);
            if(ok) {
                if (resetPwdResponse.isSuccess()) {
                    ToastUtil.shortShow(RetrievalPasswordActivity.this, 2131690217);
                    // finish() does not return early, so resetResult and the latch are still
                    // updated below.
                    finish();
                } else {
                    ToastUtil.shortShow(RetrievalPasswordActivity.this, resetPwdResponse.getMessage());
                }
                this.resetResult = 1;
            }else {
                this.resetResult = 2;
            }
            if(null != resultLatch) {
                resultLatch.countDown();
            }
        }
    }
}
