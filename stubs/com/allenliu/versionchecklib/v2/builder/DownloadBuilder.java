/*
 * Unlike the library, which opens the system installer once the APK is downloaded, this stub never
 * installs anything. When the download ends, it only marks the notification as done or failed and
 * shows a toast with the outcome.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.OnCancelListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which cannot be had here: one
 * APK update. excuteMission asks the user first (unless silent), then downloads the APK over HTTP
 * into the download folder, showing the progress in a dialog (with a cancel button) and/or a
 * notification. Cancelling stops the download, deletes the part file and tells the
 * OnCancelListener.
 */
public class DownloadBuilder {
    private static final String CHANNEL_ID = "version_update";
    private static final int NOTIFICATION_ID = 1001;

    private final UIData uiData;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean silentDownload;
    private boolean forceRedownload;
    private boolean showDownloadingDialog = true;
    private boolean showNotification = true;
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();
    private OnCancelListener onCancelListener;
    private String downloadAPKPath;

    private volatile boolean cancelled;
    private ProgressDialog progressDialog;
    private NotificationManager notificationManager;
    private Notification.Builder notification;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
        return this;
    }

    /**
     * With false, an APK already in the download folder is kept and not downloaded again.
     */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public void excuteMission(final Context context) {
        if (silentDownload) {
            download(context);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel();
                    }
                })
                .show();
    }

    private void download(final Context context) {
        final File file = new File(downloadAPKPath, apkName(context));
        // With force-redownload off, the library installs an APK it finds already downloaded. This
        // stub instead returns at once, so nothing is shown, installed or reported to the cancel
        // listener.
        if (file.exists() && !forceRedownload) {
            return;
        }
        cancelled = false;
        showProgress(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                HttpURLConnection conn = null;
                try {
                    file.getParentFile().mkdirs();
                    conn = (HttpURLConnection) new URL(uiData.downloadUrl).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        long total = conn.getContentLengthLong();
                        InputStream in = conn.getInputStream();
                        OutputStream out = new FileOutputStream(file);
                        byte[] buf = new byte[8192];
                        long read = 0;
                        int shown = 0;
                        int len;
                        while (!cancelled && (len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            read += len;
                            final int percent = total > 0 ? (int) (read * 100 / total) : 0;
                            if (percent != shown) {
                                shown = percent;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateProgress(percent);
                                    }
                                });
                            }
                        }
                        out.close();
                        in.close();
                        done = !cancelled;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                if (!done) {
                    file.delete();
                }
                final boolean ok = done;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finished(context, ok);
                    }
                });
            }
        }).start();
    }

    /**
     * The name the server gives the APK, else the app's package name.
     */
    private String apkName(Context context) {
        String name = Uri.parse(uiData.downloadUrl).getLastPathSegment();
        return name != null && name.endsWith(".apk") ? name : context.getPackageName() + ".apk";
    }

    private void showProgress(Context context) {
        if (showDownloadingDialog) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle(uiData.title);
            progressDialog.setMessage("正在下载");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancel();
                }
            });
            progressDialog.show();
        }
        if (showNotification) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
                notification = new Notification.Builder(context, CHANNEL_ID);
            } else {
                notification = new Notification.Builder(context);
            }
            notification.setSmallIcon(notificationBuilder.icon)
                    .setTicker(notificationBuilder.ticker)
                    .setContentTitle(notificationBuilder.contentTitle)
                    .setContentText(notificationBuilder.contentText)
                    .setOngoing(true)
                    .setProgress(100, 0, false);
            notificationManager.notify(NOTIFICATION_ID, notification.build());
        }
    }

    private void updateProgress(int percent) {
        if (cancelled) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.setProgress(percent);
        }
        if (notification != null) {
            notification.setProgress(100, percent, false);
            notificationManager.notify(NOTIFICATION_ID, notification.build());
        }
    }

    private void finished(Context context, boolean ok) {
        if (cancelled) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (notification != null) {
            notification.setOngoing(false)
                    .setProgress(0, 0, false)
                    .setContentText(ok ? "下载完成" : "下载失败");
            if (notificationBuilder.ringtone) {
                notification.setDefaults(Notification.DEFAULT_SOUND);
            }
            notificationManager.notify(NOTIFICATION_ID, notification.build());
            notification = null;
        }
        Toast.makeText(context, ok ? "下载完成" : "下载失败", Toast.LENGTH_SHORT).show();
    }

    private void cancel() {
        cancelled = true;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (notification != null) {
            notificationManager.cancel(NOTIFICATION_ID);
            notification = null;
        }
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }
}
