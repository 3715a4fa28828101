/*
 * A row in a user profile screen. It inflates an icon, a title, an optional attached text and a
 * bottom divider, then fills them from the UserProfileItem XML attributes. Each constructor that
 * receives an AttributeSet inflates first and then applies the attributes, because applyAttributes
 * writes into the views found during inflation. The Context-only constructor skips attributes, so
 * its row keeps the layout's own content.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

/**
 * 用户信息item view
 * 
 */
public class UserProfileItem extends FrameLayout {
	private ImageView icon;
	private TextView titleView;
	private TextView attachText;
	private View bottomLine;

	/**
	 * The four-argument FrameLayout constructor exists only from API 21. The lint suppression only
	 * hides that check, so call this constructor only on such devices.
	 */
	@SuppressLint("NewApi")
	public UserProfileItem(Context context, AttributeSet attrs, int defStyle,
			int defStyle2) {
		super(context, attrs, defStyle, defStyle2);
		initViews();
		applyAttributes(context, attrs);
	}

	private void initViews() {
		Context context = getContext();
		SystemServiceUtil.inflate(R.layout.user_profile_item, context, this);
		icon = (ImageView) findViewById(R.id.item_icon);
		titleView = (TextView) findViewById(R.id.item_title);
		attachText = (TextView) findViewById(R.id.item_attach);
		bottomLine = findViewById(R.id.bottom_line);
	}

	public void setAttachText(String attachText) {
		this.attachText.setText(attachText);
	}
	/**
	 * Takes a color resource id, not a color value, and resolves it through
	 * getResources().getColor.
	 */
	public void setmTitleViewColor(int color){
		titleView.setTextColor(getResources().getColor(color));
	}

	public UserProfileItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
		applyAttributes(context, attrs);
	}

	public UserProfileItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		applyAttributes(context, attrs);
	}

	public UserProfileItem(Context context) {
		super(context);
		initViews();
	}

	/**
	 * Reads attributes with no default style attribute or resource (0, 0). A missing icon or title
	 * gives null. attach_visible defaults to false, which means GONE, and bottom_line_visible
	 * defaults to true. A hidden bottom line uses INVISIBLE, so it still takes up its space.
	 */
	private void applyAttributes(Context context, AttributeSet attrs) {
		Resources.Theme theme = context.getTheme();
		TypedArray a = theme.obtainStyledAttributes(attrs,
				R.styleable.UserProfileItem, 0, 0);
		try {
			icon.setImageDrawable(a
					.getDrawable(R.styleable.UserProfileItem_title_icon));
			titleView.setText(a
					.getText(R.styleable.UserProfileItem_title_name));
			boolean attachTextVisible = a.getBoolean(
					R.styleable.UserProfileItem_attach_visible, false);
			attachText.setVisibility(attachTextVisible ? View.VISIBLE
					: View.GONE);
			boolean bottomLineVisible = a.getBoolean(
					R.styleable.UserProfileItem_bottom_line_visible, true);
			bottomLine
					.setVisibility(bottomLineVisible ? View.VISIBLE : View.INVISIBLE);
		} finally {
			// The TypedArray is recycled in finally, so it is released even if one of the setters
			// throws.
			a.recycle();
		}
	}
}
