/*
 * Keeps the tab bar in step with pager swipes. When a page is selected, the tab bar moves to the
 * same index and that tab's content is loaded; scroll progress and state changes are ignored.
 */
package com.valdania.utilities.activity;

import androidx.viewpager.widget.ViewPager;

class MyCloudPageListener implements ViewPager.OnPageChangeListener
{
	final MyCloudRisAndLisActivity activity;
	MyCloudPageListener(MyCloudRisAndLisActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	
	@Override
	public void onPageSelected(int positionId) 
	{
		activity.tabBar.setCurrentTabIndex(positionId);
		activity.loadTab(positionId);
	}

	@Override
	public void onPageScrollStateChanged(int stateId) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}
}
