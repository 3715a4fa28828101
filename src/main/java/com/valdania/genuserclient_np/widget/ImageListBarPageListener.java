/*
 * Keeps ImageListBar's dot indicators in step with the pager: on each page selection the previous
 * dot gets the normal background and the new page's dot gets the selected one. Scroll callbacks
 * are ignored.
 */
package com.valdania.genuserclient_np.widget;

import androidx.viewpager.widget.ViewPager;

import com.my.androidlib.utility.ImageUtil;

class ImageListBarPageListener implements ViewPager.OnPageChangeListener {

    final ImageListBar owner;

    ImageListBarPageListener(ImageListBar owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the page that is already current changes nothing.
        if (owner.currentIndex != position) {
            // A negative currentIndex means no dot has been marked yet, so there is nothing to
            // reset.
            if (owner.currentIndex >= 0) {
                ImageUtil.setBackground(owner.normalDot, owner.dotViews.get(owner.currentIndex));
            }
            owner.currentIndex = position;
            if (owner.currentIndex >= 0) {
                ImageUtil.setBackground(owner.selectedDot, owner.dotViews.get(owner.currentIndex));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

}
