/*
 * Input widget that inflates validate_input_widget into itself and binds its image, text field and
 * caption by id. A tap on the image calls the OnValidateCodeImageClickListener with this widget
 * and the image view, and setValidateCodeBitmap puts a new bitmap on that same image.
 */
package com.my.androidlib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class ValidateCodeInputWidget extends InputWidget{

    public static interface OnValidateCodeImageClickListener{
        void onClick(ValidateCodeInputWidget self, ImageView imageView);
    }

    private OnValidateCodeImageClickListener mOnValidateCodeImageClickListener;

    private ImageView mValidateCodeImage;

    public ValidateCodeInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ValidateCodeInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidateCodeInputWidget(Context context) {
        super(context);
    }

    @Override
    protected void findChildViews() {
        // The casts expect these ids in the inflated layout with these view types; mInputEdit and
        // mCaptionView are inherited fields.
        mValidateCodeImage=(ImageView)findViewById(R.id.validate_input_widget_image);
        mValidateCodeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (mOnValidateCodeImageClickListener!=null){
                    mOnValidateCodeImageClickListener.onClick(ValidateCodeInputWidget.this,mValidateCodeImage);
                }
            }
        });
        mInputEdit=(EditText)findViewById(R.id.validate_input_widget_value);
        mCaptionView=(TextView)findViewById(R.id.validate_input_widget_caption);
    }

    @Override
    protected void inflateLayout() {
        SystemServiceUtil.inflate(R.layout.validate_input_widget,getContext(),this);
    }

    public void setOnValidateCodeImageClickListener(OnValidateCodeImageClickListener onValidateCodeImageClickListener) {
        this.mOnValidateCodeImageClickListener = onValidateCodeImageClickListener;
    }

    public void setValidateCodeBitmap(Bitmap bitmap){
        // Needs findChildViews to have run, since it uses the image found there.
        mValidateCodeImage.setImageBitmap(bitmap);
    }
}
