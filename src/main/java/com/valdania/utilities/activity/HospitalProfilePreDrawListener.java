/*
 * Decides once, before the intro text is drawn, whether the unfold control should show. The first
 * onPreDraw reads the text layout, checks its last line for ellipsis and its line count, and sets
 * unfoldContainer visible or invisible. Later calls let drawing proceed.
 */
package com.valdania.utilities.activity;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

class HospitalProfilePreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
	final HospitalProfileActivity activity;
	private boolean dateLoaded;
	
	HospitalProfilePreDrawListener(HospitalProfileActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	
	@Override
	public boolean onPreDraw()
	{
		if(!dateLoaded)
		{
			// The flag is set before the checks, so a null or empty layout on the first pass is
			// never retried.
			dateLoaded = true;
			Layout layout = activity.introText.getLayout();
			// Returning false cancels this draw pass.
			if(layout == null)
				return false;
			int lineCount = layout.getLineCount();
			if(lineCount <= 0)
				return false;
			int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
			/* show the unfold button when the text is ellipsized
			 * or longer than 3 lines */
			if(ellipsisCount > 0 || lineCount > 3)
				activity.unfoldContainer.setVisibility(View.VISIBLE);
			else
				activity.unfoldContainer.setVisibility(View.INVISIBLE);
			return false;
		}
		return true;
	}
}
