/*
 * Counterpart of TabPageChangeListener: a tab click moves the ViewPager to that page and loads the
 * tab's reports.
 */
package com.valdania.genuserclient_np.activity;

import com.valdania.genuserclient_np.widget.TabWidget;

class TabSelectListener implements TabWidget.OnTabClickListener
{
    final MyCloudActivity activity;

    TabSelectListener(MyCloudActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTabClick(TabWidget tabWidget, int index)
    {
        activity.viewPager.setCurrentItem(index);
        activity.loadReportsForTab(index);
    }
}
