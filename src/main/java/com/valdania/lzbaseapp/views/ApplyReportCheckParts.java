/*
 * Overrides the right-list selection of TwoListViewForSelectView to toggle a region's check state,
 * with a mode that refuses new selections. While prohibitClick is true, tapping a checked region
 * unchecks it and clears the flag, and tapping an unchecked one only shows a toast. Otherwise each
 * tap flips the check.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;

import com.valdania.dap.metadata.Region;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.ToastUtil;

public class ApplyReportCheckParts  extends TwoListViewForSelectView{

    public ApplyReportCheckParts(Context context) {
        super(context);
    }

    public ApplyReportCheckParts(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApplyReportCheckParts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void selectRightRegion(Region region) {
        //设置右侧子级的数据状态，选择或不选择；
        for(int i=0; i<rightRegions.size(); i++){
            // Compares by reference, so only the very same Region object in rightRegions is
            // changed, not an equal copy.
            if(rightRegions.get(i) == region){
                // 判断是否限制单次点击
                if(prohibitClick){
                    // 判断是否已选
                    if(region.isCheck() ){
                        region.setCheck(false);
                        prohibitClick=false;
                    }else{
                        ToastUtil.shortShow(context, R.string.toast_select_check_part_too_much);
                    }
                }else{
                    // 判断是否已选
                    if(region.isCheck() ){
                        region.setCheck(false);
                    }else{
                        region.setCheck(true);
                    }
                }
            }
        }

        // The adapter refresh and the listener call happen even when the tap was refused or the
        // region is not in the list. With prohibitClick true and an unchecked region, for example,
        // the listener still receives it unchanged.
        rightAdapter.notifyDataSetChanged();

        //判断监听是否不为空，如果是则执行onItemClick方法
        if(listener!=null){
            listener.onItemClick(region);
        }

    }

    public void setProhibitClick(boolean prohibitClick) {
        this.prohibitClick = prohibitClick;
    }
}
