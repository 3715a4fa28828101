/*
 * Submit handler for UpdatePasswordActivity. It does nothing unless the activity is idle, and it
 * sends the password change only after validateInputs passes.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

// 修改密码提交按钮
class UpdatePasswordClickListener implements View.OnClickListener
{
    final UpdatePasswordActivity activity;

    UpdatePasswordClickListener(UpdatePasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Without this guard, a second tap could start another submission while the activity is
        // not idle.
        if(!activity.isIdle())
            return;
        if(activity.validateInputs())
        {
            activity.submitPasswordChange();
        }
    }
}
