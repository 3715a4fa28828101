/*
 * Holds the outcome of one download: a result code, byte counts and the saved file name or path.
 * DownloadFileService fills it in and sends it as a Parcelable broadcast extra, and JSON text
 * offers a second form.
 */
package com.my.androidlib.services;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * DownloadFileService 服务下载的文件结果
 *
 */
public class DownloadFileResult implements Parcelable {
	/**
	 * One of the DownloadFileService RESULT_ constants, from -2 for a download error up to 2 for a
	 * cancel.
	 */
	private int result;				// 文件下载结果 见结果变量定义
	/**
	 * Both sizes are ints copied from SimpleHttpRequest's progress callback on every report.
	 */
	private int totalSize;			// 文件总大小
	private int downloadedSize;		// 文件已下载大小
	private String fileName;		//文件名

	public final int getDownloadedSize() {
		return downloadedSize;
	}
	
	public final String getFileName() {
		return fileName;
	}

	public final int getResult() {
		return result;
	}
	
	public final int getTotalSize() {
		return totalSize;
	}

	public final void setDownloadedSize(int downloadedSize) {
		this.downloadedSize = downloadedSize;
	}

	public final void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public final void setResult(int result) {
		this.result = result;
	}

	public final void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public String toJSON() {
		try{
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("result", result);
			jsonObj.put("totalSize", getTotalSize());
			jsonObj.put("downloadedSize", getDownloadedSize());
			jsonObj.put("fileName", getFileName());
			return jsonObj.toString();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Unlike DownloadFileParams.fromJSON, a parse failure here leaves every field as it was.
	 * Missing keys give 0 or "".
	 */
	public void fromJSON(String jsonStr){
		try{
			JSONObject jsonObj = new JSONObject(jsonStr);
			result = jsonObj.optInt("result");
			totalSize = jsonObj.optInt("totalSize");
			downloadedSize = jsonObj.optInt("downloadedSize");
			fileName = jsonObj.optString("fileName");
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The field order must match createFromParcel: three ints, then the name.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(result);
		dest.writeInt(totalSize);
		dest.writeInt(downloadedSize);
		dest.writeString(fileName);
	}

	public static final Creator<DownloadFileResult> CREATOR = new Creator<DownloadFileResult>() {
		public DownloadFileResult createFromParcel(Parcel in) {
			DownloadFileResult result = new DownloadFileResult();
			result.setResult(in.readInt());
			result.setTotalSize(in.readInt());
			result.setDownloadedSize(in.readInt());
			result.setFileName(in.readString());
			return result;
		}

		public DownloadFileResult[] newArray(int size) {
			return new DownloadFileResult[size];
		}
	};

}
