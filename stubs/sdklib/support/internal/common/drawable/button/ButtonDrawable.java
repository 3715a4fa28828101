package sdklib.support.internal.common.drawable.button;

import android.content.Context;

import app.ui.drawable.state.ButtonStateDrawable;

/**
 * Stand-in for the outside SDK library sdklib.support.internal.common, which cannot be had here:
 * the SDK's button background, which is the app's pay button (ButtonStateDrawable).
 */
public class ButtonDrawable extends ButtonStateDrawable {

    public ButtonDrawable(Context context) {
        super(context);
    }
}
