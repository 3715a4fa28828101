/*
 * Shows a horizontal bar of equally wide bottom buttons, whose number comes from the
 * bottom_view_count attribute. Constructors that take attributes read that count before initItems
 * creates the buttons; the one-argument constructor skips the read and so builds none.
 * setButtonData then numbers the buttons from 1 upward, fills in their text and icon, and routes
 * their clicks to onClick, which reports the number to the registered listener.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.widget.OnChildClickListener;

import java.util.ArrayList;

/**
 * 底注view及其逻辑实现
 */
public class HorizonBottomItem extends LinearLayout
    implements OnClickListener {
    /**
     * This is 0 unless read from attributes. It fixes the number of buttons and how many entries
     * setButtonData reads from its arrays.
     */
    private int bottomViewCount;
    private ArrayList<BottomButtonView> bottomItems = null;
    private OnChildClickListener itemClickListener;
    
    public HorizonBottomItem(Context context){
        super(context);
        initItems(context);
    }

    public void initItems(Context context){
        setOrientation(HORIZONTAL);

        bottomItems = new ArrayList<>();
        for(int i = 0; i < bottomViewCount; i++) {
            RelativeLayout itemView = new BottomButtonView(context);
            // A width of 0 with weight 1 gives every button the same share of the row, so four
            // buttons each take a quarter.
            itemView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            bottomItems.add((BottomButtonView) itemView);
            addView(itemView);
        }
    }

    public ArrayList<BottomButtonView> getmItems(){
        return this.bottomItems;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only ids 1 to 4 reach the listener, and the id is passed on as the position. A fifth
        // button, id 5, gets no callback.
        if (id == 1) {
            if (this.itemClickListener != null)
                this.itemClickListener.onClick(this, v, 1);
        } else if (id == 2) {
            if (this.itemClickListener != null)
                this.itemClickListener.onClick(this, v, 2);
        } else if (id == 3) {
            if (this.itemClickListener != null)
                this.itemClickListener.onClick(this, v, 3);
        } else if (id == 4) {
            if (this.itemClickListener != null)
                this.itemClickListener.onClick(this, v, 4);
        }
        return;
    }

    public void setMsgCount(int index, int count){
        // index is zero-based into the list, one less than the view id that setButtonData assigns.
        bottomItems.get(index).setCount(count);
    }

    public void setOnItemClickListener(OnChildClickListener listner){
        this.itemClickListener = listner;
    }

    public HorizonBottomItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initItems(context);
    }

    public HorizonBottomItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initItems(context);
    }

    /**
     * images needs at least one entry per item. textColor is passed unchanged to every
     * item.
     */
    public void setCheckedImages(int textColor, int[] images) {
        for(int i = 0; i < bottomItems.size(); i++){
            bottomItems.get(i).setCheckedImg(images[i], textColor);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context
                .getTheme()
                .obtainStyledAttributes(attrs,
                        R.styleable.HorizonBottomItem, 0, 0);
        try {
            // A missing attribute gives 0 buttons. recycle runs in finally, so the TypedArray is
            // returned even if reading fails.
            this.bottomViewCount = typedArray
                    .getInteger(R.styleable.HorizonBottomItem_bottom_view_count, 0);
        } finally {
            typedArray.recycle();
        }
    }

    @SuppressLint("NewApi")
    public HorizonBottomItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initItems(context);
    }

    public void setButtonData(int[] names, int[] images){
        for (int i = 0; i < this.bottomViewCount; i++)
        {
            BottomButtonView bottomButtonView = bottomItems.get(i);
            // Ids start at 1 so onClick can tell the buttons apart. names and images must each
            // hold at least bottomViewCount entries.
            bottomButtonView.setId(i+1);
            bottomItems.get(i).setTextAndIcon(names[i], images[i]);
            bottomItems.get(i).setOnClickListener(this);
        }
    }
}
