/*
 * Shows a title, an icon and a description line, and the description doubles as a count badge. A
 * positive count replaces the description text with the number, and a count of zero or below hides
 * it. The children's state and the count are stored in this view's own SavedState instead of the
 * shared container. Restoring reapplies the count through setNewCount.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class HomeButton2 extends LinearLayout {
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private int count;

    public static class SavedState extends BaseSavedState {

        private SparseArray mChildrenStates;
        private int mCount;

        public SparseArray getChildrenStates() {
            return mChildrenStates;
        }

        public void setChildrenStates(SparseArray<Parcelable> childrenStates) {
            mChildrenStates = childrenStates;
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * The read order, count and then the children's states, must match writeToParcel.
         */
        SavedState(Parcel in, ClassLoader classLoader) {
            super(in);
            mCount = in.readInt();
            mChildrenStates = in.readSparseArray(classLoader);
        }

        public static final Creator<SavedState> CREATOR = new HomeButton2SavedStateCreator();

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(mCount);
            dest.writeSparseArray(mChildrenStates);
        }
    }

    public HomeButton2(Context context) {
        super(context);
        initView(context);
    }

    public HomeButton2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public HomeButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Unlike the title, the description view is not hidden here, so it starts with the
        // layout's own visibility and text.
        SystemServiceUtil.inflate(R.layout.view_home_button2, context,this);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = (TextView)findViewById(R.id.tv_title);
        iconView = (ImageView)findViewById(R.id.iv_icon);
        descView = (TextView)findViewById(R.id.tv_des);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    public Rect getImageViewGlobalRect() {
        Rect r = new Rect();
        iconView.getGlobalVisibleRect(r);
        return r;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        SparseArray childStates = ss.getChildrenStates();
        int N = getChildCount();
        for (int i = 0; i < N; i++) {
            getChildAt(i).restoreHierarchyState(childStates);
        }
        // The stored count starts at 0 on a fresh view, so restoring 0 changes nothing and the
        // description keeps the layout's text and visibility.
        setNewCount(ss.mCount);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.mCount = count;
        SparseArray<Parcelable> states = new SparseArray<>();
        int N = getChildCount();
        for (int i = 0; i < N; i++) {
            getChildAt(i).saveHierarchyState(states);
        }
        ss.setChildrenStates(states);
        return ss;
    }

    public void setButtonImageResource(int resId) {
        iconView.setImageResource(resId);
    }

    public void setButtonText(int resId) {
        titleView.setText(resId);
    }

    public void setButtonTextColor(int color) {
        titleView.setTextColor(color);
    }
    /**
     * Writes the same view that setNewCount uses, so a later positive count overwrites this text.
     */
    public void setButtonTextDes(int resId) {
        descView.setText(resId);
    }

    public void setButtonTextSize(float size) {
        titleView.setTextSize(size);
    }

    public void setCountBackgroundColor(int color) {
        // Colours the description's background. The argument is a colour resource id for getColor,
        // and the background must be a GradientDrawable. mutate keeps the change from reaching
        // other views that share that drawable.
        GradientDrawable backgroundDrawable = (GradientDrawable) descView.getBackground().mutate();
        Resources resources = getResources();
        backgroundDrawable.setColor(resources.getColor(color));
    }

    public void setCountTextColor(int color) {
        descView.setTextColor(color);
    }

    public void setCountTextSize(float size) {
        descView.setTextSize(size);
    }

    public void setNewCount(int count) {
        // Only a change has an effect. On a fresh view, setNewCount(0) does nothing and leaves the
        // description visible, while -1 hides it. A count of 4 shows "4" and replaces any text set
        // by setButtonTextDes.
        if (this.count != count) {
            if (count <= 0) {
                descView.setVisibility(View.INVISIBLE);
            } else {
                descView.setText(count + "");
                descView.setVisibility(View.VISIBLE);
            }
            this.count = count;
        }
    }

}
