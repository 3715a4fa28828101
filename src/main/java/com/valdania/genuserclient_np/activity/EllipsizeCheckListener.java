/*
 * Pre-draw listener that checks once whether HospitalProfileActivity's description text overflows,
 * and shows the expand row only when it does.
 */
package com.valdania.genuserclient_np.activity;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

class EllipsizeCheckListener implements ViewTreeObserver.OnPreDrawListener {
  private boolean checked;
  final HospitalProfileActivity activity;

  EllipsizeCheckListener(HospitalProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onPreDraw() {
    // Only the first pass is checked, and it returns false to cancel that frame; every later pass
    // returns true and draws normally.
    if(!checked) {
      checked = true;
      Layout layout = activity.descView.getLayout();
      if (layout != null) {
        int lines = layout.getLineCount();
        if (lines > 0) {
          int ellipsisCount = layout.getEllipsisCount(lines - 1);
          // For example, two lines with no ellipsis hide the row, while four lines or any ellipsis
          // show it.
          if (ellipsisCount <= 0 && lines <= 3) {
            activity.expandRow.setVisibility(View.INVISIBLE);
          } else {
            activity.expandRow.setVisibility(View.VISIBLE);
          }
        }
      }
      return false;
    }
    return true;
  }
}
