/*
 * Dialog button handler that closes the given MainActivity whichever button was pressed; the
 * dialog and button arguments are ignored.
 */
package com.valdania.genuserclient_np.activity;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    FinishDialogListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
