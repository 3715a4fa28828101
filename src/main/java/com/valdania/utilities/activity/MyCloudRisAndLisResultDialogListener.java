package com.valdania.utilities.activity;

import com.my.androidlib.widget.ViewDialog;

/**
 * Pressing OK calls the result activity's deleteReport, whatever yesOrNo holds. Cancel is a no-op.
 */
class MyCloudRisAndLisResultDialogListener implements ViewDialog.OnEventListener {
    final MyCloudRisAndLisResultActivity activity;

    MyCloudRisAndLisResultDialogListener(MyCloudRisAndLisResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ok(int yesOrNo) {
        activity.deleteReport();
    }

    @Override
    public void cancel() {
    }
}
