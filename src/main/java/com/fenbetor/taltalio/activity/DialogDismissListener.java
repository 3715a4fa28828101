/*
 * Dismiss callback for a PayDialog that dismisses the activity's dialog field, or does nothing
 * when that field is null.
 */
package com.fenbetor.taltalio.activity;

import com.fenbetor.taltalio.widget.PayDialog;

class DialogDismissListener implements PayDialog.OnDismissListener {
  final TaltalioActivity activity;

  DialogDismissListener(TaltalioActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    if (activity.dialog != null) {
      activity.dialog.dismiss();
    }
  }
}
