package com.valdania.genuserclient_np.activity;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One-time check before the first draw of whether the doctor's introduction is cut off. The
 * expand row is shown only if it is (as EllipsizeCheckListener does for the hospital profile).
 */
class IntroPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private boolean checked;
    final DoctorDetailActivity activity;

    IntroPreDrawListener(DoctorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        if (!checked) {
            checked = true;
            Layout layout = activity.introText.getLayout();
            if (layout != null) {
                int lines = layout.getLineCount();
                if (lines > 0) {
                    if (layout.getEllipsisCount(lines - 1) <= 0 && lines <= 3) {
                        activity.introLayout.setVisibility(View.INVISIBLE);
                    } else {
                        activity.introLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            return false;
        }
        return true;
    }
}
