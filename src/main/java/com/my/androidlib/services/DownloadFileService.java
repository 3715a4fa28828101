/*
 * Runs file downloads on a background pool and reports each outcome as a broadcast. onStartCommand
 * reads a DownloadFileParams extra, then either flags a running download as cancelled or queues a
 * DownloadRunnable. That runnable works out the target file, checks that it lies within the
 * requested directory and hands the transfer to SimpleHttpRequest. FileDownloadProgressListenerImp
 * turns each progress report into a DownloadFileResult broadcast. mCancelMap is shared by the main
 * thread and the pool threads under its own lock, and links cancel requests to downloads by
 * downloadId.
 */
package com.my.androidlib.services;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.my.androidlib.net.SimpleHttpRequest;
import com.my.androidlib.utility.IOUtil;
import com.my.androidlib.utility.StrUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载服务，下载完文件后以广播的形式通知下载结果.<p>
 * 要使用该服务，需要在AndroidManifest.xml文件中注册此服务:<p>
 * <service android:name=".services.DownloadFileService"/>
 *
 */
public class DownloadFileService extends Service {
	private static final String LOG_TAG = DownloadFileService.class.getName();
	private ExecutorService mDownloadThreadPool;
	/**
	 * Maps a downloadId to false while its download is queued or running, and to true once a
	 * cancel is asked for. isCancel treats an absent id as cancelled, and every access locks the
	 * map itself.
	 */
	private HashMap<String, Boolean> mCancelMap;                     //取消下载文件标识

	public static final int RESULT_FAIL_CREATE_LOCAL_PATH = -1;         // 创建本地路径异常
	public static final int RESULT_FAIL_DOWNLOAD_ERR = -2;		        // 下载过程出现错误
	public static final int RESULT_DOWNLOADING = 0;		                // 正在下载...
	public static final int RESULT_OK = 1;			                    // 下载完成...
	public static final int RESULT_CANCEL = 2;			                // 下载被取消...
	public static final String KEY_DOWNLOAD_RESULT = "Download_Result";	// 广播里获取下载结果key
	public static final String KEY_DOWNLOAD_PARAMS = "Download_Params"; // 广播获取传下来的参数

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		// At most six downloads run at once, and further ones wait in the pool's queue.
		mDownloadThreadPool = Executors.newFixedThreadPool(6);
		mCancelMap = new HashMap<String, Boolean>();
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Log.d(LOG_TAG, "下载文件线程正在停止...");
		mDownloadThreadPool.shutdown();
		Log.d(LOG_TAG, "下载文件线程停止");
		super.onDestroy();
	}
	
	/**
	 * Static so code outside the service can send the same broadcast. Nothing is sent when the
	 * params carry no action, so such callers get no reports.
	 */
	public static void sendBroadcase(Context context, DownloadFileParams params,
			DownloadFileResult result) {
		String action = params.getBroadcaseAction();
		if (StrUtil.IsNull(action, 2)) {
			return;
		}

		Intent intent = new Intent(action);
		intent.putExtra(KEY_DOWNLOAD_PARAMS, params);
		intent.putExtra(KEY_DOWNLOAD_RESULT, result);

		if (params.getBroadCastFlag() != DownloadFileParams.BROADCAST_FLAT_LOCALBROADCAST) {
			context.sendBroadcast(intent);
		} else {
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}

	/**
	 * 发送广播
	 */
	private void sendBroadcast(DownloadFileParams params, DownloadFileResult result) {
		sendBroadcase(this, params, result);
	}
	/**
	 * Used for early failures. Dropping the id afterwards means a later cancel with that id is
	 * answered at once.
	 */
	private void sendBroadcast2(DownloadFileParams params, DownloadFileResult result) {
		sendBroadcast(params, result);
		synchronized (mCancelMap) {
			mCancelMap.remove(params.getDownloadId());
		}
	}

	private boolean validateDownloadFileParams(DownloadFileParams params) {
		if (params == null) return false;
		return params.validate();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		if (intent == null) return START_REDELIVER_INTENT;
		DownloadFileParams params = (DownloadFileParams) intent.getParcelableExtra(
					KEY_DOWNLOAD_PARAMS);
		if (!validateDownloadFileParams(params)) return START_REDELIVER_INTENT;
		
		// The service stops once its latest command is done: a cancel at once, a download when
		// it ends, so a finished download is not delivered again.
		if (params.isCancel()) {
			cancelDownload(params);
			stopSelf(startId);
		} else {
			// The id is registered before the task is queued, so a cancel that arrives while the
			// task waits in the pool is caught by its first isCancel check.
			synchronized (mCancelMap) {
				mCancelMap.put(params.getDownloadId(), false);
			}
			final DownloadRunnable download = new DownloadRunnable(params);
			mDownloadThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					download.run();
					stopSelf(startId);
				}
			});
		}
		
		return START_REDELIVER_INTENT;
	}

	private void removeDownloadFromCancelMap(String id) {
		synchronized (mCancelMap) {
			mCancelMap.remove(id);
		}
	}

	//取消下载
	private void cancelDownload(DownloadFileParams downloadFileParams) {
		// Holding the lock makes the check and the flag one step against the pool threads. A known
		// id is only flagged, and its worker reports the cancel. An unknown id gets its
		// RESULT_CANCEL broadcast here, since no task will send one.
		synchronized (mCancelMap) {
			if (mCancelMap.containsKey(downloadFileParams.getDownloadId())) {
				mCancelMap.put(downloadFileParams.getDownloadId(), true);
			} else {
				DownloadFileResult result = new DownloadFileResult();
				result.setResult(RESULT_CANCEL);
				sendBroadcast(downloadFileParams, result);
			}
		}
	}

	private boolean cancelDownload(DownloadFileParams downloadFileParams,
								   DownloadFileResult result) {
		if (isCancel(downloadFileParams.getDownloadId())) {
			result.setResult(RESULT_CANCEL);
			sendBroadcast(downloadFileParams, result);
			return true;
		}
		return false;
	}

	/**
	 * Compares canonical paths. The base gets a trailing separator so a sibling such as /data/ab/x
	 * is not taken as inside /data/a. Any IOException counts as outside.
	 */
	private static boolean isInsideDir(String dir, String path) {
		try {
			String base = new File(dir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Returns true for an absent id or a flagged one, and removes a flagged entry. Example: a
	 * cancel sent while a download is queued gives {id:true}. The task's first check returns true
	 * and clears the entry, and any later check then sees it absent and also returns true.
	 */
	private boolean isCancel(String downloadId) {
		synchronized (mCancelMap) {
			Boolean cancel = mCancelMap.get(downloadId);
			if (cancel == null) return true;
			else if (cancel.booleanValue()) {
				mCancelMap.remove(downloadId);
				return true;
			} else {
				return false;
			}
		}
	}

	private class DownloadRunnable implements Runnable {
		private DownloadFileParams mDownloadParams;

		public DownloadRunnable(DownloadFileParams downloadParams) {
			mDownloadParams = downloadParams;
		}

		@Override
		public void run() {
			DownloadFileResult downloadResult = new DownloadFileResult();
			if (cancelDownload(mDownloadParams, downloadResult)) {
				return;
			}

			String localPath = mDownloadParams.getLocalPath();
			if (localPath == null) localPath = "";
			else localPath = localPath.trim();
			String url = mDownloadParams.getUrl();
			String fileName;
			
			//截取url中指定的文件名
			int index = url.indexOf(";");
			if(index != -1){
				fileName = url.substring(index + 1);
				url = url.substring(0, index);
			}else{
				fileName = IOUtil.getFileNameFromUrl(mDownloadParams.getUrl());
			}
			// An empty or "/" localPath skips directory creation and the containment check, and
			// the name is used as derived.
			if (localPath.length() > 0 && !"/".equals(localPath)) {
				if (!IOUtil.createDirs(localPath)) {
					downloadResult.setResult(
							RESULT_FAIL_CREATE_LOCAL_PATH);
					sendBroadcast2(mDownloadParams, downloadResult);
					return;
				}

				if (!localPath.endsWith("/")) {
					fileName = localPath + "/" + fileName;
				} else {
					fileName = localPath + fileName;
				}

				// Example: localPath /sdcard/dl with the name ../x gives /sdcard/dl/../x, which is
				// /sdcard/x in canonical form. That lies outside the directory, so the result is
				// RESULT_FAIL_CREATE_LOCAL_PATH.
				if (!isInsideDir(localPath, fileName)) {
					downloadResult.setResult(
							RESULT_FAIL_CREATE_LOCAL_PATH);
					sendBroadcast2(mDownloadParams, downloadResult);
					return;
				}
			}
			
			downloadResult.setFileName(fileName);
			SimpleHttpRequest req = new SimpleHttpRequest("http://127.0.0.1");
			req.downloadFile(url, mDownloadParams.getCookie(), fileName, 
					new FileDownloadProgressListenerImp(mDownloadParams, downloadResult));
		}
	}

	private class FileDownloadProgressListenerImp implements
			SimpleHttpRequest.FileDownloadProgressListener {
		private DownloadFileParams mDownloadParams;
		private DownloadFileResult mDownloadResult;

		public FileDownloadProgressListenerImp(
				DownloadFileParams downloadParams,
				DownloadFileResult downloadResult) {
			mDownloadParams = downloadParams;
			mDownloadResult = downloadResult;
		}

		@Override
		public boolean onProgress(String fileName, int totalSize,
				int downloadedSize, int result) {
			mDownloadResult.setDownloadedSize(downloadedSize);
			mDownloadResult.setTotalSize(totalSize);
			// 2: 下载出错, 0: 正在下载, 其它: 下载完成
			if (result == 2) {
				removeDownloadFromCancelMap(mDownloadParams.getDownloadId());
				mDownloadResult.setResult(RESULT_FAIL_DOWNLOAD_ERR);
			} else if (result == 0) {
				// isCancel removes a flagged id and treats an absent one as cancelled. So every
				// in-progress report after a cancel is broadcast as RESULT_CANCEL.
				if (isCancel(mDownloadParams.getDownloadId())) {
					mDownloadResult.setResult(RESULT_CANCEL);
				} else {
					mDownloadResult.setResult(RESULT_DOWNLOADING);
				}
			} else {
				mDownloadResult.setResult(RESULT_OK);
			}

			// The same result object is updated and broadcast on every report, including
			// in-progress ones.
			sendBroadcast(mDownloadParams, mDownloadResult);

			return false;
		}
	}
}
