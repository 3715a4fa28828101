/*
 * A selectable row for a ConsultTypeInfo. init inflates a name, an info text and an icon. bindData
 * fills the texts and picks a selected or normal icon from the item's checked flag. A static color
 * for the name is shared by all instances.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.ConsultTypeInfo;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;

@Keep
public class RadioItem extends RelativeLayout implements IBindData<ConsultTypeInfo> {
    protected TextView mtvName;
    protected TextView mtvInfo;
    protected ImageView mivIcon;
    /**
     * Color resource id shared by all instances, with 0 meaning none. setColor affects only items
     * whose init runs afterward, so call it before creating them.
     */
    private static int color;

    public RadioItem(Context context) {
        super(context);

        init();
    }

    public static void setColor(int color) {
        RadioItem.color = color;
    }

    public RadioItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    @SuppressLint("NewApi")
    public RadioItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    @SuppressLint("NewApi")
    public RadioItem(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        init();
    }

    public void init() {
        Context context = this.getContext();
        SystemServiceUtil.inflate(R.layout.radio_item, context, this);

        mtvName = (TextView) findViewById(R.id.typename);
        mtvInfo=(TextView)findViewById(R.id.typeinfo);
        mivIcon = (ImageView) findViewById(R.id.radioimg);
        // Only a nonzero id is resolved; items created earlier keep their color.
        if(color != 0) {
            mtvName.setTextColor(this.getResources().getColor(color));
        }

    }

    /**
     * Sets the icon directly; the next bindData replaces it with the selected or normal image.
     */
    public void setmivIcon(int resId) {
        mivIcon.setImageResource(resId);
    }
    
    @Override
    public void bindData(ConsultTypeInfo info) {
        // info must be non-null; it is kept for getData.
        mInfo = info;
        mtvName.setText(mInfo.getConsulaTypeName());
        mtvInfo.setText(mInfo.getConsulaTypeInfo());
        // The icon mirrors the checked flag, so rebinding with a changed flag switches the image.
        if(info.isChected())
        {
            mivIcon.setImageResource(R.mipmap.select_click);
        }
        else {
            mivIcon.setImageResource(R.mipmap.icon_select_normal);
        }
    }

    /**
     * The last item passed to bindData, or null before the first bind.
     */
    private ConsultTypeInfo mInfo;
    
    @Override
    public ConsultTypeInfo getData() {
        return mInfo;
    }
}
