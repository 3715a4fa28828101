/*
 * Action-sheet item handler that does nothing with the tapped index or with the stored activity.
 */
package com.valdania.genuserclient_np.activity;

import com.valdania.lzbaseapp.views.ActionSheetDialog;

class UserInfoPhotoNoOpListener implements ActionSheetDialog.OnSheetItemClickListener {
    UserInfoActivity activity;

    UserInfoPhotoNoOpListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {

    }
}
