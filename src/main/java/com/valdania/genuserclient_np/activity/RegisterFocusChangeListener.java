/*
 * Re-runs the registration activity's mobile-number check each time the watched view gains focus;
 * losing focus does nothing.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

class RegisterFocusChangeListener implements View.OnFocusChangeListener {
    final RegisterActivity activity;

    RegisterFocusChangeListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.validateMobile();
        }
    }
}
