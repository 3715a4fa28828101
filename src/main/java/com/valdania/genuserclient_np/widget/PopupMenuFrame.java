/*
 * Builds a scrollable popup menu of stacked text items in code. initView puts one RelativeLayout
 * inside the ScrollView and reads the item height, text size and separator style. addMenuItem
 * appends a clickable TextView and, unless it is the last item, a separator below it. Placement
 * depends on the sequential ids handed out by the static nextId counter. A click reports the
 * item's Integer tag, or 0, to the OnChildClickListener. MenuItem is a Parcelable holding a tag,
 * text and color string.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.services.TagObject;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.widget.OnChildClickListener;

public  class PopupMenuFrame extends ScrollView implements OnClickListener {

	private OnChildClickListener itemClickListener;
	private int itemHeight;
	private RelativeLayout container;
	private int splitHeight, splitColor;
	private int itemTextSize;
	/**
	 * Static, so the counter is shared by every PopupMenuFrame in the process and keeps rising
	 * across menus.
	 */
	private static int nextId = 1;

	public PopupMenuFrame(Context context) {
		super(context);
		initView(context);
	}

	public PopupMenuFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PopupMenuFrame(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		container = new RelativeLayout(context);
		// A ScrollView takes a single direct child, so every item and separator goes into this
		// container.
		addView(container);

		Resources res = context.getResources();

		// 设置样式
		setBackgroundResource(R.drawable.popup_bg);
		setVerticalScrollBarEnabled(false);
		// Item height is 40 dp converted to pixels once. It is used for every item's layout
		// height.
		itemHeight = ConvertUtil.dip2px(context, 40.0F);
		itemTextSize = res.getDimensionPixelSize(R.dimen.tz_bottom_menu);
		splitHeight= res.getDimensionPixelSize(R.dimen.vh_split);
		splitColor=res.getColor(R.color.view_bg_menu_split_line);
	}

	public void setOnItemClickListener(OnChildClickListener listener) {
		itemClickListener = listener;
	}

	private TextView createItemView(Object tag, String text, int textColor) {
		// 创建
		TextView tv = new TextView(getContext());
		tv.setId(nextId++);
		tv.setTag(tag);
		tv.setText(text);
        tv.setTextColor(textColor);
        // The size is read with getDimensionPixelSize, so it is applied in pixel units.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);

		// 设置样式
		tv.setClickable(true);
		tv.setBackgroundResource(R.drawable.titlebar_btn_bg);
		tv.setGravity(Gravity.CENTER);

		// 绑定事件
		tv.setOnClickListener(this);
		return tv;
	}

	public TextView addMenuItem(Object tag, String text, int textColor, boolean isLast) {
		// 添加添加子菜单项
		RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, itemHeight);
		// While nextId is still 1 no view has been numbered yet, so the item goes at the top.
		// Otherwise it goes below the view with the last id given out. Example: item id 1,
		// separator id 2 below 1, next item below 2 with id 3.
		if (nextId == 1) {
			p1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		} else {
			p1.addRule(RelativeLayout.BELOW, nextId - 1);
		}
		TextView tv = createItemView(tag, text, textColor);
		container.addView(tv, p1);
		if(!isLast){
			RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, splitHeight);
			// By this point createItemView has taken an id, so nextId - 1 is the item just added.
			p2.addRule(RelativeLayout.BELOW, nextId - 1);
			View splitView = createSplitView();
			container.addView(splitView, p2);
		}
		return tv;
	}

	private View createSplitView() {
		TextView result = new TextView(getContext());
		result.setId(nextId++);
		result.setBackgroundColor(splitColor);
		return result;
	}

	/**
	 * 设置菜单之间的分隔条高度。
	 * @param height 高度（像素）
	 */
	public void setMenuSplitHeight(int height) {
		// splitHeight is read when a separator is added, so this affects only separators added
		// afterward.
		this.splitHeight = height;
	}

	@Override
	public void onClick(View v) {
		if (itemClickListener != null) {
            // An Integer tag becomes the index argument. Any other tag, including null, reports 0.
            if ( v.getTag() instanceof Integer) {
                itemClickListener.onClick(this, v, (Integer)v.getTag());
            } else {
                itemClickListener.onClick(this, v, 0);
            }
		}
	}
	/**
	 * 对应菜单项
	 */
	public static class MenuItem implements Parcelable {

		private TagObject tag;
		private String text;
		private String color;
		/**
		 * Reads the tag, text and color in the same order writeToParcel writes them. Changing
		 * either method alone breaks round trips.
		 */
		final MenuItem readFromParcel(Parcel in) {
			tag = in.readParcelable(TagObject.class.getClassLoader());
			text = in.readString();
			color = in.readString();
			return this;
		}
		public final String getColor() {
			return color;
		}
		public final  TagObject getTag() {
			return tag;
		}
		public final String getText() {
			return text;
		}
		public final void setColor(String color) {
			this.color = color;
		}
		public final void setTag(TagObject tag) {
			this.tag = tag;
		}
		public final void setText(String text) {
			this.text = text;
		}
		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(tag, flags);
			dest.writeString(text);
			dest.writeString(color);
		}
		/**
		 * The CREATOR is the object Android uses to rebuild MenuItem from a Parcel.
		 */
		public static final Parcelable.Creator<MenuItem>  CREATOR=new MenuItemCreator();
	}

}
