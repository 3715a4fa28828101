/*
 * Shows a paged banner of image views, with a row of dot indicators that marks the current page.
 * Construction adds a ViewPager as the first child and reads the dot drawables and scroll interval
 * from attributes. A set-up method then builds one black BarImageView page per image and one dot
 * per page, gives the pages to a pager adapter and highlights the dot at currentIndex. setBitmap
 * later fills a page by position, and AutoScrollTask steps the pager on from currentIndex. The
 * set-up methods differ in dot placement and in which listeners they install.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.valdania.dap.metadata.AdsImageData;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.adapter.GeneralPagerAdapter_v4;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.utility.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 小图view
 *
 */
public class ImageListBar extends RelativeLayout {
	ArrayList<AdsImageData> adsImages;
	Drawable selectedDrawable;
	Drawable indexDrawable;
	/**可点击跳转页*/
	private ViewPager pager;
	private Handler handler;
	/**
	 * Milliseconds between automatic page changes: 6000 unless ilb_loop_time_interval sets it. It
	 * stays 0 with the one-argument constructor, which reads no attributes.
	 */
	private int intervalMillis;
	private AutoScrollTask autoScrollTask;
	/**
	 * Holds one page view per image and is rebuilt by each set-up call. It is null until the first
	 * call, which setBitmap checks for.
	 */
	private List<View> itemViews;
	/**每个点完成类*/
	List<View> dotViews;
	/**
	 * The page whose dot is highlighted; -1 means none, and AutoScrollTask then starts again from
	 * page 0.
	 */
	int currentIndex = -1;

	public void setAdsImageList(ArrayList<AdsImageData> images) {
		adsImages = images;
	}

	public void setBitmap(int position, Bitmap bitmap) {
		// Positions outside the built pages are ignored.
		if (itemViews != null && position >= 0 && position < itemViews.size())
			((BarImageView) itemViews.get(position)).setBitmap(bitmap);
	}

	public void setBitmapAndDots(int position, Bitmap bitmap) {
		if (itemViews != null && position >= 0 && position < itemViews.size()){
			BarImageView view = (BarImageView) itemViews.get(position);
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
					android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
			int height = 40;
			params.height=height;
			view.setBitmap(bitmap);
		}
	}

	@SuppressLint("NewApi")
	public ImageListBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
		readAttributes(context, attrs);
	}

	@SuppressLint("NewApi")
	public void setImageCount(int count, int currentIndex) {
		// A non-positive count leaves the existing pages and dots untouched.
		if (count <= 0)
			return;
		// Drops the dots of an earlier call; the pager, added first in initViews, stays.
		removeViews(1, getChildCount() - 1);
		this.currentIndex = currentIndex;
		Context context=getContext();
		// bottom (10 dp) becomes the first dot's right margin and top (8 dp) its bottom margin;
		// spacing (3 dp) separates the later dots.
		int bottom=ConvertUtil.dip2px(context, 10);
		int top=ConvertUtil.dip2px(context, 8);
		int spacing=ConvertUtil.dip2px(context, 3);
		itemViews = new ArrayList<>();
		dotViews = new ArrayList<>();
		RelativeLayout.LayoutParams rlparams;
		// Dot ids count up from 100, so each later dot can be placed LEFT_OF the dot made just
		// before it, whose id is dotId-1.
		int dotId = 100;
        for (int i = 0; i < count; i++) {
            BarImageView itemView = new BarImageView(context);
            itemView.setBackgroundColor(Color.BLACK);
            itemViews.add(itemView);
            ImageView dotimg = null;
            // A single image gets no dot, so dotViews stays empty and no dot is highlighted.
            if (count > 1) {
            	//初始化指示iamge控件
                dotimg = new ImageView(context);
                //设置id修改
                dotimg.setId(dotId);
                ImageUtil.setBackground(indexDrawable, dotimg);
            }
            //新建一个layoutparams相对布局参数
            rlparams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            //改变点指示器的位置对齐
            if(i == 0) {
            	//参数传递的关键对于点指示器的位置对齐规则而已
                rlparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The first dot is anchored to the bottom-right corner and the rest line up to its
                // left, so the dots are created from right to left.
                rlparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rlparams.bottomMargin = top;
                rlparams.rightMargin = bottom;
            } else {
            	//连续添加的点与点之间的位置关系与规则
                rlparams.addRule(RelativeLayout.LEFT_OF, dotId-1);
                rlparams.addRule(RelativeLayout.ALIGN_TOP, dotId-1);
                rlparams.addRule(RelativeLayout.ALIGN_BOTTOM, dotId-1);
                rlparams.rightMargin = spacing;
            }
            
            if(dotimg != null) {
            	//将创建完成的布局accept下来
                addView(dotimg, rlparams);
                // Each dot is inserted at the front of dotViews, which reverses the creation
                // order. For 3 images, ids 100, 101 and 102 are created right to left and dotViews
                // becomes [102, 101, 100]. Index 0 is then the leftmost dot, matching page 0.
                dotId++;
                //在dotViews这个全局集合中加入控件对象
                dotViews.add(0,dotimg);
            }
        }
		//开始适配viewpager的内容布局
		GeneralPagerAdapter_v4 pagerAdapter = new GeneralPagerAdapter_v4(
				itemViews);
		pagerAdapter.setOnChildClickListener(new ImageListBarImageClickListener(this, context));

		pager.setAdapter(pagerAdapter);
		// Only the dot for currentIndex swaps the index drawable for the selected one. An index
		// outside the dots highlights nothing, and with one image that covers every index.
		if (currentIndex >= 0 && currentIndex < dotViews.size())
			ImageUtil.setBackground(selectedDrawable, dotViews.get(currentIndex));
	}
	
	@SuppressLint("NewApi")
	public void setImageCountDotMid(int count, int currentIndex, int gravity) {
		if (count <= 0)
			return;
		
		// Unlike setImageCount, this clears every child, so the pager is added back first. That
		// keeps it at index 0, drawn beneath the dots.
		removeAllViews();
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		addView(pager,lp);
		this.currentIndex = currentIndex;
		Context context=getContext();
		int bottom=ConvertUtil.dip2px(context, 10); 
		int top=ConvertUtil.dip2px(context, 8); 
		int spacing=ConvertUtil.dip2px(context, 3); 
		itemViews = new ArrayList<>();
		dotViews = new ArrayList<>();
		RelativeLayout.LayoutParams rlparams;
		int dotId = 100;
		for (int i = 0; i < count; i++) {
            BarImageView itemView = new BarImageView(context);
            itemView.setBackgroundColor(Color.BLACK);
            itemViews.add(itemView);
            
            ImageView dotimg = null;
            if (count > 1) {
                dotimg = new ImageView(context);
                dotimg.setId(dotId);
                ImageUtil.setBackground(indexDrawable, dotimg);
            }

            rlparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if(i == 0) { 
                rlparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // gravity must be a RelativeLayout rule verb such as CENTER_HORIZONTAL. It takes
                // the place of ALIGN_PARENT_RIGHT for the first dot, while the 10 dp right margin
                // still applies.
                rlparams.addRule(gravity);
                rlparams.bottomMargin = top; 
                rlparams.rightMargin = bottom;
            } else { 
                rlparams.addRule(RelativeLayout.LEFT_OF, dotId-1);
                rlparams.addRule(RelativeLayout.ALIGN_TOP, dotId-1);
                rlparams.addRule(RelativeLayout.ALIGN_BOTTOM, dotId-1);
                rlparams.rightMargin = spacing;
            }
            
            if(dotimg != null) {
                addView(dotimg, rlparams);
                dotId++;
                dotViews.add(0,dotimg);
            }
        }
        GeneralPagerAdapter_v4 pagerAdapter = new GeneralPagerAdapter_v4(itemViews);
        pagerAdapter.setOnChildClickListener(new ImageListBarImageClickListenerAlt(this, context));
		pager.setAdapter(pagerAdapter);
		if (currentIndex >= 0 && currentIndex < dotViews.size())
        	ImageUtil.setBackground(selectedDrawable, dotViews.get(currentIndex));
    }
		
	
	
	
	
	@SuppressLint("NewApi")
	public void setImageCountEx(int count, int currentIndex) {
		// One image falls back to setImageCount; zero or fewer does nothing.
		if (count == 1){
			setImageCount(count, currentIndex);
		}else if (count > 1) {
			/**删除所有view*/
			removeAllViews();
			// The inflated layout replaces the pager built in initViews. pager now refers to the
			// viewPage view found in it, and a new page listener is attached to that pager.
			LayoutInflater.from(getContext()).inflate(R.layout.view_banner_bottom_dots, this,true);
			/**添加dot布局容器*/
			dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
			pager = (ViewPager) findViewById(R.id.viewPage);
			pager.setOnPageChangeListener(new ImageListBarPageListenerCopy(this));
			this.currentIndex = currentIndex;
			//提供参考view的context对象
			Context context=getContext();
			int top=ConvertUtil.dip2px(context, 2); 
			int spacing=ConvertUtil.dip2px(context, 3); 
			itemViews = new ArrayList<>();
			dotViews = new ArrayList<>();
			RelativeLayout.LayoutParams rlParams;
			int dotId = 100;
			android.widget.RelativeLayout.LayoutParams linearLayoutParams = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			int width = 30;
	        int height = 40;
	        linearLayoutParams.height=height;
	        // The dot container is sized in raw pixels: 30 per dot plus the gaps, and 40 high. For
	        // 4 dots and a 6 px spacing that is 4*30 + 3*6 = 138 px wide, centred at the bottom.
	        linearLayoutParams.width = count * width + (count-1) * spacing;
	        linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        linearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        RelativeLayout layout = new RelativeLayout(context);
	        layout.setLayoutParams(linearLayoutParams);
	        // The dots go into this inner RelativeLayout rather than into the bar, so their
	        // placement rules refer to its edges.
	        dotLayout.addView(layout);
            for (int i = 0; i < count; i++) {
            	BarImageView itemView = new BarImageView(context);
                itemView.setBackgroundColor(Color.BLACK);
                itemViews.add(itemView);
                ImageView dotimg = null;
                if (count > 1) {
                	//初始化指示iamge控件
                    dotimg = new ImageView(context);
                    //设置id修改
                    dotimg.setId(dotId);
                    //图片来源
                    ImageUtil.setBackground(indexDrawable, dotimg);
                }
                //新建一个layoutparams相对布局参数
                rlParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                //改变点指示器的位置对齐
                if(i == 0) {
                	//参数传递的关键对于点指示器的位置对齐规则而已(最下方靠右开始右对齐)
                    rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rlParams.bottomMargin = top;
                    // Here the first dot sits 2 dp above the bottom and 3 dp from the right,
                    // instead of 8 dp and 10 dp.
                    rlParams.rightMargin = spacing;
                } else {
                	//连续添加的点与点之间的位置关系与规则
                    rlParams.addRule(RelativeLayout.LEFT_OF, dotId-1);
                    rlParams.addRule(RelativeLayout.ALIGN_TOP, dotId-1);
                    rlParams.addRule(RelativeLayout.ALIGN_BOTTOM, dotId-1);
                    rlParams.rightMargin = spacing;
                }
            	 if(dotimg != null) {
                 	//将创建完成的布局accept下来
                     layout.addView(dotimg, rlParams);
                     dotId++;
                     //在dotViews这个全局集合中加入控件对象
                     dotViews.add(0,dotimg);
                 }
        }
			//开始适配viewpager的内容布局
			GeneralPagerAdapter_v4 pagerAdapter = new GeneralPagerAdapter_v4(itemViews);
			pagerAdapter.setOnChildClickListener(new ImageListBarImageClickListenerCopy(this, context));

			pager.setAdapter(pagerAdapter);
			if (currentIndex >= 0 && currentIndex < dotViews.size())
		        	ImageUtil.setBackground(selectedDrawable, dotViews.get(currentIndex));
		}

	}

	private void initViews(Context context) {
		autoScrollTask = new AutoScrollTask();
		handler = new Handler();
		currentIndex = -1;
		// The pager is added first so that it is child 0, which setImageCount keeps when it
		// removes the old dots.
		pager = new ViewPager(context);
		android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(pager, lp);
		pager.setOnPageChangeListener(new ImageListBarPageListener(this));
	}

	/**
	 * constructor
	 * @param context
	 * @param attrs
	 */
	public ImageListBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		readAttributes(context, attrs);
	}

	public ImageListBar(Context context) {
		// No attributes are read here, so both dot drawables stay null and intervalMillis stays 0.
		super(context);
		initViews(context);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedarray = context.obtainStyledAttributes(attrs,
				R.styleable.ImageListBar, 0, 0);
		try {
			//设置选中（当前）状态的drawable图片查看
			selectedDrawable = typedarray
					.getDrawable(R.styleable.ImageListBar_ilb_selected_index_image_res);
			//设置未选中状态里面bar上的每一个index选择标志
			indexDrawable = typedarray
					.getDrawable(R.styleable.ImageListBar_ilb_index_image_res);
			//设置视图头图片的切换时间(上下2个图片视图view切换的时间)
			intervalMillis = typedarray.getInteger(
					R.styleable.ImageListBar_ilb_loop_time_interval, 6000);

		} finally {
			// recycle runs in finally, so the TypedArray is returned even if a read throws.
			typedarray.recycle();
		}
	}

	private class AutoScrollTask implements Runnable {
		/**主要实现的handel的runable接口方法*/
		public void run() {
			int idx;
			// Wraps to page 0 after the last dot or when no page is selected: with 3 dots,
			// currentIndex 0, 1, 2 leads to 1, 2, 0. dotViews must already be built by a set-up
			// method.
			if (currentIndex < 0 || currentIndex == dotViews.size() - 1)
				idx = 0;
			else
				idx = currentIndex + 1; 
			// After moving, the task posts itself again, so once started it repeats every
			// intervalMillis until it is removed from the handler.
			pager.setCurrentItem(idx);
			//post一个delay方法---右移动
			handler.postDelayed(autoScrollTask, intervalMillis);
		}
	}
	/**
	 * This is set only by setImageCountEx, from the inflated layout.
	 */
	private LinearLayout dotLayout;
}
