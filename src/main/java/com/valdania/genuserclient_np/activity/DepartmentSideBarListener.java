/*
 * Scrolls the department list to the first entry filed under the letter the user touches on the
 * side bar.
 */
package com.valdania.genuserclient_np.activity;

import com.valdania.lzbaseapp.views.SideBar;

class DepartmentSideBarListener implements SideBar.OnTouchingLetterChangedListener{
    DepartmentDisplayActivity activity;

    DepartmentSideBarListener(DepartmentDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = activity.adapter.getPositionForSection(s.charAt(0));
        // A position of -1 means no department is filed under that letter, so the list stays where
        // it is.
        if(position != -1){
            activity.departmentList.setSelection(position);
        }
    }
}
