/*
 * Reports a click to DiagnosisItem's onButtonClickListener with code 0, but only when a listener
 * is set and the tapped view is the item's icon; all other clicks are ignored.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

class DiagnosisItemClickListener implements View.OnClickListener {
    final DiagnosisItem diagnosisItem;

    DiagnosisItemClickListener(DiagnosisItem view) {
        this.diagnosisItem = view;
    }

    @Override
    public void onClick(View v) {
        if ((diagnosisItem.onButtonClickListener != null) && (v == diagnosisItem.icon)) {
            this.diagnosisItem.onButtonClickListener.onClick(this.diagnosisItem, v, 0);
        }
    }
}
