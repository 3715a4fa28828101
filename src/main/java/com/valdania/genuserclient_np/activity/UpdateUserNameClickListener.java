/*
 * Submit handler for UpdateUserNameActivity, where editMode chooses what is being changed. Mode 2
 * compares against the patient's real name and mode 1 against the user name; any other mode does
 * nothing.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

class UpdateUserNameClickListener implements View.OnClickListener
{
    final UpdateUserNameActivity activity;

    UpdateUserNameClickListener(UpdateUserNameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Both modes reject an empty trimmed input or an unchanged value with a toast, and call
        // submitName only for a new, non-empty value.
        if(activity.editMode == 2)
        {
            if(StrUtil.isNull(activity.nameInput.getTrimText()))
                ToastUtil.shortShow(activity, R.string.name_empty_title);
            else if(activity.nameInput.getTrimText().equals(SessionManager.patientInfo.getRealName()))
                ToastUtil.shortShow(activity, R.string.name_no_change_title);
            else
                activity.submitName(activity.nameInput.getTrimText());
        }
        else if(activity.editMode == 1)
        {
            // Example: in mode 1 with the user name abc, typing " abc " trims to abc, which shows
            // name_no_change_title instead of submitting.
            if(StrUtil.isNull(activity.nameInput.getTrimText()))
                ToastUtil.shortShow(activity, R.string.username_empty_title);
            else if(activity.nameInput.getTrimText().equals(SessionManager.patientInfo.getUserName()))
                ToastUtil.shortShow(activity, R.string.name_no_change_title);
            else
                activity.submitName(activity.nameInput.getTrimText());
        }
    }
}
