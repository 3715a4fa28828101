/*
 * Handles clicks shared by a MyToolbar's child views and turns the clicked view into a position
 * code for the toolbar's childClickListener. The codes are 1 for the left arrow or title, 2 for
 * the middle title, 3 for the right text and 4 for the right image.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

class MyToolbarClickListener implements View.OnClickListener {

	final MyToolbar toolbar;

	MyToolbarClickListener(MyToolbar toolbar) {
		super();
		this.toolbar = toolbar;
	}

	@Override
	public void onClick(View v) {
		// Views are matched by reference. A click on any other view, or with no listener set, does
		// nothing.
		if (v == this.toolbar.leftArrowView || v == this.toolbar.titleView) {
			if (this.toolbar.childClickListener != null) {
				this.toolbar.childClickListener.onClick(this.toolbar, v, 1);
			}
		} else if (v == this.toolbar.midTitleView) {
			if (this.toolbar.childClickListener != null) {
				this.toolbar.childClickListener.onClick(this.toolbar, v, 2);
			}
		} else if (v == this.toolbar.rightTextView) {
			if (this.toolbar.childClickListener != null) {
				this.toolbar.childClickListener.onClick(this.toolbar, v, 3);
			}
		} else if (v == this.toolbar.rightImgView) {
			if (this.toolbar.childClickListener != null) {
				this.toolbar.childClickListener.onClick(this.toolbar, v, 4);
			}
		}
	}
	
	
}
