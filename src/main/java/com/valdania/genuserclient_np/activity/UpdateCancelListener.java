package com.valdania.genuserclient_np.activity;

import com.allenliu.versionchecklib.v2.callback.OnCancelListener;
import com.valdania.dap.metadata.ApkUpdateInfo;

/**
 * Told when the user cancels the update download. A forced update cannot be skipped, so cancelling
 * it closes the app; an optional one is simply dropped.
 */
class UpdateCancelListener implements OnCancelListener {

    final MainActivity activity;
    final ApkUpdateInfo appInfo;

    UpdateCancelListener(MainActivity activity, ApkUpdateInfo appInfo) {
        this.activity = activity;
        this.appInfo = appInfo;
    }

    @Override
    public void onCancel() {
        if (appInfo.isForceUpdate()) {
            activity.finish();
        }
    }
}
