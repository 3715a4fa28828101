/*
 * Keeps ImageListBar's indicator dots in step with the ViewPager. When a new page is selected, the
 * previous page's dot gets indexDrawable and the new page's dot gets selectedDrawable; scroll
 * callbacks do nothing.
 */
package com.valdania.lzbaseapp.views;

import androidx.viewpager.widget.ViewPager;

import com.my.androidlib.utility.ImageUtil;

class ImageListBarPageListener implements ViewPager.OnPageChangeListener {
    final ImageListBar imageListBar;

    ImageListBarPageListener(ImageListBar view) {
        this.imageListBar = view;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        // Reselecting the current page changes nothing. For example, currentIndex 2 and index 3
        // resets dot 2 and highlights dot 3; a negative currentIndex skips the reset.
        if (this.imageListBar.currentIndex != index) {
            if (this.imageListBar.currentIndex >= 0) {
                ImageUtil.setBackground(this.imageListBar.indexDrawable,
                        this.imageListBar.dotViews.get(this.imageListBar.currentIndex));
            }

            this.imageListBar.currentIndex = index;

            if (this.imageListBar.currentIndex >= 0) {
                ImageUtil.setBackground(this.imageListBar.selectedDrawable,
                        this.imageListBar.dotViews.get(this.imageListBar.currentIndex));
            }
        }
    }
}
