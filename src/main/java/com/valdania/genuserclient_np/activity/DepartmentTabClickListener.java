/*
 * Handles taps on a main-department tab. It moves the highlight from the old tab to the tapped
 * one, stores the new index in curMainDepIndex, and then asks the activity to load that tab's
 * child departments.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;
import android.widget.TextView;

import com.valdania.genuserclient_np.R;

class DepartmentTabClickListener implements View.OnClickListener {
	
	final DepartmentListActivity activity;
	
	DepartmentTabClickListener(DepartmentListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.isIdle()) {
			TextView tv = (TextView) v;
			int tempMainDepIndex = (Integer) tv.getTag();
			// Tapping the tab that is already selected does nothing, so its children are not
			// reloaded.
			if (tempMainDepIndex == activity.curMainDepIndex) {
				return;
			}

			// A negative index means no tab is selected yet. Children without an Integer tag are
			// skipped, and the loop stops at the first tab whose tag matches the old index.
			if (activity.curMainDepIndex >= 0) {
				// reset the background of the previously selected tab
				int childCount = activity.mainListView.getChildCount();
				for (int i = 0; i < childCount; ++i) {
					View vchild = activity.mainListView.getChildAt(i);
					if (vchild != null && vchild instanceof TextView) {
						if (vchild.getTag() == null)
							continue;
						int oldMainDepIndex = ((Integer) vchild.getTag()).intValue();
						if (activity.curMainDepIndex == oldMainDepIndex) {
							vchild.setBackgroundResource(R.color.white_dark);
							break;
						}
					}
				}
				activity.curMainDepIndex = -1;
			}

			activity.curMainDepIndex = tempMainDepIndex;

			tv.setBackgroundResource(R.color.white);
			activity.loadChildDepartments();
		}
	}

}
