/*
 * Shows a one-line row: a label on the left, an arrow image on the right, and a value text just
 * left of the arrow, all vertically centered. initViews builds the three children in code.
 * Constructors that receive an AttributeSet then call applyAttributes, which must run second
 * because it writes into those children. The getters and setters act directly on the child views.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;

public class ViewTextLabelArrow extends RelativeLayout {
    private TextView nameView;
    private TextView valueView;
    private ImageView arrowView;
    
    public String getText() {
        return valueView.getText().toString();
    }

    /**
     * Unlike getText, this strips leading and trailing whitespace; for example, "  42 " gives
     * "42".
     */
    public String getTrimText() {
        return valueView.getText().toString().trim();
    }


    public void setText(int resid) {
        valueView.setText(resid);
    }

    public void setLeftText(Spanned text) {
        nameView.setText(text);
    }

    /**
     * 设置textcolor
     * @param color　颜色值
     */
    public void setTextColor(int color){ valueView.setTextColor(color); }

    public void setLeftText(String text) {
        nameView.setText(text);
    }

    public void setLeftText(int resid) {
        nameView.setText(resid);
    }

    public void setRightImageResource(int resid) {
        arrowView.setImageResource(resid);
    }

    public void setText(String text) {
        valueView.setText(text);
    }


    public ViewTextLabelArrow(Context context) {
        super(context);
        this.initViews(context);
    }

    public ViewTextLabelArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
        this.applyAttributes(context, attrs);
    }

    public ViewTextLabelArrow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context);
        this.applyAttributes(context, attrs);
    }

    @SuppressLint("NewApi")
    public ViewTextLabelArrow(Context context, AttributeSet attrs, int defStyle, int layout) {
       super(context, attrs, defStyle, layout);
       this.initViews(context);
       this.applyAttributes(context, attrs);
   }

    private void initViews(Context context) {
        // horizontal padding
        int hMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
        this.setPadding(hMargin, 0, hMargin, 0);

        this.nameView = new TextView(context);
        this.nameView.setId(R.id.view_text_label_name_id);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        this.addView(nameView, lp);


        this.arrowView = new ImageView(context);
        // valueView's LEFT_OF rule refers to this id, so the id must be set before valueView is
        // laid out.
        this.arrowView.setId(R.id.view_text_label_arrow_id);
        this.arrowView.setImageResource(R.drawable.morearrow_all);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        // setMargins takes raw pixels, so the 20-pixel gaps here and on valueView do not scale
        // with screen density.
        lp.setMargins(20, 0, 0, 0);
        this.addView(arrowView, lp);

        this.valueView = new TextView(context);
        this.valueView.setId(R.id.view_text_label_value_id);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // valueView is pinned to the arrow's left, so a wider value extends leftward toward the
        // label.
        lp.addRule(LEFT_OF, R.id.view_text_label_arrow_id);
        lp.addRule(CENTER_VERTICAL);
        lp.setMargins(0, 0, 20, 0);
        this.addView(this.valueView, lp);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextLabelWidget,
                0, 0);
        try {
            String name = ta.getString(R.styleable.TextLabelWidget_label_name);
            this.nameView.setText(name);

            String value = ta.getString(R.styleable.TextLabelWidget_label_value);
            this.valueView.setText(value);

            // Text size defaults to 14sp converted to pixels. getDimension also returns pixels,
            // and setTextSize is given COMPLEX_UNIT_PX so the value is not scaled a second time.
            float defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics());
            float nameSize = ta.getDimension(R.styleable.TextLabelWidget_label_name_text_size, defaultSize);
            this.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);

            float valueSize = ta.getDimension(R.styleable.TextLabelWidget_label_value_text_size, defaultSize);
            this.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);

            // A color of 0 is read as "attribute not set", so the TextView keeps its default
            // color; a fully transparent color cannot be applied this way.
            int color = ta.getColor(R.styleable.TextLabelWidget_label_name_text_color, 0);
            if (color != 0) {
                this.nameView.setTextColor(color);
            }

            color = ta.getColor(R.styleable.TextLabelWidget_label_value_text_color, 0);
            if (color != 0) {
                this.valueView.setTextColor(color);
            }

            // A drawable from the attributes replaces the default morearrow_all image set in
            // initViews.
            Drawable drawable = ta.getDrawable(R.styleable.TextLabelWidget_label_light_icon);
            if (drawable != null) {
                this.arrowView.setImageDrawable(drawable);
            }

        } finally {
            // recycle runs in finally, so the TypedArray is released even if reading an attribute
            // throws.
            ta.recycle();
        }

    }
}
