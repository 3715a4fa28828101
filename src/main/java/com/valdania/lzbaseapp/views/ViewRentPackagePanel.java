/*
 * A vertical LinearLayout container for rent packages. It holds a ComboRentInfo, a caller-set
 * OnChildClickListener and a list of item views. Every constructor calls init, which fixes the
 * orientation to vertical. clickListener is a RentPackageClickListener created with this panel.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valdania.dap.metadata.ComboRentInfo;
import com.my.androidlib.widget.OnChildClickListener;

import java.util.List;

/**
 * 表示租赁套餐
 *
 */
public class ViewRentPackagePanel extends LinearLayout
{
	/**
	 * Package-private and starts null, because this class never creates the list.
	 */
	List<ViewRentPackageItem> items;
	private ComboRentInfo rentInfo;
	OnChildClickListener buttonClickListener;
	
	/**
	 * The four-argument LinearLayout constructor exists only from API 21. The lint suppression
	 * only hides that check.
	 */
	@SuppressLint("NewApi")
	public ViewRentPackagePanel(Context context, AttributeSet attrs,
			int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		
		init();
	}
	
	public void setComboRentInfo(ComboRentInfo rentInfo)
	{
		this.rentInfo = rentInfo;
	}
	
	public void setOnButtonClickListener(OnChildClickListener listener)
	{
		this.buttonClickListener = listener;
	}

	/**
	 * As a field initializer, this is created before any constructor body runs init.
	 */
	private View.OnClickListener clickListener = new RentPackageClickListener(this);
	
	private void init()
	{
		this.setOrientation(VERTICAL);
	}

	@SuppressLint("NewApi")
	public ViewRentPackagePanel(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
		init();
	}
	
	public ViewRentPackagePanel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		init();
	}
	
	public ViewRentPackagePanel(Context context)
	{
		super(context);
		
		init();
	}
}
