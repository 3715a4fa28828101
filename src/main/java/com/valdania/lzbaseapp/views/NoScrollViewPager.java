/*
 * A ViewPager whose swipe paging can be switched off with setNoScroll. While disabled, both touch
 * entry points return false without calling the superclass, so swipes never move pages, but
 * setCurrentItem still changes pages from code.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/*-
 * 不可以滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {
  private boolean scrollDisabled = false;

  public NoScrollViewPager(Context context) {
    super(context);
  }

  public NoScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public int getCurrentItem() {
    return super.getCurrentItem();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (scrollDisabled) {
      return false;
    } else {
      // An IllegalArgumentException from the superclass touch handling is printed and swallowed,
      // and the event is then reported as not intercepted.
      try {
        return super.onInterceptTouchEvent(ev);
      } catch (IllegalArgumentException ex) {
        ex.printStackTrace();
        return false;
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (scrollDisabled) {
      return false;
    } else {
      // The same guard applies to the touch event itself; false here means the event is not
      // consumed.
      try {
        return super.onTouchEvent(ev);
      } catch (IllegalArgumentException ex) {
        ex.printStackTrace();
        return false;
      }
    }
  }

  @Override
  public void scrollTo(int x, int y) {
    super.scrollTo(x, y);
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {
    super.setCurrentItem(item, smoothScroll);
  }

  /**
   * 是否禁止滑动，false：表示可以滑动 true：则禁止滑动
   *
   * @param scrollDisabled
   */
  public void setNoScroll(boolean scrollDisabled) {
    this.scrollDisabled = scrollDisabled;
  }

  @Override
  public void setCurrentItem(int item) {
    super.setCurrentItem(item);
  }
}
