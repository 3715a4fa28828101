package com.valdania.genuserclient_np.widget;

import android.view.View;

/**
 * Tag 0 (BUTTON_ITEM) means the row container was clicked, tag 1 (BUTTON_WATCH_DICOM) the
 * watch-Dicom view. Clicks from any other view are dropped.
 */
class WatchDicomClickListener implements View.OnClickListener {

    final MyCloudRisReportItem owner;

    WatchDicomClickListener(MyCloudRisReportItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.mOnButtonClickListener != null) {
            if (v == owner.mrlContainer) {
                owner.mOnButtonClickListener.onClick(owner, v, MyCloudRisReportItem.BUTTON_ITEM);
            } else if (v == owner.mtvWatchDicom) {
                owner.mOnButtonClickListener.onClick(owner, v, MyCloudRisReportItem.BUTTON_WATCH_DICOM);
            }
        }
    }
}
