/*
 * Forwards child-button clicks of a ConsultationItem to its mOnButtonClickListener with a numeric
 * code: 1 when the tapped view is mEnterView, and 2 for any other view. Nothing happens while no
 * listener is set.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

class ConsultationItemClickListener implements View.OnClickListener {
    final ConsultationItem consultationItem;

    ConsultationItemClickListener(ConsultationItem view) {
        this.consultationItem = view;
    }

    @Override
    public void onClick(View v) {
        if (consultationItem.mOnButtonClickListener != null ) {
            if (v == consultationItem.mEnterView){
                this.consultationItem.mOnButtonClickListener.onClick(this.consultationItem, v, 1);
            }else {
                this.consultationItem.mOnButtonClickListener.onClick(this.consultationItem, v, 2);
            }
        }
    }
}
