/*
 * A labelled horizontal progress bar inflated from a layout. setProgress moves the bar and
 * rewrites the text with the upload-progress string formatted with the same value. XML attributes
 * can set the text color, which defaults to black, and can replace the bar's progress drawable.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class CustomHorizontalProgress extends RelativeLayout {
    private TextView progressText;
    private ProgressBar progressBar;
    private int textColor;
    private Drawable progressDrawable;
    /**
     * Kept so setProgress can reach the resources to format the label again.
     */
    private Context context;
    public CustomHorizontalProgress(Context context) {
        super(context);
        init(context);
        initAttributes(context, null);
    }

    public CustomHorizontalProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initAttributes(context, attrs);
    }

	public CustomHorizontalProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        initAttributes(context, attrs);
	}
	private void init(Context context) {
		this.context = context;
		SystemServiceUtil.inflate2(R.layout.view_horizontal_progress, context, this);
        progressText = (TextView) findViewById(R.id.tv_progress);
        progressBar = (ProgressBar) findViewById(R.id.pb_progress);
        // The label starts out formatted with 0, before any progress is reported.
        progressText.setText(String.format(this.context.getResources().getString(R.string.label_upload_file_progress), 0));
	}
	/**
	 * The label shows the value as passed, while ProgressBar clamps the bar to its own range. For
	 * example, 150 on a bar with max 100 fills the bar.
	 */
	public void setProgress(int progress){
		progressText.setText(String.format(context.getResources().getString(R.string.label_upload_file_progress), progress));
        progressBar.setProgress(progress);
	}
	private void initAttributes (Context context, AttributeSet attrs) {
		textColor = context.getResources().getColor(R.color.black);
        if(null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomHorizontalProgress);
            try {
                textColor = a.getColor(R.styleable.CustomHorizontalProgress_cpb_text_color,
                        textColor);
                progressDrawable = a.getDrawable(R.styleable.CustomHorizontalProgress_cpb_progress_color);
            } finally {
                a.recycle();
            }
        }
        progressText.setTextColor(textColor);
        // The bar's own drawable is replaced only when the attribute was given.
        if(progressDrawable!=null)
        	progressBar.setProgressDrawable(progressDrawable);
	}
}
