/*
 * Requests an SMS verification code for the entered mobile number when the mobile is valid, the
 * activity is idle, no countdown runs, the image code is valid and the config is not blocked.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import com.valdania.dap.net.reqdata.SmsCodeReqData;
import com.valdania.genuserclient_np.SessionManager;

import app.request.api.SendSmsCodeCallback;

class SendCodeClickListener implements View.OnClickListener {
  final RegisterActivity activity;

  SendCodeClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The checks short-circuit in order, so validateImageCode runs only after the earlier checks
    // pass.
    if (activity.validateMobile() && activity.isIdle() && activity.countdown == 0 && activity.validateImageCode() && !SessionManager.config.isBlocked()) {
      SmsCodeReqData data = new SmsCodeReqData();
      // Unlike the submit handler, the mobile and image code are sent untrimmed.
      data.setMobile(activity.mobileInput.getText());
      data.setUserType(1);
      data.setUse("16");
      data.setCheckCode(activity.imageCodeInput.getText());

      activity.delegate.startTrackedRequest(new SendSmsCodeCallback(activity.delegate), data, true);
    }
  }
}
