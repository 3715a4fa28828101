/*
 * Handles both buttons of UpdatePhone2Activity. The sendButton requests an SMS code for the new
 * number, and the sendCodeButton submits that number together with the entered code.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

// 提交短信验证码修改
class UpdatePhoneClickListener implements View.OnClickListener
{
    final UpdatePhone2Activity activity;

    UpdatePhoneClickListener(UpdatePhone2Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(view == activity.sendButton)
        {
            // The same toast appears for an empty number and for one equal to the patient's
            // current mobile number. Only the second case also clears the field.
            if(StrUtil.isNull(activity.phoneInput.getTrimText()))
                ToastUtil.shortShow(activity, R.string.enter_valid_new_phone_message);
            else if(SessionManager.patientInfo.getMobile().equals(activity.phoneInput.getTrimText()))
            {
                ToastUtil.shortShow(activity, R.string.enter_valid_new_phone_message);
                activity.phoneInput.setText("");
            }
            else
            {
                activity.requestSmsCode(activity.phoneInput.getTrimText());
            }
        }
        else if(view == activity.sendCodeButton)
        {
            // Submission reads the phone field's current text, so if the number is edited after
            // the code was sent, the edited number is what gets submitted.
            if(activity.validateInput())
                activity.submitPhoneChange(activity.phoneInput.getTrimText(), activity.codeInput.getTrimText());
        }
    }
}
