/*
 * A horizontal menu bar that, after the base class updates an item's selection state, recolours
 * that item's text: one colour when selected and another when not. Each constructor runs init
 * after the superclass constructor. init loads both colours and a text size from resources, and
 * sets the underline to the same resource as the selected colour.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.widget.HorizontalScrollMenuBar;

import java.util.List;

/**
 * 水平菜单栏, 选中项与未选中项使用不同的文字颜色
 */
public class HorizontalScrollMenuBarEx extends HorizontalScrollMenuBar
{
	private int textSize;
    private int mNormalMenuItemColor;
    private int mSelectedMenuItemColor;
    
	/**
	 * Both colour fields are filled here, and updateSelectedUI reads them, so every constructor
	 * calls this right after super.
	 */
	private void init(Context context) {
		Resources resources = getResources();
		mSelectedMenuItemColor = resources.getColor(2131099896);
		mNormalMenuItemColor = resources.getColor(2131099873);
		textSize = resources.getDimensionPixelSize(R.dimen.text_size_1);
		setUnderlineResource(2131099896);
	}
	
	@Override
	protected void updateSelectedUI(int position, boolean selected) {
		// The base class applies its own selection UI first, and this override adds only the text
		// colour on top.
		super.updateSelectedUI(position, selected);	
		
		List<View> menuItemViewList = getMenuItemViewList();
		// The cast assumes every menu item view at this position is a TextView; any other view
		// type would throw a ClassCastException here.
		TextView tv = (TextView)menuItemViewList.get(position);
		if (!selected) {
			tv.setTextColor(mNormalMenuItemColor);
		}else {
			tv.setTextColor(mSelectedMenuItemColor);
		}
	}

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

	
}
