/*
 * Runs the startup sequence. Once storage permission is granted and the account is not active, a
 * delayed launchTask is posted. A version-check response (type 1) either opens DownloadApkActivity
 * or moves on to automatic login. Automatic login is a type-3 request whose random value feeds a
 * type-2 login; a successful login fills SessionManager, AppConfig2.unreadCount and the server
 * token, then broadcasts the logged-in action. Outcomes go through finishWithResult:
 * RESULT_CANCELED when a forced update is declined or the download screen returns any other
 * result, and RESULT_OK otherwise.
 */
package com.valdania.genuserclient_np.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.valdania.dap.metadata.ApkUpdateInfo;
import com.valdania.dap.net.reqdata.NameRequestData;
import com.valdania.dap.net.reqdata.SecureLoginRequestData;
import com.valdania.dap.net.reqdata.VersionCheckReqData;
import app.request.api.GetRandomRequest;
import app.request.api.LoginTask;
import app.net.response.RandResponse;
import app.net.response.UserInfoResponse;
import app.net.response.VersionUpdateResponse;
import com.valdania.genuserclient_np.AppStrings;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.genuserclient_np.config.UserPrefs;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.utilities.util.PermissionUtil;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.VersionManagementUtil;

import java.util.concurrent.CountDownLatch;

public class StartActivity extends NewBaseActivity {
	private final Runnable launchTask = new StartCheckTask(this);
	/**
	 * Counted down once a version check ends without opening the download screen; when null,
	 * nothing is signalled.
	 */
	private CountDownLatch latch;
	@Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
	private ApkUpdateInfo updateInfo;
	/**
	 * Set to 1 when no newer version is found and 2 when the version response fails to handle; it
	 * stays 0 while a download is offered.
	 */
	public int updateCheckResult;

	/**
	 * Returns false without sending anything while another request is running or when the stored
	 * user name or password is empty. Callers then finish with RESULT_OK themselves.
	 */
	final boolean tryAutoLogin() {
		if (!isIdle())
			return false;
		UserPrefs prefs = SessionManager.userPrefs;
		String userName = prefs.getUserName();
		String password = prefs.getPassword();
		if (StrUtil.isNull(userName) || StrUtil.isNull(password))
			return false;
		requestConfig();
		return true;
	}

	private void requestConfig() {
		RequestData reqData = new NameRequestData();
		reqData.setType(3);
		this.delegate.startTrackedRequest(new GetRandomRequest(this.delegate), reqData, true);
	}

	/**
	 * Called only after a type-3 response succeeds. The login uses type 2, which onRequestResult
	 * handles in its final branch.
	 */
	private void sendLogin(String randValue) {
		UserPrefs prefs = SessionManager.userPrefs;
		String userName = prefs.getUserName();
		String password = prefs.getPassword();
		SecureLoginRequestData reqData = new SecureLoginRequestData();
		reqData.setUserType(1);
		reqData.setLoginPwd(password);
		reqData.setLoginName(userName);
		reqData.setAppType("");
		reqData.setType(2);
		reqData.setRand(randValue);
		this.delegate.startTrackedRequest(new LoginTask(this.delegate), reqData, true);
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_start);
		// Request code 102 is matched in onRequestPermissionsResult, which posts the same launch
		// task once permission is granted.
		if (PermissionUtil.isPermissionDenied(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
			ActivityCompat.requestPermissions(this, permissions, 102);
		} else if (!SessionManager.account.isActive()) {
			Handler handler = new Handler();
			// Posted only when the account is not active; otherwise nothing is scheduled here.
			handler.postDelayed(launchTask, 1500);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the DownloadApkActivity started by the version check. Cancelling a
		// forced update ends with RESULT_CANCELED, and cancelling an optional one continues to
		// auto-login. Any other result also ends with RESULT_CANCELED.
		if (requestCode == 1) {
			if (resultCode == RESULT_CANCELED) {
				if (updateInfo.isForceUpdate())
					finishWithResult(RESULT_CANCELED);
				else if (!tryAutoLogin())
					finishWithResult(RESULT_OK);
			} else
				finishWithResult(RESULT_CANCELED);
		}
	}



	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 102) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (!SessionManager.account.isActive()) {
					Handler handler = new Handler();
					handler.postDelayed(launchTask, 1500);
				}
			} else {
				Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}


	void finishWithResult(int result) {
		setResult(result);
		finishActivity();
	}

	@Override
	protected void onRequestResult(RequestData reqData, HttpResponseResult result) {
		super.onRequestResult(reqData, result);
		int type = reqData.getType();
		if (type == 1) {
			VersionUpdateResponse updateResp = new VersionUpdateResponse();
			updateResp.setShowToast(false);
			if (!updateResp.handleResponse(this, result))
				this.updateCheckResult = 2;
			else {
				String currentVersion = ((VersionCheckReqData) reqData).getVersion();
				ApkUpdateInfo updateInfo = updateResp.getUpdateInfo();
				this.updateInfo = updateInfo;
				String newVersion = updateInfo.getVersion();
				LogUtil.d("versionUpdate", "result = " + VersionManagementUtil.VersionComparison(currentVersion, newVersion));
				// A negative comparison opens the download screen and returns early, so the latch
				// and auto-login wait for onActivityResult.
				if (VersionManagementUtil.VersionComparison(currentVersion, newVersion) < 0) {
					Intent intent = new Intent(this, DownloadApkActivity.class);
					intent.putExtra("downloadUrl", updateInfo.getUpdateUrl());
					intent.putExtra("title", R.string.version_update);
					intent.putExtra("content", updateInfo.getContent());
					this.startActivityForResult(intent, 1);
					return;
				} else
					updateCheckResult = 1;
			}
			if (latch != null) {
				latch.countDown();
			}
			if (!tryAutoLogin())
				finishWithResult(RESULT_OK);
		} else if (type == 3) {
			RandResponse randResp = new RandResponse();
			// On a failed random-value response no login is sent and the activity is not finished
			// here.
			if (randResp.handleResponse(this, result))
				sendLogin(randResp.getRand());
		} else {
			UserInfoResponse loginResp = new UserInfoResponse();
			loginResp.setShowToast(false);
			if (loginResp.handleResponse(this, result)) {
				AppConfig2.unreadCount = loginResp.getNoReadCount();
				SessionManager.patientInfo = loginResp.getUserInfo();
				ServerConfig.setToken(loginResp.getTokenId());
				SessionManager.loggedIn = true;
				Intent intent = new Intent(AppStrings.loginedKey);
				sendBroadcast(intent);
			}
			// Runs whether or not the login succeeded, so a failed auto-login still lets startup
			// end with RESULT_OK.
			finishWithResult(RESULT_OK);
		}
	}
}
