/*
 * Tab selection handler: the activity's pager moves to the chosen index first, then loadTab runs
 * for that same index.
 */
package com.valdania.utilities.activity;

import com.valdania.utilities.view.TabWidget;

class MyCloudTabListener implements TabWidget.OnTabSelectedListener
{
	final MyCloudRisAndLisActivity activity;
	MyCloudTabListener(MyCloudRisAndLisActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	
	@Override
	public void onTabSelected(TabWidget tabHolder, int index)
	{
		activity.viewPager.setCurrentItem(index);
		activity.loadTab(index);
	}
}
