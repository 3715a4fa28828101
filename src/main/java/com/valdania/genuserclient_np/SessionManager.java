/*
 * Keeps the session's shared state in static fields and runs two kinds of background work: a
 * thread that deletes old files under the app's external storage folder, and a repeating
 * heartbeat. init creates the preferences and location, resets the request counter, and calls
 * start; stop ends both kinds of work. The heartbeat works as a chain: each HeartbeatTask either
 * reposts itself or sends a request, and HeartbeatListener schedules the next run from the
 * response.
 */
package com.valdania.genuserclient_np;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import app.request.api.HeartRequest;

import com.valdania.dap.metadata.ExamSummary;
import com.valdania.dap.metadata.LocationData;
import com.valdania.dap.metadata.PatientUserInfo;
import com.valdania.dap.net.reqdata.EmptyData;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.config.AccountInfo;
import com.valdania.genuserclient_np.config.UserPrefs;
import com.my.androidlib.net.HttpRequestTask;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.DeleteOldFilesThread;
import com.my.androidlib.utility.StrUtil;

/**
 * Holds process-wide session state in static fields; init must run before userPrefs, location or
 * the heartbeat are used.
 */
public final class SessionManager {
	public static UserPrefs userPrefs;
	public static AccountInfo account;
	/**
	 * The same account, under the names the screens read it by; init points them at account.
	 */
	public static AccountInfo config, settings, flags, dataProbe;
	public static ExamSummary serviceConfig;
	public static PatientUserInfo patientInfo;
	public static String[] weekdayNames;
	public static LocationData location;
	public static final String[] ethnicities = { "汉族", "蒙古族", "维吾尔族", "藏族", "壮族", "彝族", "苗族", "回族", "基诺族", "朝鲜族", "珞巴族", "门巴族",
			"赫哲族", "鄂伦春族", "独龙族", "布依族", "塔塔尔族", "京族", "裕固族", "保安族", "崩龙族", "鄂温克族", "俄罗斯族", "乌孜别克族", "怒族", "塔吉克族", "普米族", "阿昌族",
			"锡伯族", "仡佬族", "毛难族", "撒拉族", "布朗族", "羌族", "仫佬族", "达斡尔族", "土族", "柯尔克孜族", "景颇族", "纳西族", "东乡族", "水族", "拉祜族", "高山族", "畲族",
			"佤族", "傈僳族", "黎族", "傣族", "哈萨克族", "哈尼族", "土家族", "白族", "瑶族", "侗族", "满族", "穿青族", "外国血统", "其他" };

	/**
	 * HeartbeatTask reads loggedIn; while it is false, no heartbeat request goes out.
	 */
	public static boolean online = false;
	public static boolean loggedIn = false;

	public static void init(Context ctx) {
		userPrefs = new UserPrefs(ctx);
		config = settings = flags = dataProbe = account;

		// Starting from 0 makes the first nextRequestId end in 000001.
		sequence = 0;
		weekdayNames = ctx.getResources().getStringArray(R.array.ethnic_names);

		location = new LocationData();

		start(ctx);
	}

	/**
	 * Requests the screens may skip, as the account says (AccountInfo.isBlocked).
	 */
	public static boolean isRequestDisabled() {
		return account.isBlocked();
	}

	/**
	 * Base URL of the app's web pages (costs, my cloud).
	 */
	public static String getWebBaseUrl() {
		return account.getWebUrl();
	}

	private static DeleteOldFilesThread mDelOldFilesThread;

	/**
	 * Both parts are guarded by null checks, so calling start again while they run creates no
	 * second thread or heartbeat chain.
	 */
	public static void start(Context ctx) {
		if (mDelOldFilesThread == null) {
			mDelOldFilesThread = new DeleteOldFilesThread();
			// The folder is the external storage root joined with the package name.
			String path = Environment.getExternalStorageDirectory() + "/" + ctx.getPackageName();
			mDelOldFilesThread.init(path, true, 5 * 60);
			mDelOldFilesThread.start();
		}

		if (heartHandler == null) {
			// Handler() binds to the calling thread's Looper, so start must run on a thread that
			// has one, such as the main thread in onCreate. Heartbeat runs then execute on that
			// thread.
			heartHandler = new Handler();
			scheduleHeartbeat(20 * 60 * 1000L);
		}
	}

	public static void stop(Context ctx) {
		if (mDelOldFilesThread != null) {
			mDelOldFilesThread.end();
			mDelOldFilesThread = null;
			Log.d("INFO", "mDelOldFilesThread end");
		}

		// Removing heartTask cancels the pending run, and clearing heartHandler makes any run that
		// is already queued return at once.
		if (heartHandler != null) {
			if (heartTask != null) {
				heartHandler.removeCallbacks(heartTask);
				heartTask = null;
			}
			heartHandler = null;
			Log.d("INFO", "mHandler End");
		}
	}

	private static int sequence;

	/**
	 * Returns 14 digits of the current time followed by a six-digit counter. The counter runs from
	 * 1 to 999999 and then wraps back to 1; for example, sequence 41 becomes 42 and gives the time
	 * string plus 000042.
	 */
	public static String nextRequestId() {
		if (sequence == 999999) {
			sequence = 1;
		} else {
			++sequence;
		}

		return String.format("%s%06d", DateTimeUtil.getNowDateTimeStr("yyyyMMddHHmmss"), sequence);
	}

	private static Handler heartHandler;

	/**
	 * Requires start to have created heartHandler. Each call replaces heartTask, so stop cancels
	 * only the latest scheduled run.
	 */
	static void scheduleHeartbeat(long delayMillis) {
		heartTask = new HeartbeatTask();
		heartHandler.postDelayed(heartTask, delayMillis);
	}

	private static HeartbeatTask heartTask;

	private static class HeartbeatTask implements Runnable {
		@Override
		public void run() {
			// A run that was already posted when stop cleared the handler ends here without
			// rescheduling, which ends the chain.
			if (heartHandler == null) {
				return;
			}

			// Without a login or a token the task only waits another 20 minutes. Otherwise it
			// sends a type 1 request, and HeartbeatListener schedules the next run from the
			// response.
			if (!loggedIn || StrUtil.isNull(ServerConfig.getToken())) {
				scheduleHeartbeat(20 * 60 * 1000L);
			} else {
				RequestData reqData = new EmptyData();
				reqData.setType(1);
				HeartRequest req = new HeartRequest(heartbeatListener);
				req.execute(reqData);
			}

			Log.d("INFO", "HeartRunnable ...");
		}
	}

	/**
	 * One shared listener serves every heartbeat request.
	 */
	private static HttpRequestTask.OnResponseListener heartbeatListener = new HeartbeatListener();
}
