/*
 * Provides a clickable option row. initView inflates an icon, a prompt text and a checkbox into
 * this view, makes the box itself non-clickable, and routes clicks on the whole row to a
 * PayItemClickListener built with this view. Callers set the icon, the prompt string resource, and
 * the box's state and visibility. Saving stores the inflated children inside this view's own state
 * instead of letting each child save itself by id.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.CustomCheckbox;
import com.my.androidlib.widget.ViewSavedState;

public class PayItemView extends RelativeLayout {
    /**
     * Package-private, together with listener, so classes in this package, such as the row's click
     * handler, can reach them.
     */
    CustomCheckbox checkbox;
    OnCheckedStateChangedListener listener;
    private ImageView ivIcon;
    private TextView tvPrompt;

   /**
    * Callback a caller registers through setOnCheckedStateChanged.
    */
   public interface OnCheckedStateChangedListener {
        public void onCheckedStateChanged(View checkableView, boolean checked);
    }

    private void initView(Context context) {
        setBackgroundResource(R.drawable.general_press_selector);
        SystemServiceUtil.inflate2(R.layout.view_pay_item, context, this);
        ivIcon = (ImageView) findViewById(R.id.iv_pay_icon);
        tvPrompt = (TextView) findViewById(R.id.tv_prompt1);
        checkbox = (CustomCheckbox) findViewById(R.id.ccb_checked);
        // With the box not clickable, taps on it fall through to the row, so the row's listener is
        // the single place that handles them.
        checkbox.setClickable(false);
        // Every row starts unchecked.
        checkbox.setCheckedState(false);
        this.setOnClickListener(new PayItemClickListener(this));
    }

    public void setCheckGone()
    {
        // GONE also frees the box's space in the layout, unlike INVISIBLE.
        checkbox.setVisibility(View.GONE);
    }

    public void setCheckVisible()
    {
        checkbox.setVisibility(View.VISIBLE);
    }
    public void setCheckedState(boolean isChecked)
    {
        checkbox.setCheckedState(isChecked);
    }

    public void setIcon(int iconId)
    {
        ivIcon.setImageResource(iconId);
    }

    public void setOnCheckedStateChanged(OnCheckedStateChangedListener listener)
    {
        this.listener = listener;
    }

    /**
     * text is a string resource id, not the text itself.
     */
    public void setPrompt1(int text)
    {
        tvPrompt.setText(text);
    }
    /**
     * Children are not saved into the shared container by their own ids. Rows inflated from the
     * same layout reuse those ids, so one row's child state could overwrite another's.
     * onSaveInstanceState keeps them inside this view's state instead.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container)
    {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container)
    {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        // Assumes the state came from onSaveInstanceState below. The super state is restored
        // first, then each child's state is put back.
        ViewSavedState ss = (ViewSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        ss.restoreChildrenStates(this);
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        ViewSavedState ss = new ViewSavedState(super.onSaveInstanceState());

        ss.saveChildrenStates(this);

        return ss;
    }

    public PayItemView(Context context)
    {
        super(context);
        initView(context);
    }

    public PayItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public PayItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
