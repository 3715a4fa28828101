/*
 * Click handler for a SettingActivity dialog button. It binds MyService through the activity's
 * serviceConnection and then dismisses the dialog.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valdania.genuserclient_np.service.MyService;

class BindServiceClickListener implements View.OnClickListener
{
    final SettingActivity activity;

    final Dialog dialog;

    BindServiceClickListener(SettingActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, MyService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running. Once the bind
        // succeeds, the activity's connection callback receives the binder.
        activity.bindService(intent, activity.serviceConnection, Context.BIND_AUTO_CREATE);
        dialog.dismiss();
    }
}
