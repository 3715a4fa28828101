/*
 * Shows a labelled text field in one of two modes: in edit mode an EditText and its delete button
 * are visible, otherwise a plain TextView shows the value. setEditable swaps modes by copying the
 * current text from the visible view into the other one. getText, setText and requestFocus route
 * to whichever view the editable flag selects. Instance state bypasses the framework's per-child
 * saving: onSaveInstanceState packs the mode, the display text, the label color and the children's
 * states into MySavedState, and onRestoreInstanceState replays them in that order, starting with
 * setEditable. The length and character filters apply only to the EditText.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.LoginFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.ViewSavedState;

import com.valdania.lzbaseapp.R;

/**
 * 输入框视图
 */
public class InputView extends RelativeLayout {
    /**
     * Read-only display of the value, visible only while editable is false.
     */
    private TextView valueView;
    private TextView labelView;
    /**
     * delView and editView, like onEventListener and editable below, are package-private, so other
     * classes in this package can reach them directly.
     */
    View delView;
    EditText editView;

    OnEventListener onEventListener;
    /**
     * True means edit mode. initViews starts it at true, and setEditable only acts when the
     * requested value differs from it.
     */
    boolean editable;
    /**
     * Label color kept as the decimal string of its int value, so it can be parceled and parsed
     * back; for example 0xFFFF0000 becomes "-65536". It stays null until setLabelTextColor is
     * called.
     */
    private String labelTextColor;

    public interface OnEventListener{
        void onFocusChanged(InputView inputView, boolean hasFocus);
    }

    /**
     * Parcel layout after the superclass data is the editable flag as an int (1 or 0), then the
     * display text, then the label color string; the Parcel constructor must read them in this
     * same order.
     */
    public static class MySavedState extends ViewSavedState {
        private boolean mEditable;
        private String mtvValue;
        private String mLabelTextColor;

        public MySavedState(Parcelable superState)
        {
            super(superState);
        }

        public MySavedState(Parcel source)
        {
            super(source);
            mEditable = source.readInt()==1;
            mtvValue = source.readString();
            mLabelTextColor = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            super.writeToParcel(dest, flags);
            dest.writeInt(mEditable ? 1 : 0);
            dest.writeString(mtvValue);
            dest.writeString(mLabelTextColor);
        }

        public static final Parcelable.Creator<MySavedState> CREATOR = new InputViewSavedStateCreator();
    }

    /**
     * Built from code, so no XML attributes are applied and the label keeps whatever the layout
     * sets.
     */
    public InputView(Context context) {
        super(context);
        initViews(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(context, attrs);
    }

    public InputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        applyAttributes(context, attrs);
    }

    @SuppressLint("NewApi")
    public InputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        applyAttributes(context, attrs);
    }

    /**
     * Freezes only this view, so the children's states go into MySavedState instead of the shared
     * container, where several InputViews with the same child ids would overwrite one another.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        //children states are kept in MySavedState
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        //children states are restored from MySavedState
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        MySavedState ss = (MySavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        //reverse editable so that setEditable applies the saved value
        boolean xEditable = ss.mEditable;
        this.editable = (!xEditable);
        // For example, if the saved value is true, editable is first set to false, so
        // setEditable(true) passes its inequality check, copies valueView's text into editView and
        // shows the edit views.
        setEditable(xEditable);
        // The saved display text is written only to valueView, after setEditable has already made
        // its copy.
        valueView.setText(ss.mtvValue);
        labelTextColor = ss.mLabelTextColor;
        if (!StrUtil.isNull(labelTextColor)) {
            // Integer.parseInt accepts the signed decimal written by setLabelTextColor; a string
            // that is not a plain integer would throw NumberFormatException here.
            labelView.setTextColor(Integer.parseInt(labelTextColor.trim()));
        }

        // Children states are applied last, after the mode and the visibilities have been set.
        ss.restoreChildrenStates(this);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        MySavedState ss = new MySavedState(superState);

        ss.saveChildrenStates(this);

        ss.mEditable = this.editable;
        ss.mLabelTextColor = this.labelTextColor;
        //retrieve valueView content
        ss.mtvValue = valueView.getText().toString();

        return ss;
    }

    /**
     * Switching to edit mode copies valueView's text into editView, makes editView visible and
     * focusable, and hides valueView while keeping its space (INVISIBLE). Switching back copies
     * editView's text into valueView and hides the editor and delView. Calling it with the current
     * value does nothing.
     */
    public void setEditable(boolean editable) {
        if(this.editable!=editable){
            isFocusable();
            this.editable = editable;
            if(this.editable) {
                editView.setText(valueView.getText());
                editView.setVisibility(View.VISIBLE);
                editView.setFocusable(this.editable);
                editView.setFocusableInTouchMode(this.editable);
                valueView.setVisibility(View.INVISIBLE);
                // For example, the value "abc" has length 3, so the delete button shows; an empty
                // value hides the button and frees its space (GONE).
                if (editView.length() > 0) delView.setVisibility(View.VISIBLE);
                else delView.setVisibility(View.GONE);
            } else {
                valueView.setText(editView.getText().toString());
                editView.setVisibility(View.INVISIBLE);
                valueView.setVisibility(View.VISIBLE);
                valueView.setFocusable(this.editable);
                valueView.setFocusableInTouchMode(this.editable);
                delView.setVisibility(View.GONE);
            }
        }
    }

    public boolean getmEditable() {return editable;}

    /**
     * The superclass request runs first in both modes; in edit mode its result is replaced by
     * whether editView took focus.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        boolean requestFocus = super.requestFocus(direction, previouslyFocusedRect);
        //in edit mode the focus goes to editView
        return (editable ? editView.requestFocus() : requestFocus);
    }

    /**
     * Sets this layout's focusability in both modes but passes it to valueView only in read-only
     * mode; editView's focusability is set by setEditable.
     */
    @Override
    public void setFocusable(boolean focusable){
        super.setFocusable(focusable);
        super.setFocusableInTouchMode(focusable);
        if(!editable) {
            valueView.setFocusable(focusable);
            valueView.setFocusableInTouchMode(focusable);
        }
    }

    public View getDelView() {
        return delView;
    }

    public void setLabel(int label_name_res_id) {
        labelView.setText(label_name_res_id);
    }

    public void setLabel2(String label_name){
        labelView.setText(label_name);
    }

    public void setmLabelViewVisible(boolean visible) {
        if (visible) labelView.setVisibility(View.VISIBLE);
        else labelView.setVisibility(View.GONE);
    }

    public void setLabel(Spanned label_name) {
        labelView.setText(label_name);
    }

    /**
     * Also records the color as a decimal string so onSaveInstanceState can carry it across a
     * restore.
     */
    public void setLabelTextColor(int color) {
        labelView.setTextColor(color);
        labelTextColor = color+"";

    }

    public void setmLabelColor(int color) {
    }

    /**
     * TextView.setTextSize(float) reads the size in scaled pixels (sp).
     */
    public void setFildTextSize(int size) {
        editView.setTextSize(size);
    }

    public void setLabelTextSize(int size) {
        labelView.setTextSize(size);
    }

    public void setInputType(int i) {
        editView.setInputType(i);
    }

    public EditText getEditView(){return editView;}

    /**
     * Trims leading and trailing whitespace from the text of whichever view the current mode
     * reads.
     */
    public String getTrimText() {
        return getText().trim();
    }

    /**
     * Reads editView in edit mode and valueView otherwise, so the result follows the mode at call
     * time.
     */
    public String getText() {
        if(editable) return editView.getText().toString();
        else return valueView.getText().toString();
    }

    /**
     * Writes only to the view of the current mode; the other view picks up the text at the next
     * setEditable switch.
     */
    public void setText(String text) {
        if(editable) editView.setText(text);
        else valueView.setText(text);
    }

    public void setText(int res) {
        if(editable) editView.setText(res);
        else valueView.setText(res);
    }

    /**
     * Sets the hint on both views so it shows in either mode.
     */
    public void setHint(String text) {
        editView.setHint(text);
        valueView.setHint(text);
    }

    public void setHint(int res) {
        editView.setHint(res);
        valueView.setHint(res);
    }

    /**
     * Replaces every filter on editView with a single length limit, dropping a filter set by
     * setInputTextFilter; setMaxLenAndInputDigits keeps both.
     */
    public void setMaxLength(int maxlength) {
        InputFilter myFilters[] = new InputFilter[1];
        myFilters[0] = new InputFilter.LengthFilter(maxlength);
        editView.setFilters(myFilters);
    }

    /**
     * Replaces all editView filters with one that keeps only characters found in typeKey. typeKey
     * must not be null, because isAllowed calls indexOf on it.
     */
    public void setInputTextFilter(String typeKey) {
        AllowedCharsFilter filter = new AllowedCharsFilter(typeKey);
        editView.setFilters(new InputFilter[]{filter});
    }

    /**
     * Installs both limits together, so every edit is checked for length and for allowed
     * characters.
     */
    public void setMaxLenAndInputDigits(int maxlength,String typeKey) {
        InputFilter  myFilters[] = new InputFilter[2];
        myFilters[0] = new InputFilter.LengthFilter(maxlength);

        // 支持输入限制位数和限定可输入的字符
        myFilters[1] = new AllowedCharsFilter(typeKey);
        editView.setFilters(myFilters);
    }

    // 设定特定的可以输入字符检查
    private class AllowedCharsFilter extends LoginFilter.UsernameFilterGeneric {
        private String allowedChars;

        public AllowedCharsFilter(String allowed) {
            super();
            allowedChars = allowed;
        }

        /**
         * LoginFilter's filtering calls this for each character and drops those that return false.
         * For example, with "0123456789", typing "12a3" leaves "123"; an empty typeKey allows
         * nothing.
         */
        @Override
        public boolean isAllowed(char c) {
            return allowedChars.indexOf(c) != -1;
        }
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    /**
     * change textColor
     * @param colorRes
     */
    public void setTvValueColor(int colorRes) {
        // colorRes is a color resource id resolved through the view's Resources, not a color
        // value.
        valueView.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Inflates view_input into this layout and then looks up the children by id, so the lookups
     * depend on the inflate having run first. editable starts true and delView starts GONE.
     */
    private void initViews(Context context) {
        editable = true;
        SystemServiceUtil.inflate2(R.layout.view_input, context, this);
        valueView = (TextView) findViewById(R.id.tv_value);
        valueView.setOnFocusChangeListener(new InputViewFocusListener(this));
        labelView = (TextView) findViewById(R.id.tv_label);
        delView = findViewById(R.id.iv_del);
        delView.setVisibility(GONE);
        delView.setOnClickListener(new InputViewClearClickListener(this));
        editView = (EditText) findViewById(R.id.et_input);
        editView.setOnFocusChangeListener(new InputViewSelectionFocusListener(this));
        editView.addTextChangedListener(new InputViewTextWatcher(this));
    }

    /**
     * Only the label text is read from XML, using the InputWidget styleable. recycle runs in
     * finally, so the TypedArray is released even if a read throws.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InputWidget, 0, 0);
        try {
            String labelName = a.getString(R.styleable.InputWidget_iw_label_name);
            labelView.setText(labelName);
        } finally {
            a.recycle();
        }
    }

}
