package app.pay.cashier;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to pixels with the context's screen density.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
