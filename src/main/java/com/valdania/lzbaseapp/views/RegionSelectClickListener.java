/*
 * On click, casts the clicked view to BaseListVIewItem and passes its Region to the owning view's
 * selectRightRegion, so it only suits such items.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

import com.valdania.dap.metadata.Region;

class RegionSelectClickListener implements View.OnClickListener {
  final TwoListViewForSelectView selectView;

  RegionSelectClickListener(TwoListViewForSelectView selectView) {
    this.selectView = selectView;
  }

  @Override
  public void onClick(View view) {
    Region region = ((BaseListVIewItem) view).getRegion();
    this.selectView.selectRightRegion(region);
  }
}
