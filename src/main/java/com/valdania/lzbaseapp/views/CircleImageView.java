package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar of this library's layouts; the drawing is the one of com.my.androidlib.widget.CircleImageView.
 */
public class CircleImageView extends com.my.androidlib.widget.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
