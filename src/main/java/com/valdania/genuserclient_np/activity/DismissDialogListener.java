/*
 * Click handler for a SettingActivity dialog button that simply dismisses the dialog without
 * taking any other action.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener
{
    final SettingActivity activity;

    final Dialog dialog;

    DismissDialogListener(SettingActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
