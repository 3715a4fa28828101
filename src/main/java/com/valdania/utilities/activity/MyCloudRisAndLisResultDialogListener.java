package com.valdania.utilities.activity;

import com.my.androidlib.widget.ViewDialog;

/**
 * Pressing OK rebuilds the result activity's toolbar, whatever yesOrNo holds. Cancel is a no-op.
 */
class MyCloudRisAndLisResultDialogListener implements ViewDialog.OnEventListener {
    final MyCloudRisAndLisResultActivity activity;

    MyCloudRisAndLisResultDialogListener(MyCloudRisAndLisResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ok(int yesOrNo) {
        activity.initToolbar();
    }

    @Override
    public void cancel() {
    }
}
