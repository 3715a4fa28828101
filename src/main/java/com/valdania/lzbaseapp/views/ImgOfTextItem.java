/*
 * Shows an image beside a title and an info text, inflated from view_img_text_item. Only the
 * constructors that take attributes inflate the layout and look up the three child views, inside
 * readAttributes. After the one-argument constructor these views stay null, so setContent and
 * setImg need an instance built with attributes.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

/**
 * 图片item	
 *
 */
public class ImgOfTextItem extends RelativeLayout {
    private TextView titleView;
    private TextView infoView;
    private ImageView image;
    private boolean isLeft;

    public ImgOfTextItem(Context context){
        super(context);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray array = context
            .getTheme()
            .obtainStyledAttributes(attrs,
                    R.styleable.ImgOfTextItem, 0, 0);
        try {
            // isleft defaults to true when the attribute is absent.
            isLeft = array.getBoolean(R.styleable.ImgOfTextItem_isleft, true);

            SystemServiceUtil.inflate(R.layout.view_img_text_item, context, this);
            titleView = (TextView) findViewById(R.id.projectname);
            infoView = (TextView) findViewById(R.id.projectinfo);
            image = (ImageView) findViewById(R.id.dicomimg);
        } finally {
            // The array is recycled in finally, so the TypedArray is returned even if inflation
            // throws.
            array.recycle();
        }
    }

    /**
     * This overload keeps any styling spans in the info text; the String overload below sets plain
     * text.
     */
    public void setContent(String titile, Spanned info){
        titleView.setText(titile);
        infoView.setText(info);
    }

    public void setImg(int resourceId){
        image.setImageResource(resourceId);
    }

    public ImgOfTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public void setContent(String titile, String info){
        titleView.setText(titile);
        infoView.setText(info);
    }

    public ImgOfTextItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @SuppressLint("NewApi")
	public ImgOfTextItem(Context context, AttributeSet attrs, int defStyle, int defStyleres) {
        super(context, attrs, defStyle, defStyleres);
        readAttributes(context, attrs);
    }
}
