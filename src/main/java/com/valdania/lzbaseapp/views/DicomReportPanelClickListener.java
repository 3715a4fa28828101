/*
 * Maps clicks on a DicomReportPanel's child views to codes for its onButtonClickListener:
 * returnView sends 1 and readDicomView sends 0. Any other view sends nothing.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

// 子视图事件监听对象
class DicomReportPanelClickListener implements View.OnClickListener {
    final DicomReportPanel reportPanel;

    DicomReportPanelClickListener(DicomReportPanel panel) {
        this.reportPanel = panel;
    }

    @Override
    public void onClick(View v) {
        // With no listener there is nobody to notify, so the click is dropped before any view is
        // compared.
        if (this.reportPanel.onButtonClickListener == null) {
            return;
        }

        if (v == this.reportPanel.returnView) {
            this.reportPanel.onButtonClickListener.onClick(this.reportPanel, v, 1);
        } else if (v == this.reportPanel.readDicomView) {
            this.reportPanel.onButtonClickListener.onClick(this.reportPanel, v, 0);
        }
    }
}
