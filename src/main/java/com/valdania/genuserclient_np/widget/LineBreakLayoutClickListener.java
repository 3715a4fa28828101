/*
 * Flips the selected state of one label in a LineBreakLayout on each click, so each label acts as
 * its own toggle and repeated taps alternate between selected and unselected.
 */
package com.valdania.genuserclient_np.widget;

import android.view.View;
import android.widget.TextView;

class LineBreakLayoutClickListener implements View.OnClickListener {
    final LineBreakLayout layout;
    final TextView labelView;

    LineBreakLayoutClickListener(LineBreakLayout layout, TextView labelView) {
        this.layout = layout;
        this.labelView = labelView;
    }

    @Override
    public void onClick(View v) {
        labelView.setSelected(!labelView.isSelected());
    }
}
