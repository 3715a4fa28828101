/*
 * Submit handler for registration. Once the mobile number and the other inputs validate, and while
 * the activity is idle and the config is not blocked, it fills a RegisterRequest from the trimmed
 * fields and starts it as a tracked request.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.api.request.RegisterRequest;

class RegisterSubmitClickListener implements View.OnClickListener {
  final RegisterActivity activity;

  RegisterSubmitClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.validateMobile()) {
      if (activity.validateInputs()) {
        if (activity.isIdle() && !SessionManager.config.isBlocked()) {
          RegisterRequest req = new RegisterRequest();
          req.setUserMobile(activity.mobileInput.getTrimText());
          // The trimmed mobile number also serves as the nickname.
          req.setUserNickName(activity.mobileInput.getTrimText());
          req.setPassword(activity.passwordInput.getTrimText());
          req.setVerifyCode(activity.smsCodeInput.getTrimText());
          req.setType(1);
          // Two classes share the name RegisterRequest: the imported one is the payload, and the
          // fully qualified session one handles the request.
          activity.delegate.startTrackedRequest(new com.valdania.genuserclient_np.session.request.RegisterRequest(activity.delegate), req, true);
        }
      }
    }
  }
}
