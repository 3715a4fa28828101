package com.taltalio.paysdk.utils;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp to pixels with the screen's density.
     */
    public static int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
