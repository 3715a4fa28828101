/*
 * A header for choosing a rent package. It inflates a layout with the package name, the package
 * info, the enable time, a selection label and a "please select" prompt. It fills the label from
 * an HTML string resource, shows the prompt, and sets a white background with children centered
 * vertically. isSelected returns this view's private flag instead of View's selection state.
 * Nothing in this class changes that flag from false.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class ViewRentPackage extends RelativeLayout{

	private TextView packageNameView;
	private TextView packageInfoView;
	private TextView enableTimeView;
	private TextView selectPackageView;
	private TextView pleaseSelectView;
	private boolean selected=false;
	
	@Override
	public boolean isSelected() {
		return selected;
	}

	public ViewRentPackage(Context context) {
		super(context);
		init(context);
	}

	public ViewRentPackage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context){
		SystemServiceUtil.inflate2(R.layout.view_rent_package, context, this);
		packageNameView=(TextView)findViewById(R.id.tv_package_name);
		packageInfoView=(TextView)findViewById(R.id.tv_package_info);
		enableTimeView=(TextView)findViewById(R.id.txt_enable_time);
		
		selectPackageView=(TextView)findViewById(R.id.tv_select_package);
		// Html.fromHtml turns the resource's markup into styled text. setLabelText replaces it
		// later with the text passed in.
		selectPackageView.setText(Html.fromHtml( getResources().getString(R.string.label_select_package_html)));
		pleaseSelectView=(TextView)findViewById(R.id.txt_pls_select_package_text);
		pleaseSelectView.setVisibility(View.VISIBLE);
		
		
		this.setBackgroundResource(R.color.white_color);
		this.setGravity(Gravity.CENTER_VERTICAL);
	}
	public void setPackageName(String packageName){
		// A null name leaves the current text unchanged.
		if (packageNameView==null||packageName==null) {
			return;
		}
		
		packageNameView.setText(packageName);
	}
	public void setLabelText(String label){
		selectPackageView.setText(label);
	}
	/**
	 * TextView.setText(int) treats the argument as a string resource id.
	 */
	public void setLabelText(int labelResourceID){
		selectPackageView.setText(labelResourceID);
	}
	
	public ViewRentPackage(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

}
