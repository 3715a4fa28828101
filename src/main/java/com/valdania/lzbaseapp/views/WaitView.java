/*
 * Shows a progress spinner with a prompt text centered below it, on a colored, padded background.
 * applyAttributes builds all of this in code from optional XML attributes. The children's saved
 * state is kept inside this view's own SavedState rather than the shared window container. The
 * dispatch overrides limit the framework to this view; onSaveInstanceState collects each child's
 * state into a private SparseArray that SavedState writes to the Parcel; WaitSavedStateCreator and
 * onRestoreInstanceState then hand it back to the children.
 */
package com.valdania.lzbaseapp.views;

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

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.ConvertUtil;

/**
 * Wait view
 * 
 */
public class WaitView extends RelativeLayout {
    protected ProgressBar progressBar;
    protected TextView promptView;

    public WaitView(Context context) {
        super(context);
        this.applyAttributes(context, null);
    }

    public WaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyAttributes(context, attrs);
    }

    public WaitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // When attrs is null, as with the one-argument constructor, these defaults apply: style 0,
        // an opaque black ARGB background and opaque white prompt text.
        int style = 0;
        int background = 0xFF000000;
        int foreColor = 0xFFFFFFFF;
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WaitView,
                    0, 0);
            try {
                style = ta.getInt(R.styleable.WaitView_wv_progressStyle, 0);
                background = ta.getColor(R.styleable.WaitView_wv_background, 0xFF000000);
                foreColor = ta.getColor(R.styleable.WaitView_wv_prompt_textcolor, 0xFFFFFFFF);
            } finally {
                ta.recycle();
            }
        }

        this.setBackgroundColor(background);
        int padding = ConvertUtil.dip2px(context, 16f);
        this.setPadding(padding, padding, padding, padding);

        // Style 1 gives the large platform progress bar; any other value, including the default 0,
        // gives the small one.
        if (style == 1) {
            this.progressBar = new ProgressBar(context, null,
                    android.R.attr.progressBarStyleLarge);
        } else {
            this.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        }
        // Both children get ids because the prompt's BELOW rule refers to the bar by id, and
        // saveHierarchyState only records views that have an id.
        this.progressBar.setId(R.id.wait_pbv_id);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_TOP);
        lp.addRule(CENTER_HORIZONTAL);
        this.addView(this.progressBar, lp);

        this.promptView = new TextView(context);
        this.promptView.setId(R.id.wait_prompt_id);
        this.promptView.setTextColor(foreColor);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(BELOW, this.progressBar.getId());
        lp.addRule(CENTER_HORIZONTAL);
        lp.topMargin = ConvertUtil.dip2px(context, 10f);
        this.addView(this.promptView, lp);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Restoring only this view makes the framework call onRestoreInstanceState here, which
        // then restores the children from the array kept in SavedState.
        this.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Children are not frozen into the shared container; onSaveInstanceState stores their
        // state inside this view's own state instead.
        this.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast requires state produced by this class's onSaveInstanceState; any other
        // Parcelable throws ClassCastException.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        SparseArray ssa = ss.getChildrenStates();

        for (int i = 0; i < this.getChildCount(); ++i) {
            View child = (View) this.getChildAt(i);
            child.restoreHierarchyState(ssa);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        SparseArray<Parcelable> ssa = new SparseArray<Parcelable>();

        for (int i = 0; i < this.getChildCount(); ++i) {
            View child = (View) this.getChildAt(i);
            child.saveHierarchyState(ssa);
        }

        ss.setChildrenStates(ssa);

        return ss;
    }

    // Store the state of the children
    public static class SavedState extends BaseSavedState {
        /**
         * Holds the children's states keyed by view id. writeToParcel and the Parcel constructor
         * must write and read it in the same position, right after the superclass state.
         */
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeSparseArray(mChildrenStates);
        }

        /**
         * The Parcelable contract looks up this static CREATOR when unparceling; it delegates to
         * WaitSavedStateCreator, which supplies the class loader.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new WaitSavedStateCreator();

        protected SavedState(Parcel in, ClassLoader classLoader) {
            super(in);
            mChildrenStates = in.readSparseArray(classLoader);
        }
    }
    
    public void setPromptText(int resid){
        this.promptView.setText(resid);
    }
    
    public void setPromptTextColor(int color){
        this.promptView.setTextColor(color);
    }

    public void setPromptText(String text){
        this.promptView.setText(text);
    }
}
