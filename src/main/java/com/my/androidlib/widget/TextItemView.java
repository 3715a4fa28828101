/*
 * Builds a row with an optional icon, a label, a value shown either as a read-only TextView or as
 * an EditText, and an optional arrow, all inflated from one layout. Constructors given attributes
 * then apply the tiv_ XML settings, which make exactly one value view visible. From then on,
 * getText, setText and setEditable use the EditText's visibility as the mode flag. Child state is
 * not saved per id: onSaveInstanceState packs it into a ViewSavedState and onRestoreInstanceState
 * unpacks it, while the dispatch overrides keep the children out of the shared container.
 */
package com.my.androidlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.SystemServiceUtil;

/**
 * 自定义View：左侧显示“标签 icon” & 中间显示“值”
 */
public class TextItemView extends RelativeLayout {


	@SuppressLint("NewApi")
	public TextItemView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init(context);
		initCustomAttribs(context, attrs);
	}


	public TextItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		initCustomAttribs(context, attrs);
	}


	public TextItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		initCustomAttribs(context, attrs);
	}


	/**
	 * This path skips initCustomAttribs, so the icon, arrow and value views keep whatever
	 * visibility the inflated layout gives them.
	 */
	public TextItemView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context){
		mRes = this.getResources();
		
		SystemServiceUtil.inflate2(R.layout.view_text_item, 
				context, 
				this);
		
		mivIcon = (ImageView)findViewById(R.id.iv_icon);
		mtvLabel = (TextView)findViewById(R.id.tv_label);
		mtvValue = (TextView)findViewById(R.id.tv_value);
		metValue = (EditText)findViewById(R.id.et_value);
		mivArrow = (ImageView)findViewById(R.id.iv_arrow);
	}
	
	private void initCustomAttribs(Context context, AttributeSet attrs){
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.TextItemView);
		try {
			int value = 0;
			
			Drawable drawable = typedArray
					.getDrawable(R.styleable.TextItemView_tiv_Icon);
			// A missing drawable hides the view, but the size attributes below are still written
			// into its layout params.
			if(drawable == null){
				mivIcon.setVisibility(View.GONE);
			}
			else {
				mivIcon.setImageDrawable(drawable);
				mivIcon.setVisibility(View.VISIBLE);
			}
			value = typedArray.getDimensionPixelSize(R.styleable.TextItemView_tiv_IconWidth, 0);
			ViewGroup.LayoutParams params = mivIcon.getLayoutParams();
			// A zero or absent dimension keeps the layout's own width or height; e.g.
			// tiv_IconWidth="24dp" is converted to pixels and overrides it.
			if(value != 0){
				params.width = value;
			}
			value = typedArray.getDimensionPixelSize(R.styleable.TextItemView_tiv_IconHeight, 0);
			if(value != 0){
				params.height = value;
			}
			// Setting the edited params back makes the view lay itself out again with the new
			// size.
			mivIcon.setLayoutParams(params);
			
			drawable = typedArray
					.getDrawable(R.styleable.TextItemView_tiv_ArrowIcon);
			if(drawable == null){
				mivArrow.setVisibility(View.GONE);
			}
			else {
				mivArrow.setImageDrawable(drawable);
				mivArrow.setVisibility(View.VISIBLE);
			}
			value = typedArray.getDimensionPixelSize(R.styleable.TextItemView_tiv_ArrowIconWidth, 0);
			params = mivArrow.getLayoutParams();
			if(value != 0){
				params.width = value;
			}
			value = typedArray.getDimensionPixelSize(R.styleable.TextItemView_tiv_ArrowIconHeight, 0);
			if(value != 0){
				params.height = value;
			}
			mivArrow.setLayoutParams(params);
			
			String text = typedArray.getString(R.styleable.TextItemView_tiv_LabelName);
			setLabelName(text);
			
			boolean isEditable = typedArray.getBoolean(R.styleable.TextItemView_tiv_editable, false);
			// The XML flag picks which value view is visible, and that choice later decides where
			// getText and setText go.
			if(isEditable){
				metValue.setVisibility(View.VISIBLE);
				mtvValue.setVisibility(View.GONE);
			}
			else{
				metValue.setVisibility(View.GONE);
				mtvValue.setVisibility(View.VISIBLE);
			}
		} finally {
			typedArray.recycle();
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		ViewSavedState ss = (ViewSavedState)state;
		super.onRestoreInstanceState(ss.getSuperState());
		ss.restoreChildrenStates(this);
	}
	
	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		// Freezing and thawing self only keeps the children's state out of the id-keyed container;
		// every instance inflates the same child ids, so several rows on one screen would
		// otherwise overwrite each other.
		dispatchThawSelfOnly(container);
	}
	
	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		ViewSavedState ss = new ViewSavedState(superState);
		ss.saveChildrenStates(this);
		return ss;
	}
	
	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		dispatchFreezeSelfOnly(container);
	}
	
	/**
	 * 焦点在文本编辑框中
	 */
	public void focus(){
		// A GONE EditText can't take focus, so this only has an effect in editable mode.
		metValue.requestFocus();
	}
	
	/**
	 * 获取左侧显示“标签”的TextView
	 */
	public TextView getLabelTextView(){
		return mtvLabel;
	}
	
	/**
	 * 获取标签(TextView中的标签)内容
	 */
	public String getLabelName(){
		return mtvLabel.getText().toString();
	}
	
	/**
	 * 获取中间显示“值的”TextView
	 */
	public TextView getValueTextView(){
		return mtvValue;
	}
	
	/**
	 * 获取中间显示“值的”EditText
	 */
	public EditText getValueEditText(){
		return metValue;
	}
	
	/**
	 * 获取中间显示“值的”文字内容
	 */
	public String getText(){
		// After setEditable(false), the TextView holds a copy of the edited text, so reading it
		// there gives the same value.
		if(metValue.getVisibility() == View.VISIBLE){
			return metValue.getText().toString();
		}
		else{
			return mtvValue.getText().toString();
		}
	}
	
	public ImageView getArrowImageView(){
		return mivArrow;
	}
	
	/**
	 * 获取左侧显示IMAGE的View，一般为“icon，位于“标签”TextView的左侧
	 */
	public ImageView getIconImageView(){
		return mivIcon;
	}
	
	/**
	 * 设置左侧的标签内容
	 */
	public void setLabelName(int resid){
		mtvLabel.setText(resid);
	}
	
	/**
	 * 设置左侧的标签内容
	 */
	public void setLabelName(String text){
		mtvLabel.setText(text);
	}
	
	/**
	 * 设置左侧标签的文字大小
	 */
	public void setLabelTextSize(int unit, int size){
		// unit is a TypedValue unit such as COMPLEX_UNIT_SP.
		mtvLabel.setTextSize(unit, size);
	}
	
	/**
	 * 设置左侧标签的文字的颜色值
	 */
	public void setLabelTextColor(int color){
		mtvLabel.setTextColor(color);
	}
	
	/**
	 * 设置文字信息内容
	 */
	public void setText(int resid){
		if(metValue.getVisibility() == View.VISIBLE){
			metValue.setText(resid);
		}
		else{
			mtvValue.setText(resid);
		}
	}
	
	/**
	 * 设置文字信息内容
	 */
	public void setText(String text){
		if(metValue.getVisibility() == View.VISIBLE){
			metValue.setText(text);
		}
		else{
			mtvValue.setText(text);
		}
	}
	
	/**
	 * 设置TextView的文字大小
	 */
	public void setValueTextSize(int unit, int size){
		// This styles only the TextView, even while the EditText is the one showing.
		mtvValue.setTextSize(unit, size);
	}
	
	/**
	 * 设置TextView的文字的颜色值
	 */
	public void setValueTextColor(int color){
		mtvValue.setTextColor(color);
	}
	
	/**
	 * 设置EditText的文字大小
	 */
	public void setEditValueTextSize(int unit, int size){
		metValue.setTextSize(unit, size);
	}
	
	/**
	 * 设置EditText的文字的颜色值
	 */
	public void setEditValueTextColor(int color){
		metValue.setTextColor(color);
	}
	
	/**
	 * 设定可编辑
	 */
	public void setEditable(boolean isEditable){
		if(isEditable){
			// Text is copied only when the mode actually changes, so a repeated call keeps current
			// edits; e.g. with "abc" in the TextView, setEditable(true) shows "abc" in the
			// EditText.
			if(metValue.getVisibility() != View.VISIBLE){
				metValue.setText(mtvValue.getText());
				metValue.setVisibility(View.VISIBLE);
				mtvValue.setVisibility(View.GONE);
			}
		}
		else{
			if(mtvValue.getVisibility() != View.VISIBLE){
				// toString copies the EditText's text as plain characters, without any spans.
				mtvValue.setText(metValue.getText().toString());
				mtvValue.setVisibility(View.VISIBLE);
				metValue.setVisibility(View.GONE);
			}
		}
	}
	
	protected Resources mRes;
	
	protected EditText metValue;
	
	protected ImageView mivArrow;
	
	protected TextView mtvValue;
	
	protected ImageView mivIcon;
	
	protected TextView mtvLabel;
}
