package sdklib.support.internal.common.util;

import android.content.Context;

/**
 * Stand-in for the outside SDK library sdklib.support.internal.common, which cannot be had here:
 * dp to pixels, as app.pay.cashier.DensityUtil does it.
 */
public class DensityUtil {

    public static int dpToPx(Context context, int dp) {
        return app.pay.cashier.DensityUtil.dpToPx(context, dp);
    }
}
