/*
 * Keeps MyCloudActivity's tab widget in step with its ViewPager. When a page is selected, the
 * matching tab is marked current and that tab's reports are loaded.
 */
package com.valdania.genuserclient_np.activity;

import androidx.viewpager.widget.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
    final MyCloudActivity activity;

    TabPageChangeListener(MyCloudActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int index)
    {
        // Scroll callbacks are ignored; only a settled page selection triggers this work.
        activity.tabWidget.setCurrentTabIndex(index);
        activity.loadReportsForTab(index);
    }
}
