/*
 * Routes clicks from a CheckReportResultItemView's container and watch-DICOM views to that item's
 * button listener, tagging each click with the matching button constant so one callback can tell
 * the two apart; clicks from any other view are dropped.
 */
package com.valdania.genuserclient_np.widget;

import android.view.View;

class CheckReportClickListener implements View.OnClickListener {

    final CheckReportResultItemView owner;

    CheckReportClickListener(CheckReportResultItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.mOnButtonClickListener != null) {
            if (v == owner.mrlContainer) {
                owner.mOnButtonClickListener.onClick(owner, v, CheckReportResultItemView.BUTTON_ITEM);
            } else if (v == owner.mtvWatchDicom) {
                owner.mOnButtonClickListener.onClick(owner, v, CheckReportResultItemView.BUTTON_WATCH_DICOM);
            }
        }
    }
}
