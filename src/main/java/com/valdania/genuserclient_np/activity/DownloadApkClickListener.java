/*
 * Handles clicks on DownloadApkActivity by branching on its downloadState. The retry button starts
 * or restarts the download; in state 0 it first requests the read permission (request code 1) when
 * that is missing. Any other view closes the activity with RESULT_CANCELED in state 0. In state 1
 * it first asks DownloadFileService to cancel the download by its id.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.my.androidlib.services.DownloadFileParams;
import com.my.androidlib.services.DownloadFileService;

class DownloadApkClickListener implements View.OnClickListener {

    final DownloadApkActivity activity;

    DownloadApkClickListener(DownloadApkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.retryButton) {
            // State 2 starts the download again, and state 0 starts it. Other states do nothing
            // on retry.
            if (activity.downloadState == 2) {
                activity.startDownload();
            } else if (activity.downloadState == 0) {
                // 判断是否有读取sd卡的权限
                if (ContextCompat.checkSelfPermission(DownloadApkClickListener.this.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DownloadApkClickListener.this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                } else {
                    activity.startDownload();
                }
            }
        } else {
            // In state 2, or any value other than 0 or 1, a click on a non-retry view does
            // nothing.
            if (activity.downloadState == 0) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            } else if (activity.downloadState == 1) {
                Intent intent = new Intent(activity, DownloadFileService.class);
                DownloadFileParams params = new DownloadFileParams();
                params.setCancel(true);
                params.setDownloadId(activity.downloadId);
                intent.putExtra("Download_Params", params);
                activity.startService(intent);
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        }
    }
}
