/*
 * Action-sheet item handler that calls UserInfoActivity.captureImage when camera permission is
 * already granted. Otherwise it only requests the permission with request code 12, and this tap
 * doesn't capture anything; the answer comes back through the activity's permission callback.
 */
package com.valdania.genuserclient_np.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valdania.lzbaseapp.views.ActionSheetDialog;

class UserInfoCameraPermissionListener implements ActionSheetDialog.OnSheetItemClickListener {
    UserInfoActivity activity;

    UserInfoCameraPermissionListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 12);
        } else {
            activity.captureImage();
        }
    }
}
