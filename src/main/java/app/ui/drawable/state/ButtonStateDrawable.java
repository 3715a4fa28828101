/*
 * Button background that shows a #147ec9 rounded shape when pressed or focused and a #2fa1f2 one
 * otherwise, both with 8 dp corners.
 */
package app.ui.drawable.state;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import app.pay.cashier.DensityUtil;

public class ButtonStateDrawable extends StateListDrawable {

    Context context;

    public ButtonStateDrawable(Context context) {
        // context must be set before addStates, because both create methods read it.
        this.context=context;

        addStates();
    }

    private void addStates() {
        // 正常状态
        GradientDrawable normalDrawable = createNormalDrawable();

        // 按下状态
        GradientDrawable pressedDrawable = createPressedDrawable();

        // StateListDrawable uses the first state set that matches, so the empty set, which matches
        // every state, has to be added last.
        addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        addState(new int[]{android.R.attr.state_focused}, pressedDrawable);
        addState(new int[]{}, normalDrawable);
    }

    /**
     * Each call builds a new drawable; the pressed and focused states share one instance.
     */
    public GradientDrawable createNormalDrawable() {
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setCornerRadius(DensityUtil.dpToPx(context, 8.0F));
        normalDrawable.setColor(Color.parseColor("#2fa1f2"));
        return normalDrawable;
    }

    public GradientDrawable createPressedDrawable() {
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setCornerRadius(DensityUtil.dpToPx(context, 8.0F));
        pressedDrawable.setColor(Color.parseColor("#147ec9"));
        return pressedDrawable;
    }
}
