/*
 * White rounded-rectangle background with 10 dp corners and a zero-width stroke in #cccccc.
 */
package app.ui.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.pay.cashier.DensityUtil;

/**
 * Field initializers run before the constructor body, so the constructor reads the values below,
 * and changing them after construction does not change the drawable. The corner radius goes
 * through DensityUtil.dpToPx while strokeWidth is passed unconverted. setCornerRadii receives an
 * x,y pair for each corner in the order top-left, top-right, bottom-right, bottom-left.
 */
public class RoundCornerDrawable extends GradientDrawable {
    //描边颜色
    int strokeColor = Color.parseColor("#cccccc");

    //描边宽度 默认0
    int strokeWidth = 0;

    //四个圆角半径
    int cornerRadius = 10;

    //填充颜色
    int fillColor = Color.parseColor("#ffffff");

    /*构造函数，设置填充颜色、圆角和边框*/
    public RoundCornerDrawable(Context context) {

        /*给父类添加填充颜色*/
        setColor(fillColor);

        /*设置圆角半径*/
        setCorners(DensityUtil.dpToPx(context, cornerRadius), DensityUtil.dpToPx(context, cornerRadius), DensityUtil.dpToPx(context, cornerRadius), DensityUtil.dpToPx(context, cornerRadius));

        //设置边框
        setStroke(strokeWidth, strokeColor);
    }

    //设置圆角半径
    private void setCorners(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        //给父类添加圆角
        setCornerRadii(new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom});
    }
}
