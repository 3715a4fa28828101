/*
 * Click handler that only dismisses the dialog it was built with; the stored UserInfoActivity is
 * never read.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener{
    UserInfoActivity activity;
    Dialog dialog;
    DialogDismissClickListener(UserInfoActivity activity,Dialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
