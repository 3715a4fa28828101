/*
 * Builds a toolbar entirely in code: a navigation image pinned left and centred vertically, and a
 * white title placed to its right. Constructors that receive an AttributeSet then let the
 * CustomToolbar styleable override the title colour, text, icon and the visibility of each view.
 * Because applyAttributes writes into both child views, every such constructor calls initViews
 * first. The setters change the icon or title later, and one click listener serves both the icon
 * and the title.
 */
package com.valdania.genuserclient_np.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.StrUtil;

/**
 * 一个自定义的Toolbar实现，提供了基本的导航图标和标题。
 * 
 *
 */
public class CustomToolbar extends RelativeLayout {

  private ImageView navIconView;
  
  private TextView titleView;

  public CustomToolbar(Context context) {
    super(context);

    initViews(context);
  }
  
  /**
   * The four-argument RelativeLayout constructor exists only from API 21, hence the lint
   * suppression; callers on older platforms must use one of the other constructors.
   */
  @SuppressLint("NewApi")
  public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    initViews(context);
    applyAttributes(context, attrs);
  }

  public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initViews(context);
    applyAttributes(context, attrs);
  }

  public CustomToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);

    initViews(context);
    applyAttributes(context, attrs);
  }

  private void initViews(Context context) {
    Resources res = context.getResources();
    
    // 初始化导航图标。
    navIconView = new ImageView(context);
    // The title's RIGHT_OF rule below refers to this id, so the icon has to carry an id before the
    // title is added.
    navIconView.setId(2131296708);
    
    navIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    navIconView.setImageResource(R.mipmap.back_all);
    
    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    params.addRule(RelativeLayout.CENTER_VERTICAL);
    
    addView(navIconView, params);
    
    // 初始化标题。
    titleView = new TextView(context);
    titleView.setId(2131296709);
    // getDimensionPixelSize already returns pixels, so the size is applied as COMPLEX_UNIT_PX to
    // keep it from being scaled a second time.
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.tz_toolbar));
    titleView.setTextColor(Color.WHITE);
  
    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.RIGHT_OF, navIconView.getId());
    params.addRule(RelativeLayout.CENTER_VERTICAL);
  
    addView(titleView, params);
  }

  /**
   * 重新定义导航图标资源。
   */
  public void setNavIcon(int drawableResId) {
    // A resource id of 0 stands for no icon and hides the image with GONE; any other id shows the
    // image again and replaces the picture.
    if (drawableResId == 0) {
      navIconView.setVisibility(GONE);
    } else {
      navIconView.setVisibility(VISIBLE);
      navIconView.setImageResource(drawableResId);
    }
  }
  
  public void setOnNavIconClickListener(OnClickListener onClickListener) {
    navIconView.setOnClickListener(onClickListener);

    // The title gets the same listener, so tapping the title behaves exactly like tapping the
    // icon.
    titleView.setOnClickListener(onClickListener);
  }
  
  public void setTitle(String title) {
    titleView.setText(title);
  }
  
  public void setTitle(int titleId) {
    titleView.setText(titleId);
  }
  
  void applyAttributes(Context context, AttributeSet attrs) {
    // Both default style arguments are 0 here, so the defStyleAttr and defStyleRes passed to the
    // constructors do not take part in this lookup.
    TypedArray a = context.getTheme()
        .obtainStyledAttributes(attrs, com.valdania.genuserclient_np.R.styleable.CustomToolbar, 0, 0);

    try {
      // The reads go by position in the styleable array: index 3 as a colour defaulting to white,
      // 2 as text, 0 as a drawable, and 1 and 4 as flags.
      int color = a.getColor(3, Color.WHITE);
      titleView.setTextColor(color);

      String title = a.getString(2);
      // A missing or empty title leaves the title's current text unchanged.
      if (!StrUtil.isNull(title)) {
        titleView.setText(title);
      }
      
      Drawable navIcon = a.getDrawable(0);
      if (navIcon != null) {
        navIconView.setImageDrawable(navIcon);
      }
            
      // Both flags default to true, so each view stays visible unless the XML turns it off.
      Boolean showNavIcon = a.getBoolean(1, true);
      if (!showNavIcon) {
        navIconView.setVisibility(GONE);
      }
      
      Boolean showTitle = a.getBoolean(4, true);
      if (!showTitle) {
        titleView.setVisibility(GONE);
      }
    } finally {
      // Recycling in finally returns the TypedArray even when a lookup throws; it must not be read
      // after this point.
      a.recycle(); // required
    }
  }
}
