/*
 * Login screen that checks the phone number and password, then logs in with two chained requests.
 * requestPreLogin sends a type 1 request that fetches a rand value. When onRequestResult sees type
 * 1, it sends a type 2 SecureLoginRequestData that carries that rand. When the second response
 * succeeds, the credentials, patient info, token, logged-in flag and unread count go into shared
 * static state. routeAfterLogin then uses actType, set by the caller through ACT_TYPE_EXTRA, to
 * decide whether to finish, return RESULT_OK or open MainActivity.
 */
package com.valdania.genuserclient_np.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdania.dap.net.reqdata.NameRequestData;
import com.valdania.dap.net.reqdata.SecureLoginRequestData;
import com.valdania.genuserclient_np.AppStrings;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.genuserclient_np.config.UserPrefs;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

import app.request.api.GetRandomRequest;
import app.request.api.LoginTask;
import app.net.response.RandResponse;
import app.net.response.UserInfoResponse;

public class LoginActivity extends NewBaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * The extra is read as an int in onInitialize, but routeAfterLogin puts it into the login
     * broadcast as a String (actType + ""), so broadcast receivers must read it as a string.
     */
    public static final String ACT_TYPE_EXTRA = LoginActivity.class.getName() + ".actType";

    /**
     * Set from the intent only on a fresh start, when savedInstanceState is null; otherwise the
     * field keeps its current value.
     */
    @Persistence
    private int actType = 0;

    private TextView registerView;

    private View loginButton;

    private View forgetPasswordView;

    private EditText phoneEdit;

    private EditText passwordEdit;

    private ImageView phoneClearButton;

    private ImageView passwordClearButton;

    /**
     * MainActivity opens only when actType is 9 or 10 and SessionManager.loggedIn is still false,
     * so leaving the screen without logging in lands on the main screen. FLAG_ACTIVITY_CLEAR_TOP
     * closes any activities above an existing MainActivity instead of stacking a new one.
     */
    private void openMainIfLoggedIn() {
        if ((actType == 10 || actType == 9) && !SessionManager.loggedIn) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(MainActivity.EXTRA_START_ACTIVITY, 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
        }
    }

    /**
     * Shows the matching clear button while its field has text and hides it when the field is
     * empty; INVISIBLE keeps the button's layout space.
     */
    private class ClearButtonWatcher implements TextWatcher {
        private final EditText editText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 0) {
                // Any field other than phoneEdit is treated as the password field, so this watcher
                // only fits these two edits.
                if (editText == phoneEdit) {
                    phoneClearButton.setVisibility(View.INVISIBLE);
                } else {
                    passwordClearButton.setVisibility(View.INVISIBLE);
                }
            } else {
                if (editText == phoneEdit) {
                    phoneClearButton.setVisibility(View.VISIBLE);
                } else {
                    passwordClearButton.setVisibility(View.VISIBLE);
                }
            }
        }

        ClearButtonWatcher(EditText editText) {
            this.editText = editText;
        }
    }

    /**
     * The redirect runs before the base class exits, while the activity is still able to start
     * another one.
     */
    @Override
    protected void exitActivity() {
        openMainIfLoggedIn();
        super.exitActivity();
    }


    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_login);

        phoneClearButton = findViewById(R.id.button_clear_phone);
        passwordClearButton = findViewById(R.id.button_clear_password);

        phoneClearButton.setOnClickListener(this);
        passwordClearButton.setOnClickListener(this);

        phoneEdit = findViewById(R.id.edit_phone);
        phoneEdit.setOnFocusChangeListener(this);

        passwordEdit = findViewById(R.id.edit_password);
        passwordEdit.setOnFocusChangeListener(this);

        passwordEdit.addTextChangedListener(new ClearButtonWatcher(passwordEdit));

        phoneEdit.addTextChangedListener(new ClearButtonWatcher(phoneEdit));

        forgetPasswordView = findViewById(R.id.textview_forget_password);
        forgetPasswordView.setOnClickListener(this);

        loginButton = findViewById(R.id.button_login);
        loginButton.setOnClickListener(this);

        registerView = findViewById(R.id.textview_register);
        registerView.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 5 comes from the register screen started in onClick; code 6 is handled the same
        // way. Either one routes onward only on RESULT_OK.
        switch (requestCode) {
            case 5:
                if (resultCode == RESULT_OK) {
                    routeAfterLogin();
                }
                break;

            case 6:
                if (resultCode == RESULT_OK) {
                    routeAfterLogin();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == registerView) {
            Intent intent = new Intent(this, RegisterActivity.class);

            startActivityForResult(intent, 5);
        } else if (v == forgetPasswordView) {
            Intent intent = new Intent(this, RetrievalPasswordActivity.class);

            startActivity(intent);
        } else if (v == phoneClearButton) {
            phoneEdit.setText("");
        } else if (v == passwordClearButton) {
            passwordEdit.setText("");
        } else if (v == loginButton) {
            // Login always begins with the rand request, never with requestLogin directly, because
            // the login request needs the server's rand.
            if (validateInput() && this.isIdle()) {
                requestPreLogin();
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (v instanceof EditText) {
                EditText edittext = (EditText) v;

                // Puts the cursor at the end of the text, so typing appends to a prefilled phone
                // number or password.
                edittext.setSelection(edittext.getText().toString().length());
            }
        }
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        toolbar.setLeftArrow(R.drawable.arrow_left_black);

        UserPrefs userPrefs = SessionManager.userPrefs;
        // setText fires the ClearButtonWatchers attached in setupLayout, so the clear buttons show
        // when saved credentials exist. This needs phoneEdit and passwordEdit to be assigned
        // already.
        phoneEdit.setText(userPrefs.getUserName());
        passwordEdit.setText(userPrefs.getPassword());

        if (savedInstanceState == null) {
            // A missing extra gives 2, which has no case in routeAfterLogin and so falls to its
            // default branch, finish().
            actType = getIntent().getIntExtra(ACT_TYPE_EXTRA, 2);

            // Only actType 11 shows the notice dialog; its OK button is handled by
            // LoginDialogClickListener.
            if (actType == 11) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.title_dlg_notice)
                        .setMessage(R.string.msg_confirm_health_dossier)
                        .setPositiveButton(R.string.ok, new LoginDialogClickListener(this))
                        .show();
            }
        }

        phoneEdit.requestFocus();
    }

    /**
     * The checks run in order and stop at the first failure, which focuses the field and shows a
     * toast. Both values are trimmed, so a field of spaces counts as empty. For the password, only
     * the lower bound is checked here: "12345" fails and "123456" passes, even though the message
     * is formatted with 6 and 20.
     */
    private boolean validateInput() {
        String phone = phoneEdit.getText().toString().trim();
        if (StrUtil.isNull(phone)) {
            phoneEdit.requestFocus();
            ToastUtil.shortShow(this, R.string.hint_mobile_phone);
            return false;
        }

        if (!StrUtil.validateMobilePhone(phone)) {
            ToastUtil.shortShow(this, R.string.error_invalid_mobile_phone);
            phoneEdit.requestFocus();
            return false;
        }

        String password = passwordEdit.getText().toString().trim();
        if (StrUtil.isNull(password)) {
            passwordEdit.requestFocus();
            ToastUtil.shortShow(this, R.string.error_input_password);
            return false;
        }

        if (password.length() < 6) {
            passwordEdit.requestFocus();
            String str = String.format(resources.getString(R.string.error_password_length_invalid),
                    6,
                    20);
            ToastUtil.shortShow(this, str);
            return false;
        }

        return true;
    }

    private void routeAfterLogin() {
        Intent loginIntent = new Intent(AppStrings.loginedKey);
        loginIntent.putExtra(ACT_TYPE_EXTRA, actType + "");
        sendBroadcast(loginIntent);

        // After a login from onRequestResult, loggedIn is already true. After a register result
        // from onActivityResult, loggedIn may still be false, which is why cases 12 and 10 check
        // it.
        switch (actType) {
            case 12:
                // When logged in, RESULT_OK goes back to the caller. Otherwise MainActivity opens
                // with EXTRA_START_ACTIVITY 1 and this screen stays on the stack.
                if (SessionManager.loggedIn) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra(MainActivity.EXTRA_START_ACTIVITY, 1);

                    startActivity(intent);
                }
                break;
            case 10:
                if (SessionManager.loggedIn) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra(MainActivity.EXTRA_START_ACTIVITY, 1);

                    startActivity(intent);
                }
                break;

            // Returns to MainActivity with CLEAR_TOP and removes this screen.
            case 9:
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;

            // For these types the login screen stays open; only the broadcast above is sent.
            case 1:
            case 3:
            case 5:
            case 6:

                break;
            case 7:
                setResult(RESULT_OK);
                finish();
                break;
            case 8:
                setResult(RESULT_OK);

                finish();
                break;
            // Types 0 and 11 open MainActivity with EXTRA_START_ACTIVITY 1 without finishing this
            // screen.
            case 0:
                // pass through
            case 11:
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtra(MainActivity.EXTRA_START_ACTIVITY, 1);

                startActivity(mainIntent);
                break;
            // Covers every unlisted type, including the default 2 from onInitialize.
            default:
                finish();
                break;
        }
    }

    /**
     * 登陆
     *
     * @param rand
     */
    private void requestLogin(String rand) {
        // userType 1 and the app type string are fixed. Type 2 sends this request's result to the
        // login branch of onRequestResult. The phone number and password are read from the fields
        // again when the rand arrives.
        SecureLoginRequestData requestData = new SecureLoginRequestData();

        requestData.setUserType(1);
        requestData.setLoginPwd(passwordEdit.getText().toString().trim());
        requestData.setLoginName(phoneEdit.getText().toString().trim());
        requestData.setAppType("05990001");
        requestData.setType(2);
        requestData.setRand(rand);
        delegate.startTrackedRequest(new LoginTask(delegate), requestData, true);
    }

    private void requestPreLogin() {
        NameRequestData requestData = new NameRequestData();
        // Type 1 is the marker onRequestResult uses to recognise the rand response.
        requestData.setType(1);

        delegate.startTrackedRequest(new GetRandomRequest(delegate), requestData, true);
    }

    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult responseResult) {
        super.onRequestResult(requestData, responseResult);
        if (requestData.getType() == 1) {  //请求rand
            RandResponse randResponse = new RandResponse();
            if (randResponse.handleResponse(this, responseResult)) {
                requestLogin(randResponse.getRand());
            }
        } else {//登陆
            UserInfoResponse userInfoResponse = new UserInfoResponse();
            // The flow continues only when handleResponse returns true; otherwise nothing below
            // runs and no routing happens.
            if (userInfoResponse.handleResponse(this, responseResult)) {
                SecureLoginRequestData secureLoginRequestData = (SecureLoginRequestData) requestData;
                UserPrefs userPrefs = SessionManager.userPrefs;
                // The saved credentials are the trimmed values that were actually sent, not the
                // current field text.
                userPrefs.setUserName(secureLoginRequestData.getLoginName());
                userPrefs.setPassword(secureLoginRequestData.getLoginPwd());
                ToastUtil.shortShow(LoginActivity.this, R.string.text_login_success);

                SessionManager.patientInfo = userInfoResponse.getUserInfo();
                ServerConfig.setToken(userInfoResponse.getTokenId());
                // Session state is set before routeAfterLogin, so cases 10 and 12 see loggedIn as
                // true and finish with RESULT_OK.
                SessionManager.loggedIn = true;
                AppConfig2.unreadCount = userInfoResponse.getNoReadCount();

                routeAfterLogin();
            }
        }
    }
}
