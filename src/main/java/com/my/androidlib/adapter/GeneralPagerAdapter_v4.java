/*
 * Pages through a fixed list of prebuilt views, one per page, and reports a tap on a page to an
 * optional listener with that page's index. instantiateItem adds the view at that position to the
 * pager container and returns the view itself as the page key. That is why isViewFromObject
 * compares by identity, and why destroyItem removes the same list entry.
 */
package com.my.androidlib.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GeneralPagerAdapter_v4 extends PagerAdapter {
    private final static String LOG_TAG = "com.my.androidlib.adapter.GeneralPagerAdapter_v4";

    private List<View> mViewList;


    private OnChildClickListener onChildClickListener;

    public GeneralPagerAdapter_v4(List<View> views) {
        mViewList = views;
    }


    @Override
    public void destroyItem(View container, int position, Object obj) {
        ((ViewGroup) container).removeView(mViewList.get(position));
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }


    @Override
    public Object instantiateItem(View container, int position) {
        View vChild = mViewList.get(position);
        // Each instantiation replaces the view's click listener. The listener field is read at tap
        // time, so a listener set after the pages already exist still receives taps.
        vChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClickListener != null) {
                    onChildClickListener.onImageClick(position);
                }

            }
        });
        ((ViewGroup) container).addView(vChild);
        return vChild;
    }


    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


    public interface OnChildClickListener {
        void onImageClick(int position);

    }

}
