/*
 * One chat-style row showing a send time, a message and a round avatar. The monitor_isleft
 * attribute is true unless set false, and it picks which of two layouts is inflated into this
 * LinearLayout. Both layouts must hold the same three view ids so the lookups and setters work
 * either way.
 */
package com.my.androidlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class MonitorResultItem extends LinearLayout {
    private boolean mIsLeft;
    private TextView mTvTime;
    private TextView mTvContent;
    private CircleImageView mIv_person;

    @SuppressLint("NewApi")
    public MonitorResultItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCustomAttrs(context, attrs);
    }

    public MonitorResultItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCustomAttrs(context, attrs);
    }

    public MonitorResultItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomAttrs(context, attrs);
    }

    public MonitorResultItem(Context context) {
        // No attributes means the default left layout is inflated.
        super(context);
        initCustomAttrs(context, null);
    }

    private void initCustomAttrs(Context context, AttributeSet attrs) {
        // Attributes are resolved through the theme; the try/finally recycles the TypedArray even
        // if inflation or a lookup throws.
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.MonitorResultItem, 0, 0);
        try {
            mIsLeft = array.getBoolean(R.styleable.MonitorResultItem_monitor_isleft, true);
            if (mIsLeft) {
                SystemServiceUtil.inflate(R.layout.monitor_result_left_item,context,this);
            } else{
                SystemServiceUtil.inflate(R.layout.monitor_result_right_item,context,this);
            }
            mTvTime = (TextView) findViewById(R.id.tv_sendtime);
            mTvContent = (TextView) findViewById(R.id.tv_chatcontent);
            // The avatar view in either layout must be a CircleImageView, or this cast throws.
            mIv_person = (CircleImageView) findViewById(R.id.iv_avatar);
        } finally {
            array.recycle();
        }
    }

    /**
     * Takes a drawable resource id for the avatar.
     */
    public void setImg(int redId){
      mIv_person.setImageResource(redId);
    }
    public CircleImageView getmIv_person() {
        return mIv_person;
    }

    /**
     * Sets both texts at once; neither is changed elsewhere in this class.
     */
    public void setContet(String time, String content) {
        mTvTime.setText(time);
        mTvContent.setText(content);
    }
    
    

}
