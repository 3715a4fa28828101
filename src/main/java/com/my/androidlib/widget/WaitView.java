/*
 * Draws a waiting panel: a translucent background with padding, a spinning ProgressBar at the top
 * centre and a prompt TextView below it. init builds both children once, from XML attributes when
 * present and from built-in defaults otherwise. The children's instance state is saved inside this
 * view's own SavedState rather than in the shared container, so their fixed ids do not clash when
 * several WaitViews are in one layout.
 */
package com.my.androidlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.ConvertUtil;

public class WaitView extends RelativeLayout {
    /**
     * 圆形进度条-小。
     */
    public static final int PROGRESSBAR_STYLE_SMALL = 0;
    /**
    	 * 圆形进度条-大。
    	 */
    public static final int PROGRESSBAR_STYLE_LARGE = 1;

    private ProgressBar mProgressBar;
    protected TextView mPromptView;

    public WaitView(Context context) {
        super(context);
        init(context, null);
    }

    public WaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WaitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @SuppressLint("NewApi")
    public WaitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * All four constructors end up here; attrs is null only for the constructor that takes a
     * Context alone.
     */
    private void init(Context context, AttributeSet attrs) {
        // Without attrs, background and text color keep the same defaults as the attributes below.
        int promptColor = 0x99000000, textColor = 0xFFFFFFFF, progressStyle = WaitView.PROGRESSBAR_STYLE_SMALL;
        if (attrs != null) {
            // Reads the values resolved against the theme; recycle in the finally block returns
            // the TypedArray even if a read throws.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WaitView, 0, 0);
            try {
                // Any value other than PROGRESSBAR_STYLE_LARGE leads to the small spinner below.
                progressStyle = typedArray.getInt(R.styleable.WaitView_wv_progressStyle, progressStyle);
                promptColor = typedArray.getColor(R.styleable.WaitView_wv_background, 0x99000000);
                textColor = typedArray.getColor(R.styleable.WaitView_wv_prompt_textcolor, 0xFFFFFFFF);
            } finally {
                typedArray.recycle();
            }
        }
        setBackgroundColor(promptColor);
        // 16 dp converted to pixels by ConvertUtil.dip2px, applied on all four sides.
        int padding = ConvertUtil.dip2px(context, 16.0F);
        setPadding(padding, padding, padding, padding);

        if (progressStyle == WaitView.PROGRESSBAR_STYLE_LARGE) {
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        } else {
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        }
        // The id lets the prompt's BELOW rule find the bar, and it keys the bar's entry in the
        // saved child states.
        mProgressBar.setId(R.id.wait_pbv_id);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.addView(mProgressBar, params);

        mPromptView = new TextView(context);
        mPromptView.setId(R.id.wait_prompt_id);
        mPromptView.setTextColor(textColor);
        RelativeLayout.LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.BELOW, mProgressBar.getId());
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.addView(mPromptView, params1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Thawing and freezing only this view keeps the framework from storing each child in the
        // shared container under its fixed id; onSaveInstanceState and onRestoreInstanceState
        // handle the children instead.
        dispatchThawSelfOnly(container);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast requires the state produced by onSaveInstanceState below; the superclass gets
        // its own part back first.
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Restore the state of all the children
        SparseArray states = ss.getChildrenStates();
        // Children are matched by id, so the states land on the progress bar and prompt created in
        // init.
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).restoreHierarchyState(states);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // A private array nested inside SavedState keeps this instance's child states apart from
        // those of any other WaitView.
        SparseArray<Parcelable> states = new SparseArray<Parcelable>();
        // Save the state of all of the children
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).saveHierarchyState(states);
        }
        ss.setChildrenStates(states);
        return ss;
    }

    /**
     * Same layout as ViewSavedState, but its Parcel constructor takes the class loader passed in
     * from CREATOR.
     */
    public static class SavedState extends android.view.View.BaseSavedState {
        private SparseArray mChildrenStates;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SparseArray getChildrenStates() {
            return mChildrenStates;
        }

        public void setChildrenStates(SparseArray<Parcelable> childrenStates) {
            mChildrenStates = childrenStates;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSparseArray(mChildrenStates);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                // The loader comes from the SparseArray class, and the Parcel uses it to rebuild
                // the child states.
                return new SavedState(in, SparseArray.class.getClassLoader());
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        protected SavedState(Parcel in, ClassLoader loader) {
            super(in);
            mChildrenStates = in.readSparseArray(loader);
        }
    }

    public void setPromptText(String text) {
        mPromptView.setText(text);
    }

    public void setPromptText(int resId) {
        mPromptView.setText(resId);
    }

    public void setPromptTextColor(int color) {
        mPromptView.setTextColor(color);
    }
}
