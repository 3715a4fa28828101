/*
 * Relays a ViewDialog's two buttons to the MyCloudRisAndLisActivity it holds.
 */
package com.valdania.utilities.activity;

import com.my.androidlib.widget.ViewDialog;

/**
 * The dialog's OK calls deleteReport and Cancel does nothing.
 */
class MyCloudRisAndLisDialogListener implements ViewDialog.OnEventListener {
    final MyCloudRisAndLisActivity activity;

    MyCloudRisAndLisDialogListener(MyCloudRisAndLisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ok(int yesOrNo) {
        // The yesOrNo value is ignored, so any OK press leads to deleteReport.
        activity.deleteReport();
    }

    @Override
    public void cancel() {
    }
}
