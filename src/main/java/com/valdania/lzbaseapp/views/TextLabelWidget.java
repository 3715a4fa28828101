/*
 * RelativeLayout that builds two TextViews in code: a label pinned to the left and a value pinned
 * to the right, both centered vertically, with horizontal padding from the
 * activity_horizontal_margin dimension. Constructors that receive XML attributes then read the
 * label text, sizes and colors from the TextLabelWidget styleable; the one-argument constructor
 * leaves the TextView defaults. The value is read through getTrimText and written through the
 * setText overloads, while the label text is set only from XML.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.ConvertUtil;

/**
 * 带标签的组件
 *
 */
public class TextLabelWidget extends RelativeLayout {
    private TextView nameText;
    private TextView valueText;

    public TextLabelWidget(Context context) {
        super(context);
        initView(context);
    }

    public TextLabelWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(context, attrs);
    }

    public TextLabelWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        applyAttributes(context, attrs);
    }

    @SuppressLint("NewApi")
    public TextLabelWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        applyAttributes(context, attrs);
    }

    private void initView(Context context) {
        // An offset in pixels, applied to the left and right only.
        int px = context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
        setPadding(px, 0, px, 0);


        this.nameText = new TextView(context);
        this.nameText.setId(R.id.text_label_name_id);
        RelativeLayout.LayoutParams nameTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nameTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        nameTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(this.nameText, nameTextParams);


        this.valueText = new TextView(context);
        this.valueText.setId(R.id.text_label_value_id);
        // A fresh params object, so the label's rules are not shared with the value.
        nameTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nameTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        nameTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(this.valueText, nameTextParams);
    }

    public String getTrimText() {
        return this.valueText.getText().toString().trim();
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // The default style attribute and resource are 0, so only values from the layout
        // attributes and the theme apply.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextLabelWidget, 0, 0);
        try {
            String labelName = ta.getString(R.styleable.TextLabelWidget_label_name);
            this.nameText.setText(labelName);

            // 14dp converted to pixels is used when the XML omits either size attribute; the sizes
            // are then set in pixel units.
            int defaultTextSize = ConvertUtil.dip2px(context, 14.0f);
            int labelNameTextSize = ta.getDimensionPixelOffset(R.styleable.TextLabelWidget_label_name_text_size, defaultTextSize);
            this.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelNameTextSize);

            int labelValueTextSize = ta.getDimensionPixelOffset(R.styleable.TextLabelWidget_label_value_text_size, defaultTextSize);
            this.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelValueTextSize);

            int labelNameTextColor = ta.getColor(R.styleable.TextLabelWidget_label_name_text_color, 0);
            // A color of 0 counts as unset, so an XML value of fully transparent black is ignored
            // and the TextView keeps its default color.
            if (labelNameTextColor != 0) {
                this.nameText.setTextColor(labelNameTextColor);
            }

            int labelVaueTextColor = ta.getColor(R.styleable.TextLabelWidget_label_value_text_color, 0);
            if (labelVaueTextColor != 0) {
                this.valueText.setTextColor(labelVaueTextColor);
            }
        } finally {
            // Recycled in finally so the array is released even if a lookup throws.
            ta.recycle();
        }
    }

    public void setTextSizeToLabelName(int size) {
        // The unit is sp, unlike the pixel sizes set from XML.
        this.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Like the label setter, this uses sp, so 14 here matches the XML default of 14dp only at a
     * font scale of 1.
     */
    public void setTextSizeToLabelValue(int size) {
        this.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setText(String text) {
        this.valueText.setText(text);
    }

    /**
     * The int is a string resource id passed to TextView.setText, not a number to display.
     */
    public void setText(int text) {
        this.valueText.setText(text);
    }
}
