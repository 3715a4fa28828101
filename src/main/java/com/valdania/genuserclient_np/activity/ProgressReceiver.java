package com.valdania.genuserclient_np.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.my.androidlib.services.DownloadFileParams;
import com.my.androidlib.services.DownloadFileResult;
import com.my.androidlib.services.DownloadFileService;

import java.io.File;

/**
 * Receives DownloadFileService's broadcasts for DownloadApkActivity: shows the progress, switches
 * to the retry state on failure, and on completion opens the APK for installation and closes with
 * RESULT_OK. Broadcasts of another download id are ignored.
 */
class ProgressReceiver extends BroadcastReceiver {

    final DownloadApkActivity activity;

    ProgressReceiver(DownloadApkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadFileParams params = intent.getParcelableExtra(DownloadFileService.KEY_DOWNLOAD_PARAMS);
        DownloadFileResult result = intent.getParcelableExtra(DownloadFileService.KEY_DOWNLOAD_RESULT);
        if (params == null || result == null || !params.getDownloadId().equals(activity.downloadId)) {
            return;
        }
        switch (result.getResult()) {
            case DownloadFileService.RESULT_DOWNLOADING:
                if (result.getTotalSize() > 0) {
                    int progress = (int) (result.getDownloadedSize() * 100L / result.getTotalSize());
                    activity.progressBar.setProgress(progress);
                    activity.updateProgress(progress);
                }
                break;
            case DownloadFileService.RESULT_OK:
                activity.progressBar.setProgress(100);
                activity.updateProgress(100);
                Intent install = new Intent(Intent.ACTION_VIEW);
                File apk = new File(result.getFileName());
                // From Android 7.0 no file:// address may leave the app: the installer reads the APK
                // through the FileProvider, with leave to read it.
                install.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk)
                        : Uri.fromFile(apk), "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(install);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            case DownloadFileService.RESULT_CANCEL:
                // The cancel button has already closed the dialog.
                break;
            default:
                // 下载失败，显示重试状态
                activity.downloadState = 2;
                activity.progressBar.setVisibility(View.GONE);
                activity.progressText.setVisibility(View.GONE);
                activity.retryButton.setVisibility(View.VISIBLE);
                activity.cancelButton.setVisibility(View.GONE);
                break;
        }
    }
}
