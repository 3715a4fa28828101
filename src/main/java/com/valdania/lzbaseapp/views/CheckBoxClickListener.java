/*
 * Forwards clicks to the owning ViewCheckBox's eventListener as image clicks, along with the
 * tapped ImageView. Clicks on views of other types, or clicks made while no listener is set, are
 * dropped.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;
import android.widget.ImageView;

class CheckBoxClickListener implements View.OnClickListener {
    final ViewCheckBox checkBox;

    CheckBoxClickListener(ViewCheckBox viewCheckBox) {
        this.checkBox = viewCheckBox;
    }

    @Override
    public void onClick(View v) {
        if ((checkBox.eventListener != null) && (v instanceof ImageView)) {
            checkBox.eventListener.onImageClick(checkBox, (ImageView) v);
        }
    }
}
