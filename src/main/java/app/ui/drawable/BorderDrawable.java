/*
 * Dashed horizontal divider drawable: a LINE shape draws only its stroke, which here is 1 dp wide
 * in #cccccc, with 5 dp dashes and 5 dp gaps.
 */
package app.ui.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.pay.cashier.DensityUtil;

public class BorderDrawable extends GradientDrawable {

    public BorderDrawable (Context context){

        setShape(GradientDrawable.LINE);//线段

        // setStroke(strokeWidth, colorInt, DashWidth, DashGap)                             strokeWidth用于指定Stroke 的线宽。颜色值。虚线线段的长度。虚线间隔的空隙大小。
        setStroke(DensityUtil.dpToPx(context, 1.0F), Color.parseColor("#cccccc"), DensityUtil.dpToPx(context, 5.0F),DensityUtil.dpToPx(context, 5.0F));
    }
}
