package sdklib.support.internal.common.drawable.background;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for the outside SDK library sdklib.support.internal.common, which cannot be had here:
 * the page background of the SDK's screens (light grey, so white rows and gaps show).
 */
public class BackgroundDrawable extends ColorDrawable {

    public BackgroundDrawable(Context context) {
        super(Color.parseColor("#f2f2f2"));
    }
}
