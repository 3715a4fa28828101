/*
 * Shows a label and a value side by side, with the label at the top left and the value filling the
 * rest of the row to its right. Each constructor builds both text views first. When an attribute
 * set is given, the constructor then styles the label from it. The value changes later through
 * setValue or the returned value view.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.ConvertUtil;

public class FieldShower extends RelativeLayout {

	private TextView labelView, valueView;

	public FieldShower(Context context) {
		super(context);
		initView(context);
	}

	public FieldShower(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		applyAttributes(context, attrs);
	}

	public FieldShower(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		applyAttributes(context, attrs);
	}

	private void initView(Context context) {
        labelView = new TextView(context);
        // The fixed ids 1 and 2 let the value's RIGHT_OF rule refer to the label, so the label
        // must keep id 1 for the value to stay beside it.
        labelView.setId(1);

        LayoutParams labelLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelLp.addRule(ALIGN_PARENT_LEFT);
        labelLp.addRule(ALIGN_PARENT_TOP);
        addView(labelView, labelLp);

        valueView = new TextView(context);
        valueView.setId(2);

        LayoutParams valueLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        valueLp.addRule(RIGHT_OF, 1);
        valueLp.addRule(ALIGN_PARENT_TOP);
        addView(valueView, valueLp);
    }

	public TextView getValueView() {
        return valueView;
    }

	public void setValue(String value) {
        valueView.setText(value);
    }

	/**
	 * Passing 0 for both style defaults means only the attribute set and the theme supply values.
	 * A missing width falls back to 100 dp, converted by ConvertUtil.dip2px. The one-argument
	 * constructor never calls this method, so its label has no text and no minimum width.
	 */
	private void applyAttributes(Context context, AttributeSet attrs) {
		Resources.Theme theme = context.getTheme();
		TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.FieldShower, 0, 0);
		try {
	        boolean label_bold = typedArray.getBoolean(R.styleable.FieldShower_label_bold, false);
	        if(label_bold) {
	        	labelView.getPaint().setFakeBoldText(true);
	        }

	        int labelWidth = typedArray.getDimensionPixelOffset(R.styleable.FieldShower_label_min_width,
	                ConvertUtil.dip2px(context, 100.0F));
	        labelView.setMinWidth(labelWidth);

	        String label_text = typedArray.getString(R.styleable.FieldShower_label_text);
	        labelView.setText(label_text);
        } finally {
            typedArray.recycle();
        }
	}

}
