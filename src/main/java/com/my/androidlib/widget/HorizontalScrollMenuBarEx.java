/*
 * Adds menu items to the inherited horizontal menu bar in three layouts built in code: a lone
 * text, an icon followed by text, or a text followed by a count label. Every label uses one pixel
 * text size and starts in the normal item color. Each add call records its layout kind in mType.
 * After the base class has handled a selection, updateSelectedUI uses that kind to find the labels
 * to recolor, so the items of one bar are expected to share one kind.
 */
package com.my.androidlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.androidlib.R;

/** 
 * 对HorizontalScrollMenuBar增强，改字体的大小，文字字框 
 */  
public class HorizontalScrollMenuBarEx extends HorizontalScrollMenuBar {
    /**
     * Pixel size read once in init; it is applied with COMPLEX_UNIT_PX so the already converted
     * value is not scaled again.
     */
    private int mMenuItemTextSize;
    /**
     * Layout kind of the most recently added item: 1 icon and text, 2 text only, 3 text and count.
     * updateSelectedUI casts every selected item by this value.
     */
    private int mType;

   public HorizontalScrollMenuBarEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
       super(context, attrs, defStyleAttr, defStyleRes);
       init(context);
   }  
     
   public HorizontalScrollMenuBarEx(Context context, AttributeSet attrs, int defStyle) {  
       super(context, attrs, defStyle);
       init(context);
   }  
   
   public HorizontalScrollMenuBarEx(Context context, AttributeSet attrs) {  
       super(context, attrs);
       init(context);
   }  
   
   public HorizontalScrollMenuBarEx(Context context) {  
       super(context);
       init(context);
   }  
   
   /**
    * Called after the base constructor in every constructor, so the text size is known before any
    * item is added.
    */
   private void init(Context c) {
       mMenuItemTextSize = getResources().getDimensionPixelSize(R.dimen.text_size_large);    
       setUnderlineResource(R.color.text_color_red);
   }
   
   public void addMenuItem(int textResId) {
       mType  = 2;
       TextView textView = new TextView(getContext());     
       textView.setText(textResId);
       textView.setTextColor(mNormalMenuItemColor);
       textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMenuItemTextSize);
       textView.setGravity(Gravity.CENTER);
       
       addMenuItem(textView);
   }
   
   public void addMenuItem(int imageResId, int textResId) {
       mType  = 1;
       LinearLayout layout = new LinearLayout(getContext());
       layout.setOrientation(LinearLayout.HORIZONTAL);
       layout.setGravity(Gravity.CENTER);
       
       ImageView imageView = new ImageView(getContext());
       imageView.setImageResource(imageResId);
       
       layout.addView(imageView);
       
       TextView textView = new TextView(getContext());     
       textView.setText(textResId);
       // Ten pixels of left padding keep the text apart from the icon.
       textView.setPadding(10, 0, 0, 0);
       textView.setTextColor(mNormalMenuItemColor);
       textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMenuItemTextSize);
       textView.setGravity(Gravity.CENTER);
       
       layout.addView(textView);
       
       addMenuItem(layout);
   }
   
   public void addMenuItemAndCount(int textResId){
       mType  = 3;
       LinearLayout layout = new LinearLayout(getContext());
       layout.setOrientation(LinearLayout.HORIZONTAL);
       layout.setGravity(Gravity.CENTER);
       
       TextView textView = new TextView(getContext());     
       textView.setText(textResId);
       textView.setTextColor(mNormalMenuItemColor);
       textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMenuItemTextSize);
       textView.setGravity(Gravity.CENTER);
       
       layout.addView(textView);
       
       TextView textview2 = new TextView(getContext());
       // The count label is 90 pixels high with its text at the top, and it starts empty;
       // setMenuItemText fills it later.
       textview2.setHeight(90);
       textview2.setGravity(Gravity.TOP);
       textview2.setPadding(10, 0, 0, 0);
       textview2.setTextColor(mNormalMenuItemColor);
       
       layout.addView(textview2);
       
       addMenuItem(layout);
   }
   
   
   /**
    * Expects the item at index to have been built by addMenuItemAndCount, whose second child is
    * the count label. A count above zero shows the number, e.g. 5 shows "5". Zero or below makes
    * the label INVISIBLE, which keeps its space so the item does not change width.
    */
   public void setMenuItemText(int index, int count) {
       LinearLayout layout = (LinearLayout)getMenuItemViewList().get(index);
       TextView textView = (TextView)layout.getChildAt(1);
      
      if (count>0) {
          textView.setVisibility(View.VISIBLE);
          textView.setText(String.valueOf(count));
      } else {
          textView.setVisibility(View.INVISIBLE);  
      }
              
   
   }
   

   
   /**
    * Changes only the stored color: labels already added keep theirs until updateSelectedUI
    * recolors the item at a selected index.
    */
   public void setmNormalMenuItemColor(int mNormalMenuItemColor) {
    this.mNormalMenuItemColor = mNormalMenuItemColor;
}

    public void setmSelectedMenuItemColor(int mSelectedMenuItemColor) {
        this.mSelectedMenuItemColor = mSelectedMenuItemColor;
    }

    /**
     * The base class runs first; then only the item at newSelected is recolored, in the selected
     * color when bClick is true and the normal color otherwise. For kind 2 the item itself is the
     * label. For kind 1 the text is the layout's second child. For kind 3 both the text and the
     * count label change.
     */
    @Override
   public void updateSelectedUI(int newSelected, boolean bClick) {
       super.updateSelectedUI(newSelected, bClick);
       
       if (mType == 2) {
           TextView textView = (TextView)getMenuItemViewList().get(newSelected);
           if (!bClick) {
               textView.setTextColor(mNormalMenuItemColor);
           } else {
               textView.setTextColor(mSelectedMenuItemColor);
           }
       } else if (mType == 1) {
           LinearLayout layout = (LinearLayout)getMenuItemViewList().get(newSelected);
           TextView textView = (TextView)layout.getChildAt(1);
           if (!bClick) {
               textView.setTextColor(mNormalMenuItemColor);
           } else {
               textView.setTextColor(mSelectedMenuItemColor);
           }
       } else if (mType == 3) {
           LinearLayout layout = (LinearLayout)getMenuItemViewList().get(newSelected);
           TextView textView = (TextView)layout.getChildAt(0);
           TextView textview2 = (TextView)layout.getChildAt(1);
          
           if (!bClick) {
               textView.setTextColor(mNormalMenuItemColor);
               textview2.setTextColor(mNormalMenuItemColor);
           } else {
               textView.setTextColor(mSelectedMenuItemColor);
               textview2.setTextColor(mSelectedMenuItemColor);
           }
       }
   }
}
