/*
 * Lays out a field label, an EditText for the value, a bottom line, a right line and a clear
 * button, configured from XML through applyAttributes or later through the setters. Values are
 * read back trimmed or raw through readValue. When enabled, the clear button is toggled by a
 * TextWatcher according to whether the field is empty. For instance state the framework's
 * per-child saving is bypassed: onSaveInstanceState collects every child's hierarchy state into a
 * SparseArray inside SavedState, and onRestoreInstanceState hands that array back to each child.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.utility.SystemServiceUtil;

/**
 * 输入栏组件
 */

public class InputWidget extends FrameLayout {
    private TextView fieldNameView;
    /**
     * Package-private, so other classes in this package can reach it directly.
     */
    EditText fieldValueView;
    private TextView bottomLineView;
    private TextView rightLineView;
    private ImageView clearButton;

    /**
     * 保存状态帮手
     */
    public static class SavedState extends BaseSavedState
    {
        /**
         * Per-child states keyed by view id, filled by onSaveInstanceState. A SavedState built
         * from a superState alone leaves it null.
         */
        private SparseArray mChildrenStates;

        public SparseArray getChildrenStates(){return mChildrenStates;}

        public void setChildrenStates(SparseArray<Parcelable> states){
            mChildrenStates = states;
        }

        /**
         * Reads the SparseArray after the superclass data, mirroring writeToParcel. The class
         * loader is passed so the children's Parcelable states can be recreated.
         */
        SavedState(Parcel source, ClassLoader loader)
        {
            super(source);
            mChildrenStates = source.readSparseArray(loader);
        }

        public SavedState(Parcelable superState)
        {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            super.writeToParcel(dest, flags);
            dest.writeSparseArray(mChildrenStates);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new InputWidgetSavedStateCreator();
    }

    /**
     * Construction from code skips applyAttributes, so none of the XML defaults, such as the
     * 100-character limit, are set.
     */
    public InputWidget(Context context) {
        super(context);
        initViews();
    }

    public InputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(context, attrs);
    }

    public InputWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        applyAttributes(context, attrs);
    }

    /**
     * Stores only this view's state in the shared container, so several widgets whose children
     * share ids cannot overwrite each other's child states.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        //retrieve from children steates
        SparseArray childrenStates = ss.getChildrenStates();
        // Each child looks up its own id in the array, so one array serves all children.
        for(int i=0; i<getChildCount(); i++) {
            View v = getChildAt(i);
            v.restoreHierarchyState(childrenStates);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        // A fresh array for each save keeps this widget's child states apart from those of any
        // other widget.
        SparseArray<Parcelable> children = new SparseArray<>();
        for(int i=0; i<getChildCount(); i++) {
            View v = getChildAt(i);
            v.saveHierarchyState(children);
        }
        ss.setChildrenStates(children);

        return ss;
    }

    public EditText getEditView(){return fieldValueView;}

    public void setFieldName(String name) {
        fieldNameView.setText(name);
    }

    public String getFieldName() {
        return fieldNameView.getText().toString();
    }

    public void setFieldName(int field_name_res_id) {
        fieldNameView.setText(field_name_res_id);
    }

    public void setFieldValue(String value) {
        fieldValueView.setText(value);
    }

    public void setHint(String text) {
        fieldValueView.setHint(text);
    }

    public void setHint(int res) {
        fieldValueView.setHint(res);
    }

    /**
     * Enables or disables the EditText instead of swapping views; the label and the other children
     * are unaffected.
     */
    public void setEditable(boolean editable) {
        fieldValueView.setEnabled(editable);
    }

    public void setBottomLineColor(int red) {
        bottomLineView.setBackgroundColor(red);
    }

    /**
     * false removes the button from the layout (GONE); true keeps its space but hides it
     * (INVISIBLE) until the watcher sees text. Each call with true attaches another watcher, and
     * the button only updates on the next text change, not for text already present.
     */
    public void setClearButtonVisibility(boolean clear_button_visibility) {
        if(!clear_button_visibility) clearButton.setVisibility(View.GONE);
        else{
            clearButton.setVisibility(View.INVISIBLE);
            //change clear button visibility when field value changed
            fieldValueView.addTextChangedListener(new ClearButtonWatcher(fieldValueView));
        }
    }

    /**
     * Replaces all filters on the EditText with a single length limit.
     */
    public void setMaxInputLength(int max_input_length) {
        InputFilter myFilters[] = new InputFilter[1];
        myFilters[0] = new InputFilter.LengthFilter(max_input_length);
        fieldValueView.setFilters(myFilters);
    }

    public void setInputType(int i) {
        fieldValueView.setInputType(i);
    }

    /**
     * Sizes are raw pixels, matching the value applyAttributes reads with getDimensionPixelSize.
     */
    public void setTextSize(int textSize) {
        fieldNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        fieldValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public String getFieldValue() {
        return readValue(true);
    }

    /**
     * isTrimed true strips leading and trailing whitespace, so "  ab " becomes "ab"; getFieldValue
     * always asks for the trimmed form.
     */
    public String readValue(boolean isTrimed){
        if(isTrimed) {
            return fieldValueView.getText().toString().trim();
        } else {
            return fieldValueView.getText().toString();
        }
    }

    /**
     * Inflates widget_input into this widget before looking up the children, which depend on the
     * inflate having run.
     */
    private void initViews() {
        SystemServiceUtil.inflate(R.layout.widget_input, getContext(), this);
        fieldNameView = (TextView) findViewById(R.id.input_field_name);
        fieldValueView = (EditText) findViewById(R.id.input_field_value);
        fieldValueView.setOnFocusChangeListener(new InputWidgetFocusListener(this));
        bottomLineView = (TextView) findViewById(R.id.input_field_bottom_line);
        rightLineView = (TextView) findViewById(R.id.input_right_line);
        clearButton = (ImageView) findViewById(R.id.input_clear_button);
        clearButton.setOnClickListener(new InputWidgetClearClickListener(this));
    }

    /**
     * Defaults used when an attribute is absent: 100 characters, TYPE_CLASS_TEXT, no hint or label
     * text, a transparent bottom line that is visible, no clear button, and 16sp converted to
     * pixels.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InputWidget, 0, 0);
        try {
            int max_input_length = a.getInteger(R.styleable.InputWidget_max_input_length, 100);
            int input_type = a.getInteger(R.styleable.InputWidget_input_type, android.text.InputType.TYPE_CLASS_TEXT);
            String hint = a.getString(R.styleable.InputWidget_hint);
            String label_name = a.getString(R.styleable.InputWidget_iw_label_name);
            int bottom_line_color = a.getColor(R.styleable.InputWidget_bottom_line_color, Color.TRANSPARENT);
            boolean clear_button_visibility = a.getBoolean(R.styleable.InputWidget_clear_button_visibility, false);
            boolean bottom_line_visibility = a.getBoolean(R.styleable.InputWidget_bottom_line_visibility, true);
            // getDimensionPixelSize returns pixels, so both text views below are sized with
            // COMPLEX_UNIT_PX; sizing them in sp would scale the value a second time.
            int text_size = a.getDimensionPixelSize(R.styleable.InputWidget_iw_textsize, ConvertUtil.sp2px(context, 16.0F));
            setMaxInputLength(max_input_length);
            setInputType(input_type);
            setHint(hint);
            setFieldName(label_name);
            setBottomLineColor(bottom_line_color);
            if(bottom_line_visibility == true) {
                bottomLineView.setVisibility(VISIBLE);
            } else {
                bottomLineView.setVisibility(GONE);
            }
            // Runs after the filters and input type are set; with true it attaches the watcher
            // that shows the button once there is text.
            setClearButtonVisibility(clear_button_visibility);
            fieldNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
            fieldValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
        } finally {
            a.recycle();
        }
    }

    /**change clear button visibility when field value changed*/
    private class ClearButtonWatcher implements TextWatcher {
        private EditText editView;

        public ClearButtonWatcher(EditText editView) {
            this.editView = editView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Empty text hides the button but keeps its space; any character, even a space, shows it.
         */
        @Override
        public void afterTextChanged(Editable s) {
            //text empty or not
            boolean emptyText = s.toString().length()==0;
            if(emptyText==true) {
                clearButton.setVisibility(View.INVISIBLE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
