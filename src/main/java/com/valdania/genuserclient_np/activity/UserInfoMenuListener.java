/*
 * Action-sheet item handler that calls UserInfoActivity.pickImage for any item index it receives.
 */
package com.valdania.genuserclient_np.activity;

import com.valdania.lzbaseapp.views.ActionSheetDialog;

class UserInfoMenuListener implements ActionSheetDialog.OnSheetItemClickListener {
    UserInfoActivity activity;

    UserInfoMenuListener(UserInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        activity.pickImage();
    }
}
