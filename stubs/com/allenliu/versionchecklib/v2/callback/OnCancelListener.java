package com.allenliu.versionchecklib.v2.callback;

/**
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which cannot be had here:
 * told when the user cancels the update or its download.
 */
public interface OnCancelListener {
    void onCancel();
}
