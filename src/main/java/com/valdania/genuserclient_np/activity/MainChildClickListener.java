/*
 * Turns bottom-bar child clicks into tab changes on MainActivity. Positions 1 to 4 set selectedTab
 * 0 to 3, and positions 2 and 3 also open the login screen when no session is logged in. Every
 * click then reapplies the stored tab, so an unmatched position just reselects the current one.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import com.valdania.genuserclient_np.SessionManager;
import com.my.androidlib.widget.OnChildClickListener;

class MainChildClickListener implements OnChildClickListener {
	final MainActivity activity;

	MainChildClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view, View childView, int position) {
		if (position == 1) {
			activity.selectedTab = 0;
		} else if (position == 2) {
			activity.selectedTab = 1;
			if (!SessionManager.loggedIn) {
				this.activity.openLogin(10);
			}
		} else if (position == 3) {
			activity.selectedTab = 2;
			if (!SessionManager.loggedIn) {
				this.activity.openLogin(12);
			}
		} else if (position == 4) {
			activity.selectedTab = 3;
		}
		activity.selectTab(activity.selectedTab);
		activity.updateTabSelection();
	}
}
