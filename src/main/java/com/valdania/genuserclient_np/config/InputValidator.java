/*
 * Checks phone, verification code and password fields taken from InputView widgets, showing a
 * short toast when a check fails and in most cases moving focus to the failing field. Each method
 * stops at the first failed check and returns true only when every check passes.
 */
package com.valdania.genuserclient_np.config;

import android.content.Context;
import android.content.res.Resources;

import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;
import com.my.androidlib.widget.InputView;

public class InputValidator {
  private Context context;
  private Resources resources;

  public InputValidator(Context context) {
    this.context = context;
    this.resources = context.getResources();
  }

  public boolean validatePhone(InputView phoneInput) {
    String phone = phoneInput.getTrimText();
    if (StrUtil.isNull(phone)) {
      phoneInput.focus();
      ToastUtil.shortShow(context, R.string.msg_enter_phone);
      return false;
    }
    if (!StrUtil.validateMobilePhone(phone)) {
      ToastUtil.shortShow(context, R.string.msg_wrong_phone_format);
      phoneInput.focus();
      return false;
    }
    return true;
  }

  public boolean validateCode(InputView codeInput) {
    String code = codeInput.getTrimText();
    String content = codeInput.getText().trim();
    // An empty code shows a toast but, unlike the other failures, does not move focus.
    if (StrUtil.isNull(content)) {
      ToastUtil.shortShow(context, R.string.msg_enter_checkCode);
      return false;
    }
    // The code is first judged by StrUtil.isDigit and must then be exactly six characters long, so
    // a five-digit code fails the second check.
    if (!StrUtil.isDigit(code)) {
      codeInput.focus();
      ToastUtil.shortShow(context, "验证码必须为数字");
      return false;
    } else if (code.length() != 6) {
      codeInput.focus();
      ToastUtil.shortShow(context, "验证码必须为6位数");
      return false;
    }
    return true;
  }

  public boolean validatePassword(InputView passwordInput,
                                  InputView confirmPasswordInput) {
    String password = passwordInput.getTrimText();
    if (StrUtil.isNull(password)) {
      passwordInput.focus();
      ToastUtil.shortShow(context, R.string.msg_enter_password);
      return false;
    } else if (password.length() < 6 || password.length() > 20) {
      String msg = resources.getString(R.string.msg_password_length);
      msg = String.format(msg, 6, 20);
      ToastUtil.shortShow(context, msg);
      passwordInput.focus();
      return false;
    } else {
      // The confirmation is read only after the first password passes, and a mismatch puts focus
      // back on the first field rather than on the confirmation.
      String confirmPassword = confirmPasswordInput.getTrimText();
      if (StrUtil.isNull(confirmPassword)) {
        confirmPasswordInput.focus();
        ToastUtil.shortShow(context, R.string.msg_confirm_password);
        return false;
      } else if (!password.equals(confirmPassword)) {
        ToastUtil.shortShow(context, R.string.msg_match_password);
        passwordInput.focus();
        return false;
      } else {
        return true;
      }
    }
  }
}
