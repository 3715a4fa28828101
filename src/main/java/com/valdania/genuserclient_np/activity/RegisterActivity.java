/*
 * Runs the phone registration screen. An 11-digit mobile number reveals the image-captcha and
 * password fields and fetches a captcha image; the send-code and register buttons are handled by
 * their own listener classes. Server replies come back through onRequestResult and are split by
 * request type. A type-1 reply, when accepted and the form is valid, starts a login request built
 * from the mobile and password. A type-2 reply stores credentials and session state and closes
 * with RESULT_OK. Any other type is the SMS send reply, which starts a 60-second countdown on the
 * send button. countdown and maskedMobile are persisted so the countdown and tip survive
 * recreation, and responseLatch with verifyStatus and sendStatus exposes reply outcomes to a
 * waiting thread.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.net.response.BaseResponse;
import app.net.response.UserInfoResponse;
import app.request.api.RegisterCallback;
import com.valdania.dap.net.reqdata.LoginRequestData;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.genuserclient_np.config.InputValidator;
import com.valdania.genuserclient_np.config.UserPrefs;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;
import com.my.androidlib.widget.InputView;

import java.util.concurrent.CountDownLatch;

/**
 * 注册界面。
 *
 */
public class RegisterActivity extends NewBaseActivity implements View.OnClickListener {
    /**
     * Seconds left before another SMS code may be requested; while above zero the send button uses
     * the grey style and a tick is scheduled every second.
     */
    @Persistence
    int countdown;
    /**
     * Set to 1 when a type-1 reply passed handleResponse, whether or not the server reported
     * success, and to 2 when it did not.
     */
    public int verifyStatus;
    /**
     * Set to 3 after an accepted SMS send reply and to 4 after a rejected one.
     */
    public int sendStatus;
    /**
     * Counted down after every type-1 reply and every SMS send reply when set; type-2 replies
     * leave it alone.
     */
    public CountDownLatch responseLatch;
    /**
     * Mobile number with part of it masked, used in the sent-code tip and persisted so
     * onInitialize can rebuild the tip.
     */
    @Persistence
    private String maskedMobile;

    InputView mobileInput;
    InputView imageCodeInput;
    InputView smsCodeInput;
    InputView passwordInput;
    private InputView confirmPasswordInput;
    ImageView captchaImage;
    private Button sendCodeButton;
    private TextView tipText;
    private RelativeLayout imageCodeLayout;
    private RelativeLayout passwordLayout;
    private Handler handler;
    /**
     * A single shared instance, so removeCallbacks in onDestroy cancels exactly the runnable that
     * updateCountdownButton posted.
     */
    private final Runnable countdownTask = new CountdownTask(this);
    private final View.OnFocusChangeListener focusListener = new RegisterFocusChangeListener(this);
    private String defaultButtonText;
    private int enabledTextColor;
    private int disabledTextColor;

    @Override
    public boolean isBindEnabled() {
        return true;
    }

    /**
     * Only the captcha image, which refreshes the captcha when tapped, and the agreement link are
     * routed here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.captcha_image: {
                requestCaptcha();
            }
            break;
            case R.id.agreement: {
                //打开用户协议
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.EXTRA_TITLE_RES_ID, R.string.agreement);
                intent.putExtra(WebViewActivity.EXTRA_URL, AppConfig2.registrationClause);
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops any pending countdown tick so it cannot update views of a destroyed activity.
        handler.removeCallbacks(countdownTask);
    }

    /**
     * 请求图片验证码。
     */
    private void requestCaptcha() {
        // The captcha URL carries the mobile number, so no image is fetched until the number
        // passes validation.
        if (!validateMobile()) {
            return;
        }

        // downloadService can still be null before binding completes; onServiceReady calls this
        // method again once it is available.
        if (downloadService != null) {
            getEmptyView().setVisibility(View.VISIBLE);

            String url = ServerConfig.baseUrl + "/sys/getCheckCode.htm" +
                    "?mobile=" + mobileInput.getTrimText() +
                    "&type=16";

            // A timestamp name gives each download a distinct local file name.
            String localFilePath = String.valueOf(System.currentTimeMillis()) + ".jpg";

            // The image is loaded into captchaImage with captcha_default as the placeholder, and
            // the listener is told the outcome.
            downloadService.download(SessionManager.nextRequestId(),
                    localFilePath, url, captchaImage, R.drawable.captcha_default,
                    true, new RegisterImageDownloadListener(this));
        }
    }

    private class MobileTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable e) {
            String enteredMobile = e.toString();
            // 11 is the input's maximum length, so this fires once the number is complete. Each
            // time the text reaches 11 characters a new captcha is requested. The revealed fields
            // stay visible if the number is shortened again.
            if (enteredMobile.length() == 11) {
                imageCodeLayout.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);

                requestCaptcha();
            }
        }
    }

    /**
     * 更新倒计时按钮。
     */
    final void updateCountdownButton() {
        // For countdown 45 the text becomes the default label followed by "(45)". Each call with
        // countdown above zero posts countdownTask again after 1000 ms. At zero no tick is posted
        // and the button returns to the red, enabled style.
        String buttonText = defaultButtonText;

        if (countdown > 0) {
            buttonText += ("(" + countdown + ")");

            handler.postDelayed(countdownTask, 1000);

            sendCodeButton.setBackgroundResource(R.drawable.white_semicircular_btn_bg);
            sendCodeButton.setTextColor(disabledTextColor);
        } else {
            sendCodeButton.setBackgroundResource(R.drawable.red_semicircular_btn_selector);
            sendCodeButton.setTextColor(enabledTextColor);
        }

        sendCodeButton.setText(buttonText);
    }

    /**
     * 检查图片验证码输入。
     *
     * @return true 表示成功，否则失败。
     */
    final boolean validateImageCode() {
        // An empty captcha moves focus to the field and shows a toast, so callers only need the
        // boolean.
        if (StrUtil.isNull(imageCodeInput.getText())) {
            imageCodeInput.focus();
            ToastUtil.shortShow(this, R.string.hint_input_imgcode);
            return false;
        }

        return true;
    }

    /**
     * 检查短信验证码和密码输入。
     *
     * @return true 表示成功，否则失败。
     */
    final boolean validateInputs() {
        InputValidator inputs = new InputValidator(this);

        // The SMS code is checked before the passwords; the first failed check stops further
        // checks.
        if (!inputs.validateCode(smsCodeInput)) {
            return false;
        }

        return inputs.validatePassword(passwordInput, confirmPasswordInput);
    }

    /**
     * 验证手机号。
     *
     * @return true 表示成功，否则失败。
     */
    final boolean validateMobile() {
        InputValidator inputs = new InputValidator(this);
        return inputs.validatePhone(mobileInput);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        toolbar.setLeftArrow(R.drawable.arrow_left_white);

        // After recreation the persisted masked number restores the tip text; on a fresh start
        // maskedMobile is empty and the tip is left alone.
        if ((savedInstanceState != null) && !StrUtil.isNull(maskedMobile)) {
            String hint = resources.getString(R.string.sent_sms_captcha_tip_2);
            tipText.setText(String.format(hint, maskedMobile));
        }

        // Restarts the countdown display and ticking after recreation, because onDestroy removed
        // the old activity's pending tick.
        if ((savedInstanceState != null) && (countdown > 0)) {
            updateCountdownButton();
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.register_activity);

        enabledTextColor = ContextCompat.getColor(this, R.color.light_green_color);
        disabledTextColor = ContextCompat.getColor(this, R.color.view_disable_gray);

        int maxLength;

        // Created here and used only for countdown ticks; onDestroy relies on it being non-null.
        handler = new Handler();

        defaultButtonText = resources.getString(2131689538);

        //图片验证码
        imageCodeLayout = (RelativeLayout) findViewById(R.id.image_code_layout);
        passwordLayout = (RelativeLayout) findViewById(R.id.password_layout);

        tipText = (TextView) findViewById(R.id.text_sent_sms_captcha_tips);

        mobileInput = findViewById(R.id.mobile_input);
        mobileInput.setLabel(R.string.mobile_phone_num);
        mobileInput.setHint(R.string.hint_input_phone_num);
        // 11 digits, the same length MobileTextWatcher waits for before revealing fields and
        // fetching a captcha.
        maxLength = 11;
        mobileInput.setMaxLength(maxLength);
        mobileInput.getEditView().addTextChangedListener(new MobileTextWatcher());
        mobileInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mobileInput.setFocusable(true);

        imageCodeInput = findViewById(R.id.image_code_input);
        imageCodeInput.setHint(R.string.placeholder_register_verifycode);
        imageCodeInput.setLabel(R.string.image_captcha);
        imageCodeInput.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        // The image captcha input is limited to 4 characters.
        maxLength = 4;
        imageCodeInput.setMaxLength(maxLength);
        imageCodeInput.setFocusable(true);

        captchaImage = (ImageView) findViewById(R.id.captcha_image);
        captchaImage.setOnClickListener(this);

        sendCodeButton = (Button) findViewById(R.id.send_code);
        sendCodeButton.setText(R.string.get_code);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));

        smsCodeInput = findViewById(R.id.code_input);
        smsCodeInput.setHint(R.string.placeholder_sms_captcha);
        // The SMS code input is limited to 6 characters.
        maxLength = 6;
        smsCodeInput.setMaxLength(maxLength);
        smsCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        smsCodeInput.setLabel(R.string.sms_captcha);
        smsCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        smsCodeInput.setFocusable(true);

        passwordInput = findViewById(R.id.password_input);
        String passwordRule = resources.getString(R.string.password_rule);
        // 6 and 20 are formatted into the password_rule hint; only 20 is applied as the field's
        // length limit.
        maxLength = 6;
        int passwordMaxLength = 20;
        passwordInput.setHint(String.format(passwordRule, maxLength, passwordMaxLength));
        passwordInput.setInputType(
                InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setLabel(R.string.password);
        passwordInput.setMaxLength(20);
        // Both password fields share one focus listener instance.
        passwordInput.getEditView().setOnFocusChangeListener(focusListener);
        passwordInput.setFocusable(true);


        confirmPasswordInput = findViewById(R.id.confirm_password_input);

        passwordRule = resources.getString(R.string.password_rule);
        maxLength = 6;
        passwordMaxLength = 20;
        confirmPasswordInput.setHint(String.format(passwordRule, maxLength, passwordMaxLength));
        confirmPasswordInput.setInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPasswordInput.setLabel(R.string.confirm_password);
        confirmPasswordInput.setFocusable(true);

        maxLength = 20;
        confirmPasswordInput.setMaxLength(maxLength);
        confirmPasswordInput.getEditView().setOnFocusChangeListener(focusListener);

        View agreementView = findViewById(R.id.agreement);
        agreementView.setOnClickListener(this);

        Button registerButton = (Button) findViewById(R.id.register_btn);
        registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
    }

    @Override
    public void onServiceReady() {
        super.onServiceReady();

        // Retries the captcha download once the service is ready, because requestCaptcha skipped
        // it while downloadService was null.
        if (ready) {
            requestCaptcha();
        }
    }

    @Override
    protected void onRequestResult(RequestData req, HttpResponseResult response) {
        super.onRequestResult(req, response);

        // The request type picks the parser. Types 1 and 2 are handled explicitly, and every other
        // type is treated as the SMS send reply.
        int reqType = req.getType();

        if (reqType == 1) {
            BaseResponse rsp = new BaseResponse();
            // handleResponse false means the reply could not be used. isSuccess then separates a
            // server refusal, whose message is shown as a toast.
            if (rsp.handleResponse(this, response)) {
                if (rsp.isSuccess()) {
                    ToastUtil.shortShow(this, R.string.get_code_succeed);
                    // After an accepted type-1 reply the form is checked again. Only if it is
                    // valid is a login request started, with the mobile as login name and the
                    // entered password. Its reply comes back through this method.
                    if (validateInputs()) {
                        LoginRequestData loginRequestData = new LoginRequestData();
                        loginRequestData.setUserType(1);
                        loginRequestData.setLoginPwd(passwordInput.getTrimText());
                        loginRequestData.setLoginName(mobileInput.getTrimText());
                        loginRequestData.setType(2);
                        delegate.startTrackedRequest(new RegisterCallback(delegate), loginRequestData, true);
                    }
                } else {
                    ToastUtil.shortShow(this, rsp.getMessage());
                }

                verifyStatus = 1;
            } else {
                verifyStatus = 2;
            }

            if (responseLatch != null) {
                responseLatch.countDown();
            }
        } else if (reqType == 2) {
            UserInfoResponse rsp = new UserInfoResponse();
            if (rsp.handleResponse(this, response)) {
                //设置消息未读数量
                AppConfig2.unreadCount = rsp.getNoReadCount();

                // The request object still holds the submitted name and password, which are copied
                // into user prefs.
                LoginRequestData loginData = (LoginRequestData) req;
                UserPrefs userPrefs = SessionManager.userPrefs;
                userPrefs.setUserName(loginData.getLoginName());
                userPrefs.setPassword(loginData.getLoginPwd());
                //登录成功
                ToastUtil.shortShow(this, R.string.register_success);
                SessionManager.patientInfo = rsp.getUserInfo();
                // Token, patient info and the logged-in flag are all set before the screen closes,
                // so the caller sees a logged-in session.
                ServerConfig.setToken(rsp.getTokenId());
                SessionManager.loggedIn = true;

                // RESULT_OK tells the launching activity that registration succeeded.
                setResult(Activity.RESULT_OK, null);
                finish();
            }
        } else {
            // 发送手机验证码
            BaseResponse rsp = new BaseResponse();
            if (rsp.handleResponse(this, response)) {
                ToastUtil.shortShow(this, R.string.send_success);
                // A 60-second wait. updateCountdownButton shows "(60)" and schedules the first
                // tick.
                countdown = 60;

                updateCountdownButton();

                // The masked number is kept in a persisted field so the tip can be rebuilt after
                // recreation.
                maskedMobile = StrUtil.formatTextByPassword(mobileInput.getText(), 3, 4, '*');
                String hint = resources.getString(R.string.sent_sms_captcha_tip_2);
                tipText.setText(String.format(hint, maskedMobile));

                sendStatus = 3;
            } else {
                sendStatus = 4;
            }

            // Released on both outcomes so a waiting thread always resumes.
            if (responseLatch != null) {
                responseLatch.countDown();
            }
        }
    }
}
