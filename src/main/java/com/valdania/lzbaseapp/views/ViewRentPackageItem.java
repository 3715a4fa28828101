/*
 * One row of a rent package list showing a package name and a price. The setters accept either a
 * string resource id or a String. The getters return the text currently shown, as a String.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

/*
 * 租赁套餐列表的item
 */
public class ViewRentPackageItem extends FrameLayout{
	private TextView packageNameView;
	private TextView packagePriceView;
	
	public ViewRentPackageItem(Context context) {
		super(context);
		init(context);
	}

	public ViewRentPackageItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context){
		SystemServiceUtil.inflate(R.layout.view_package_slection_item, context, this);
		packageNameView=(TextView)findViewById(R.id.txt_package_name);
		packagePriceView=(TextView)findViewById(R.id.txt_package_price);
	}
	public String getPackageName(){
		// Returns "" instead of null when the view's text is null. The price getter below works
		// the same way.
		return packageNameView.getText()!=null?packageNameView.getText().toString():"";
	}
	public String getPackagePrice(){
		return packagePriceView.getText()!=null?packagePriceView.getText().toString():"";
	}
	/**
	 * The int overloads resolve string resource ids through TextView.setText(int). The String
	 * overloads set the text directly.
	 */
	public void setPackageNmae(int stringResource){
		packageNameView.setText(stringResource);
	}
	public void setPackagePrice(int stringResource){
		packagePriceView.setText(stringResource);
	}
	public void setPackageNmae(String packageName){
		packageNameView.setText(packageName);
	}
	public void setPackagePrice(String packagePrice){
		packagePriceView.setText(packagePrice);
	}
	public ViewRentPackageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
}
