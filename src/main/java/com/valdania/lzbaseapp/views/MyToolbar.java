/*
 * A title bar that inflates a layout holding a left arrow, left title, middle title, right text
 * and right image, then optionally configures them from XML attributes. Each constructor runs
 * init, which builds the children before reading attributes, so attribute values replace the
 * layout's defaults. All five children share one MyToolbarClickListener built with this toolbar,
 * and the OnChildClickListener from setOnSubViewClickListener is kept in a package-visible field.
 * The int setter overloads take resource ids, while the String and Drawable ones take ready
 * values.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.OnChildClickListener;

public class MyToolbar extends RelativeLayout {
  ImageView leftArrowView;
  TextView titleView;
  TextView midTitleView;
  TextView rightTextView;
  ImageView rightImgView;
  OnChildClickListener childClickListener;
  /**
   * Created by the field initializer, which runs before any constructor body calls init, so it is
   * already set when initViews attaches it.
   */
  private View.OnClickListener clickListener = new MyToolbarClickListener(this);

  public MyToolbar(Context context) {
    super(context);
    // Without an AttributeSet, applyAttributes returns at once and every child keeps its layout
    // settings, including visibility.
    init(null);
  }

  public ImageView getMivRightImg() {
    return rightImgView;
  }

  public TextView getMtvRightText() {
    return rightTextView;
  }

  public void setBackArrorVisible(boolean isBackArrowVisible) {
    if (isBackArrowVisible) {
      leftArrowView.setVisibility(VISIBLE);
    } else {
      leftArrowView.setVisibility(GONE);
    }
  }

  /**
   * Raw pixel values, so the spacing varies with screen density. This also replaces the horizontal
   * padding that initViews set from a dimension resource.
   */
  public void setImgPadding() {
    setPadding(16, 0, 0, 5);
    leftArrowView.setPadding(32, 16, 16, 8);
  }

  public void setLeftArrow(int imgRes) {
    leftArrowView.setImageResource(imgRes);
  }

  public void setLeftTextVisible(boolean isVisible) {
    if (isVisible) {
      this.titleView.setVisibility(VISIBLE);
    } else {
      this.titleView.setVisibility(GONE);
    }
  }

  public void setLeftTitle(String leftTitle) {
    titleView.setText(leftTitle);
  }

  public void setMidTitle(String midTitle) {
    midTitleView.setText(midTitle);
  }

  public void setOnSubViewClickListener(OnChildClickListener onSubViewClickListener) {
    this.childClickListener = onSubViewClickListener;
  }

  public void setRightImg(int rightImg) {
    rightImgView.setImageResource(rightImg);
  }

  public void setRightImgVisible(boolean isVisible) {
    if (isVisible) {
      rightImgView.setVisibility(VISIBLE);
    } else {
      rightImgView.setVisibility(GONE);
    }
  }

  public void setRightText(String strRight) {
    rightTextView.setText(strRight);
  }

  /**
   * Takes a colour resource id and resolves it, as setTitleTextColor does; an already resolved
   * colour int would be looked up as an id.
   */
  public void setRightTextColor(int color) {
    rightTextView.setTextColor(getResources().getColor(color));
  }

  public void setRightTextVisible(boolean isVisible) {
    if (isVisible) {
      this.rightTextView.setVisibility(VISIBLE);
    } else {
      this.rightTextView.setVisibility(GONE);
    }
  }

  public void setTitleTextColor(int titleColor) {
    titleView.setTextColor(getResources().getColor(titleColor));
  }

  public void setTitleTextSize(int titleFontSize) {
    titleView.setTextSize(titleFontSize);
  }

  public void setToolbarBg(int color) {
    setBackgroundResource(color);
  }

  private void init(AttributeSet attrs) {
    initViews();
    applyAttributes(attrs);
  }

  private void applyAttributes(AttributeSet attrs) {
    if (attrs == null) {
      return;
    }
    // The finally block recycles the TypedArray even if reading an attribute throws.
    TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.MyToolbar, 0, 0);
    Drawable backDrawable;
    try {
      backDrawable = a.getDrawable(R.styleable.MyToolbar_mtb_back_arrow);
      // A missing back-arrow attribute keeps the layout's drawable, whereas the titles, right text
      // and right image are hidden when their attribute is missing.
      if (null != backDrawable) {
        leftArrowView.setImageDrawable(backDrawable);
      }
      // Null or empty text hides the view, and the text setters do not show it again; only the
      // left title and right text have visibility setters.
      setTextOrHide(a.getString(R.styleable.MyToolbar_mtb_left_title), titleView);
      setTextOrHide(a.getString(R.styleable.MyToolbar_mtb_mid_title), midTitleView);
      setTextOrHide(a.getString(R.styleable.MyToolbar_mtb_right_text), rightTextView);
      // The arrow stays visible unless the attribute is explicitly false.
      boolean leftArrowVisible = a.getBoolean(R.styleable.MyToolbar_mtb_left_arrow_visible, true);
      leftArrowView.setVisibility(leftArrowVisible ? VISIBLE : GONE);
      backDrawable = a.getDrawable(R.styleable.MyToolbar_mtb_right_img);
      setImageOrHide(backDrawable, rightImgView);
      // 0 is used as the 'not set' value, so a fully transparent colour cannot be applied through
      // these colour attributes.
      int bgColor = a.getColor(R.styleable.MyToolbar_toolbar_background, 0);
      if (bgColor != 0) {
        setBackgroundColor(bgColor);
      }
      int textColor = a.getColor(R.styleable.MyToolbar_text_color, 0);
      if (textColor != 0) {
        titleView.setTextColor(textColor);
        midTitleView.setTextColor(textColor);
        rightTextView.setTextColor(textColor);
      }
      // Read after text_color so that right_text_color, when present, overrides the shared colour
      // on the right text only.
      textColor = a.getColor(R.styleable.MyToolbar_right_text_color, 0);
      if (textColor != 0) {
        rightTextView.setTextColor(textColor);
      }
    } finally {
      a.recycle();
    }
  }

  public void setLeftArrow(Drawable arrowDrawable) {
    leftArrowView.setImageDrawable(arrowDrawable);
  }

  public void setLeftTitle(int leftTitle) {
    titleView.setText(leftTitle);
  }

  public void setMidTitle(int midTitle) {
    midTitleView.setText(midTitle);
  }

  public void setRightImg(Drawable rightDrawable) {
    rightImgView.setImageDrawable(rightDrawable);
  }

  public void setRightText(int strRight) {
    rightTextView.setText(strRight);
  }

  public void setToolbarBg(Drawable bgDrawable) {
    setBackgroundDrawable(bgDrawable);
  }

  public MyToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  private void initViews() {
    int padding = getResources().getDimensionPixelOffset(R.dimen.act_v_margin);
    setPadding(padding, 0, padding, 0);
    SystemServiceUtil.inflate2(R.layout.view_toolbar, getContext(), this);

    this.leftArrowView = (ImageView) findViewById(R.id.iv_leftarrow);
    this.titleView = (TextView) findViewById(R.id.tv_title);
    this.midTitleView = (TextView) findViewById(R.id.tv_mid_title);
    this.rightTextView = (TextView) findViewById(R.id.tv_right_text);
    this.rightImgView = (ImageView) findViewById(R.id.iv_right);

    // The layout must contain all five ids, since a null entry would fail when its listener is
    // set.
    View[] views = {
        leftArrowView,
        titleView,
        midTitleView,
        rightTextView,
        rightImgView
    };
    for (View view : views) {
      view.setOnClickListener(clickListener);
    }
  }

  public MyToolbar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }

  private void setTextOrHide(String strContent, TextView textView) {
    if (StrUtil.isNull(strContent)) {
      textView.setVisibility(GONE);
    } else {
      textView.setText(strContent);
      textView.setVisibility(VISIBLE);
    }
  }

  private void setImageOrHide(Drawable drawable, ImageView imageView) {
    if (drawable == null) {
      imageView.setVisibility(GONE);
    } else {
      imageView.setImageDrawable(drawable);
      imageView.setVisibility(VISIBLE);
    }
  }
}
