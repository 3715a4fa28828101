/*
 * A clickable icon-and-text toggle that behaves like a check box. A click flips the checked flag
 * through setChecked, which swaps the icon and text color and then tells the listener. Icons,
 * colors and text size come from resource defaults, and XML attributes can override them. The
 * checked flag and the children's states are saved in the nested ViewSavedState rather than
 * through the usual per-ID dispatch to children.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.utility.SystemServiceUtil;

public class CustomAudio extends RelativeLayout implements View.OnClickListener {
    private Drawable uncheckedDrawable;
    private int uncheckedTextColor;
    private Drawable checkedDrawable;
    private int checkedTextColor;
    private int textSize;
    private boolean checked;
    private ImageView iconView;
    private TextView textView;
    /**
     * At most one listener is held, and setting a new one replaces the old one.
     */
    private OnCheckedStateChangedListener checkedStateListener;
    public CustomAudio(Context context) {
        super(context);
        init(context);
        initAttributes(context, null);
    }

    public CustomAudio(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initAttributes(context, attrs);
    }

    @SuppressLint("NewApi")
	public CustomAudio(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        initAttributes(context, attrs);
    }

    /**
     * init must run before initAttributes, because initAttributes writes into the iconView and
     * textView found here.
     */
    private void init(Context context) {
        setClickable(true);
        // START follows the layout direction and exists only from API 14, so older platforms fall
        // back to LEFT.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            setGravity(Gravity.CENTER_VERTICAL|Gravity.START);
        } else {
            setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        }
        SystemServiceUtil.inflate2(R.layout.view_audio, context, this);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        textView = (TextView) findViewById(R.id.tv_text);
        setOnClickListener(this);
    }
    
    /**
     * 判断使用选中时使用的原色，未选中时使用未选中时候的颜色
     */
    private void updateTextColor(){
    	if(checked) {
            textView.setTextColor(checkedTextColor);
        } else {
            textView.setTextColor(uncheckedTextColor);
        }
    }

    /**
     * Only this view's own state is thawed here; onRestoreInstanceState hands the saved child
     * states back to the children.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * Freezing only this view stops the children, whose IDs repeat in every CustomAudio, from
     * being saved by ID, where two instances would overwrite each other. onSaveInstanceState
     * stores their states instead.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    public int getCheckedTextColor() {
        return checkedTextColor;
    }

    /**
     * Reads the size from the TextView in pixels, so it reflects setTextSize calls, which never
     * update the textSize field.
     */
    public float getTextSize() {
        return textView.getTextSize();
    }

    public int getUncheckedTextColor() {
        return uncheckedTextColor;
    }

    /**
     * Resource defaults come first, then any XML attributes override them, and then the unchecked
     * look is applied.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        Resources r = context.getResources();
        uncheckedDrawable = r.getDrawable(R.mipmap.icon_unselected_order);
        checkedDrawable = r.getDrawable(R.mipmap.icon_selected_order);
        uncheckedTextColor = r.getColor(R.color.text_color_1);
        checkedTextColor = r.getColor(R.color.text_color_blueandgreen);
        // The default size is 12sp converted to pixels, so it is applied below with
        // COMPLEX_UNIT_PX to avoid scaling it twice.
        textSize = ConvertUtil.sp2px(context, 12);
        // Views built from code pass null here and keep the resource defaults.
        if(null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomAudio);
            try {
                // hasValue keeps the default drawable when the attribute is missing. getColor and
                // getDimensionPixelSize take their fallback directly.
                uncheckedDrawable = a.hasValue(R.styleable.CustomAudio_ca_unchecked_src)
                        ? a.getDrawable(R.styleable.CustomAudio_ca_unchecked_src) : uncheckedDrawable;
                checkedDrawable = a.hasValue(R.styleable.CustomAudio_ca_checked_src)
                        ? a.getDrawable(R.styleable.CustomAudio_ca_checked_src) : checkedDrawable;
                uncheckedTextColor = a.getColor(R.styleable.CustomAudio_ca_unchecked_text_color,
                        uncheckedTextColor);
                checkedTextColor = a.getColor(R.styleable.CustomAudio_ca_checked_text_color,
                		checkedTextColor);
                textSize = a.getDimensionPixelSize(R.styleable.CustomAudio_ca_text_size,
                        textSize);
            } finally {
                // The TypedArray is recycled in finally, so it is released even if reading an
                // attribute throws.
                a.recycle();
            }
        }
        // A new view always starts unchecked, whatever drawables and colors were configured.
        iconView.setImageDrawable(uncheckedDrawable);
        textView.setTextColor(uncheckedTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void onClick(View v) {
        // Each click inverts the flag, so the listener hears about every click.
        setChecked(!checked);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The state must be the ViewSavedState built in onSaveInstanceState, or this cast throws.
        ViewSavedState ss = (ViewSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Restoring writes the flag directly and refreshes the icon and color, but does not notify
        // checkedStateListener, unlike setChecked.
        checked = ss.isChecked();
        updateIcon();
        updateTextColor();
        ss.restoreChildrenStates(this);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The superclass state is wrapped first, then the flag and the children's states are added
        // to the same object.
        ViewSavedState ss = new ViewSavedState(superState);
        ss.setChecked(checked);
        ss.saveChildrenStates(this);
        return ss;
    }

    /**
     * Setting the current value again does nothing, so the listener fires only on a real change.
     */
    public void setChecked(boolean checked) {
        if(checked != this.checked) {
            this.checked = checked;
            updateIcon();
            updateTextColor();
            if(checkedStateListener != null) {
                checkedStateListener.onCheckedStateChanged(this, checked);
            }
        }
    }

    /**
     * The drawable is stored in either case, but it is shown at once only if the view is checked.
     * Otherwise it appears on the next toggle.
     */
    public void setCheckedDrawable(Drawable checkedSrc) {
        this.checkedDrawable = checkedSrc;
        if(checked) {
            iconView.setImageDrawable(checkedDrawable);
        }
    }

    public void setCheckedTextColor(int textColor) {
        checkedTextColor = textColor;
        if(checked) {
            textView.setTextColor(checkedTextColor);
        }
    }

    public void setOnCheckedStateChangedListener(final OnCheckedStateChangedListener listener) {
        checkedStateListener = listener;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Sets the TextView only, so the textSize field keeps the initial value.
     */
    public void setTextSize(int unit, int size) {
        textView.setTextSize(unit, size);
    }

    public void setUncheckedDrawable(Drawable uncheckedSrc) {
        this.uncheckedDrawable = uncheckedSrc;
        if(!checked ) {
            iconView.setImageDrawable(uncheckedDrawable);
        }
    }

    public void setUncheckedTextColor(int textColor) {
        uncheckedTextColor = textColor;
        if(!checked){
        	textView.setTextColor(uncheckedTextColor);
        }
    }

    private void updateIcon() {
        if(checked) {
            iconView.setImageDrawable(checkedDrawable);
        } else {
            iconView.setImageDrawable(uncheckedDrawable);
        }
    }

    /**
     * The parcel holds the superclass data followed by one int for the checked flag. The parcel
     * constructor reads them back in the same order.
     */
    static class ViewSavedState extends com.my.androidlib.widget.ViewSavedState {
        public static final Creator<ViewSavedState> CREATOR = new CustomAudioSavedStateCreator();
        private boolean mChecked;

        public ViewSavedState(Parcelable superState) {
            super(superState);
        }

        public ViewSavedState(Parcel in) {
            super(in);
            // 1 means checked, and any other value reads as unchecked.
            mChecked = in.readInt() == 1;
        }

        public boolean isChecked() {
            return mChecked;
        }

        public void setChecked(boolean checked) {
            this.mChecked = checked;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(mChecked ? 1 : 0);
        }
    }

    public interface OnCheckedStateChangedListener {
        void onCheckedStateChanged(View v, boolean checked);
    }

}
