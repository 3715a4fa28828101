/*
 * First step of changing the phone number. The user must re-enter the number stored as the
 * session's user name, and only an exact match opens UpdatePhone2Activity.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

class UpdatePhoneCheckListener implements View.OnClickListener
{
    final UpdatePhoneActivity activity;

    UpdatePhoneCheckListener(UpdatePhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // StrUtil.isNull is applied to the trimmed text and shows the phone-number hint. A
        // non-matching number shows the not-consistent toast instead. Both comparisons use the
        // trimmed input.
        if(StrUtil.isNull(activity.phoneInput.getTrimText()))
        {
            ToastUtil.shortShow(activity, R.string.input_phone_number_hint);
        }
        else if(!SessionManager.userPrefs.getUserName().equals(activity.phoneInput.getTrimText()))
        {
            ToastUtil.shortShow(activity, R.string.phone_not_consistent);
        }
        else
        {
            Intent intent = new Intent(activity, UpdatePhone2Activity.class);
            activity.startActivity(intent);
        }
    }
}
