/*
 * Carries one download or cancel request for DownloadFileService, passed in an Intent as a
 * Parcelable or written as JSON text. A caller fills it through the setters, and validate decides
 * whether the service may act on it. The service sends the same object back in its result
 * broadcasts, where broadcaseAction names the Intent action and broadCastFlag picks the channel.
 */
package com.my.androidlib.services;

import android.os.Parcel;
import android.os.Parcelable;

import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

/**
 * DownloadFileService 服务要下载文件的相关信息
 *
 */
public class DownloadFileParams implements Parcelable {
	private String url;					// 文件网址
	private String localPath;			// 文件保存路径
	private String downloadId;			// 给下载文件标识，用于区分不同文件
	private String broadcaseAction;		// 广播的序列，用于区分多个下载完文件响应
	private String cookie;
	private boolean cancel;				// 是否取消下载
	/**
	 * Only compared against BROADCAST_FLAT_LOCALBROADCAST: 1 sends results through
	 * LocalBroadcastManager, and any other value, 0 included, through Context.sendBroadcast.
	 */
	private int broadCastFlag;			// 广播类型

	public final int getBroadCastFlag() {
		return broadCastFlag;
	}

	public final String getBroadcaseAction() {
		return broadcaseAction;
	}

	/**
	 * 要下载文件的标识
	 */
	public final String getDownloadId() {
		return downloadId;
	}

	/**
	 * 要下载文件保存的目录路径
	 */
	public final String getLocalPath() {
		return localPath;
	}
	
	/**
	 * 要下载文件的网址
	 */
	public final String getUrl() {
		return url;
	}
	
	/**
	 * 获取cookies
	 */
	public final String getCookie() {
		return cookie;
	}
	
	public final boolean isCancel() {
		return cancel;
	}

	public final void setBroadCastFlag(int broadCastFlag) {
		this.broadCastFlag = broadCastFlag;
	}

	public final void setBroadcaseAction(String broadcaseAction) {
		this.broadcaseAction = broadcaseAction;
	}

	/**
	 * 设置下载文件标识
	 */
	public final void setDownloadId(String downloadId) {
		this.downloadId = downloadId;
	}

	/**
	 * 设置下载文件保存目录
	 */
	public final void setLocalPath(String localPath) {
		this.localPath = localPath;
	}
	
	/**
	 * 设置要下载文件网址
	 */
	public final void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * 设置cookie
	 */
	public final void setCookie(String cookie){
		this.cookie = cookie;
	}
	
	public final void setCancel(boolean isCancel) {
		this.cancel = isCancel;
	}

	/**
	 * Keys here must match those read in fromJSON, note "broadcastFlag" with a lower-case c.
	 * org.json drops a key whose value is null, so null fields are absent from the text. Returns
	 * null if building the object throws.
	 */
	public String toJSON() {
		try{
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("url", getUrl());
			jsonObj.put("localPath", getLocalPath());
			jsonObj.put("downloadId", getDownloadId());
			jsonObj.put("broadcaseAction", getBroadcaseAction());
			jsonObj.put("cookie", getCookie());
			jsonObj.put("cancel", isCancel());
			jsonObj.put("broadcastFlag", getBroadCastFlag());
			return jsonObj.toString();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Missing keys give "", false or 0, so a round trip through toJSON turns null strings into "".
	 * Text that does not parse resets every field rather than keeping earlier values.
	 */
	public void fromJSON(String jsonStr){
		try{
			JSONObject jsonObj = new JSONObject(jsonStr);
			setUrl(jsonObj.optString("url"));
			setLocalPath(jsonObj.optString("localPath"));
			setDownloadId(jsonObj.optString("downloadId"));
			setBroadcaseAction(jsonObj.optString("broadcaseAction"));
			setCookie(jsonObj.optString("cookie"));
			setCancel(jsonObj.optBoolean("cancel"));
			setBroadCastFlag(jsonObj.optInt("broadcastFlag"));
		}catch (Exception ex) {
			ex.printStackTrace();
			url = localPath = downloadId = broadcaseAction = cookie = null;
			cancel = false;
			broadCastFlag = 0;
		}
	}
	
	/**
	 * A cancel request only names a download, so it needs just downloadId. A download request
	 * needs both url and downloadId, while localPath and broadcaseAction may be empty.
	 */
	public boolean validate() {
		if (cancel) {
			if (!StrUtil.IsNull(downloadId, 2)) {
				return true;
			} else {
				return false;
			}
		}
		
		if (StrUtil.IsNull(url, 2)) {
			return false;
		}
		if (StrUtil.IsNull(downloadId, 2)) {
			return false;
		}
		
		return true;
	}
	
	public static final int BROADCAST_FLAT_LOCALBROADCAST = 1;
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields in a fixed order that createFromParcel reads back one for one, with the
	 * boolean as int 1 or 0. Any new field must be added to both in the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeString(localPath);
		dest.writeString(downloadId);
		dest.writeString(broadcaseAction);
		dest.writeString(cookie);
		dest.writeInt(cancel ? 1 : 0);
		dest.writeInt(broadCastFlag);
	}

	public static final Creator<DownloadFileParams> CREATOR = new Creator<DownloadFileParams>() {
		public DownloadFileParams createFromParcel(Parcel in) {
			DownloadFileParams params = new DownloadFileParams();
			params.setUrl(in.readString());
			params.setLocalPath(in.readString());
			params.setDownloadId(in.readString());
			params.setBroadcaseAction(in.readString());
			params.setCookie(in.readString());
			params.setCancel(in.readInt() != 0);
			params.setBroadCastFlag(in.readInt());
			return params;
		}

		public DownloadFileParams[] newArray(int size) {
			return new DownloadFileParams[size];
		}
	};

}
