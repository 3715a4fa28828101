/*
 * Dialog-style screen that downloads a file from a URL through the library's DownloadFileService
 * and shows its progress. startDownload builds the download parameters, starts the service and
 * switches the dialog to its progress layout. The service is told to report on
 * DOWNLOAD_ACK_ACTION, which progressReceiver listens for from setupLayout until onDestroy.
 * downloadState, together with the title, content, URL and download id, is saved in
 * onSaveInstanceState and read back in onInitialize to rebuild the matching layout. onInitialize
 * writes to the views that setupLayout looks up.
 */
package com.valdania.genuserclient_np.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.lzbaseapp.activity.NewBaseDialogActivity;
import com.my.androidlib.services.DownloadFileParams;
import com.my.androidlib.services.DownloadFileService;
import com.my.androidlib.utility.IOUtil;
import com.my.androidlib.utility.ToastUtil;

public class DownloadApkActivity extends NewBaseDialogActivity {
  /**
   * Prefixed with the class name, and it must match both the action given to the service and the
   * filter registered in setupLayout.
   */
  final static String DOWNLOAD_ACK_ACTION = DownloadApkActivity.class.getName() + ".ACTION_DOWNLOAD_ACK";
  private TextView titleView;
  ProgressBar progressBar;
  TextView progressText;
  TextView contentView;
  Button retryButton;
  Button cancelButton;
  private String downloadUrl;
  /**
   * Id of the current download, taken fresh from SessionManager on each start and kept across
   * recreation.
   */
  String downloadId;
  /** 下载状态，0 未开始，1 下载中，2 错误重试中，*/
  int downloadState;
  public int attemptCount;

  /**
   * The receiver and the click listener hold this activity so they can reach its package-private
   * views and fields.
   */
  private final BroadcastReceiver progressReceiver = new ProgressReceiver(this);
  private final View.OnClickListener buttonClickListener = new DownloadApkClickListener(this);

  final void startDownload() {
    //下载文件到cache目录下的downloads目录中
    String destPath = IOUtil.getCacheDir(this, getApplication().getPackageName(), "downloads");
    DownloadFileParams downloadReq = new DownloadFileParams();
    //注册监听下载进度的动作
    downloadReq.setBroadcaseAction(DOWNLOAD_ACK_ACTION);
    //设置保存文件的路径
    downloadReq.setLocalPath(destPath);
    //每次下载使用一个新的downloadId
    downloadId = SessionManager.nextRequestId();
    downloadReq.setDownloadId(downloadId);
    //后台下载地址
    downloadReq.setUrl(downloadUrl);

    Intent intent = new Intent(this, DownloadFileService.class);
    intent.putExtra("Download_Params", downloadReq);
    //启动后台服务开始下载
    startService(intent);
    //将窗口设置为显示进度条的状态
    contentView.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
    // The bar and the text are reset to 0, so a retry does not start by showing the previous
    // attempt's percentage.
    progressBar.setProgress(0);
    updateProgress(0);
    progressText.setVisibility(View.VISIBLE);

    retryButton.setVisibility(View.GONE);
    cancelButton.setVisibility(View.VISIBLE);

    // The state is set last, after the layout switch, and case 1 of onInitialize restores this
    // same layout.
    downloadState = 1;
  }

  @Override
  protected void setupLayout() {
    //注册下载进度广播
    IntentFilter filter = new IntentFilter(DOWNLOAD_ACK_ACTION);
    // This registration lasts until onDestroy unregisters it, and the two calls must stay paired
    // or the receiver is left registered.
    registerReceiver(progressReceiver, filter);
    setContentView(R.layout.activity_download_apk);

    titleView = (TextView) findViewById(R.id.tv_title);
    progressBar = (ProgressBar) findViewById(R.id.pb_progress);
    progressText = (TextView) findViewById(R.id.tv_progress);
    contentView = (TextView) findViewById(R.id.tv_content);
    retryButton = (Button) findViewById(R.id.btn_retry_download);
    retryButton.setOnClickListener(buttonClickListener);
    cancelButton = (Button) findViewById(R.id.btn_cancel);
    cancelButton.setOnClickListener(buttonClickListener);
  }

  @Override
  protected void onDestroy() {
    //当activity被关闭时，要注意取消事件注册
    unregisterReceiver(progressReceiver);
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Request code 1 is the storage permission request. An empty grantResults, as with an
    // interrupted request, counts as denied, and only a granted first entry starts the download.
    if (requestCode == 1) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        //如果已经获得权限，则可以开始下载
        startDownload();
      } else {
        //权限不够，下载不能被继续
        ToastUtil.shortShow(this, R.string.storage_permission_denied);
      }
    }

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    //保存现在对话框的状态
    bundle.putString("title", titleView.getText().toString());
    bundle.putString("content", contentView.getText().toString());
    bundle.putInt("state", downloadState);
    bundle.putString("downloadUrl", downloadUrl);
    bundle.putString("downloadID", downloadId);
  }

  /**
   * The download_percentage resource is used as a format, with progress as its only argument.
   */
  void updateProgress(int progress) {
    String format = getResources().getString(R.string.download_percentage);
    progressText.setText(String.format(format, progress));
  }

  @Override
  protected void onInitialize(Bundle savedInstanceState) {
    super.onInitialize(savedInstanceState);
    // A fresh launch takes its arguments from the intent, while a recreated one ignores the intent
    // and uses only the saved bundle.
    if (savedInstanceState == null) {
      //如果没有保存状态，则使用当前启动该Activity的intent传进来的参数
      Intent intent = getIntent();
      downloadUrl = intent.getStringExtra("downloadUrl");
      //设置对话框的标题，内容描述，并将进度条默认隐藏，提示可以开始下载
      if (intent.getIntExtra("title", 0) != 0) {
        titleView.setText(intent.getIntExtra("title", 0));
      }
      contentView.setText(intent.getStringExtra("content"));
      // On a fresh start downloadState keeps its default 0 and the progress views stay hidden
      // until startDownload runs.
      progressBar.setVisibility(View.GONE);
      progressText.setVisibility(View.GONE);
    } else {
      //如果有保存状态参数，则需要读入保存的参数到界面
      downloadUrl = savedInstanceState.getString("downloadUrl");
      titleView.setText(savedInstanceState.getString("title"));
      contentView.setText(savedInstanceState.getString("content"));
      downloadState = savedInstanceState.getInt("state");
      downloadId = savedInstanceState.getString("downloadID");
      // Only states 0, 1 and 2 change visibility; any other saved value leaves the layout as
      // inflated.
      switch (downloadState) {
        case 0: //缺省状态
          progressBar.setVisibility(View.GONE);
          progressText.setVisibility(View.GONE);
          break;
        case 1:
          //下载中状态
          contentView.setVisibility(View.GONE);
          progressBar.setVisibility(View.VISIBLE);
          progressText.setVisibility(View.VISIBLE);

          retryButton.setVisibility(View.GONE);
          cancelButton.setVisibility(View.VISIBLE);
          break;
        case 2:
          //错误状态
          progressBar.setVisibility(View.GONE);
          progressText.setVisibility(View.GONE);

          retryButton.setVisibility(View.VISIBLE);
          cancelButton.setVisibility(View.GONE);
          break;
      }
    }
  }

  @Override
  protected int getDialogViewId() {
    return R.id.toolbar;
  }
}
