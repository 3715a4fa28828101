/*
 * Inflates a titled section that holds a grid, a list and a divider line, then works out a cell
 * width of one quarter of the screen width less 32dp. Both attachment lists start empty, and the
 * listener interface declares no methods.
 */
package com.valdania.utilities.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.AttachmentType;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.adapter.MyGridView;
import com.valdania.lzbaseapp.views.ListViewForScrollView;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.ArrayList;

/**
 * 影像信息和影像链接类型见证模块
 */
public class ImageAndUrlItem extends RelativeLayout {
	private MyGridView gridView;

	protected OnItemOrButtonListener listener;

	private TextView title;

	private ListViewForScrollView listView;

	private TextView line;

	private ArrayList<AttachmentType> imageAttachments = new ArrayList<AttachmentType>();
	private ArrayList<AttachmentType> urlAttachments = new ArrayList<AttachmentType>();

	public interface OnItemOrButtonListener {
	}

	public void setOnItemOrButtonListener(OnItemOrButtonListener listener) {
		this.listener = listener;
	}

	public ImageAndUrlItem(Context context) {
		super(context);
		init(context);
	}
	@SuppressLint("NewApi")
	public ImageAndUrlItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ImageAndUrlItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private Context context;
	private int itemWidth;

	/**
	 * The context field must be set before computeItemWidth runs, because that method reads it.
	 */
	public void init(Context context) {
		this.context = context;
		SystemServiceUtil.inflate2(R.layout.view_image_url_item_lz_base,
				context, this);
		title = (TextView) findViewById(R.id.tv_title);
		gridView = (MyGridView) findViewById(R.id.gv);
		listView = (ListViewForScrollView) findViewById(R.id.lv);
		line = (TextView) findViewById(R.id.tv_line);
		computeItemWidth();
	}

	private void computeItemWidth() {
		Point screenWH = new Point();
		SystemServiceUtil.getScreenWH(context, screenWH);
		// The screen width less 32dp is split into four columns. For example, a 1080px screen at
		// density 3 gives (1080 - 96) / 4 = 246px.
		itemWidth = screenWH.x - ConvertUtil.dip2px(context, 32.0F);
		itemWidth = itemWidth / 4;
	}

}
