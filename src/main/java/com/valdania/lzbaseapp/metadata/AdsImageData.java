/*
 * Carries one advertising-bar image entry (image URL, an int code, jump URL and download id) and
 * flattens it to an Android Parcel. writeToParcel and readFromParcel must agree on field order:
 * url, numCode, jumpUrl, downloadId. AdsImageDataCreator rebuilds an instance by creating an empty
 * object and filling it through readFromParcel.
 */
package com.valdania.lzbaseapp.metadata;

import android.os.Parcel;
import android.os.Parcelable;

//*****************************************************************************
//** 广告栏的图片DTO
//*****************************************************************************
public class AdsImageData implements Parcelable {
	//**********************************
	//* 图片URL
	//**********************************
	private String url;
	/**
	 * Written to the parcel as an int in second place, between url and jumpUrl; it is 0 on a fresh
	 * instance.
	 */
	private int numCode;
	//**********************************
	//* 点击广告后跳转的URL
	//**********************************
	private String jumpUrl;
	//**********************************
	//* 下载ID
	//**********************************
	private String downloadId;

	@Override
	public int describeContents() {
		// No flag bits, since the parcel holds only strings and an int and no file descriptors.
		return 0;
	}

	/**
	 * Reads in the same order writeToParcel writes. It returns this so the creator can return the
	 * filled object directly. Reordering either side shifts every later value into the wrong
	 * field.
	 */
	final AdsImageData readFromParcel(Parcel source) {
		this.setUrl(source.readString());
		this.setNumCode(source.readInt());
		this.setJumpUrl(source.readString());
		this.setDownloadId(source.readString());
		return this;
	}

	public final String getDownloadId() {
		return downloadId;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public final int getNumCode() {
		return numCode;
	}

	public final String getUrl() {
		return url;
	}

	public final void setDownloadId(String downloadId) {
		this.downloadId = downloadId;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public final void setNumCode(int numCode) {
		this.numCode = numCode;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.url);
		dest.writeInt(this.numCode);
		dest.writeString(this.jumpUrl);
		dest.writeString(this.downloadId);
	}

	public static final Creator<AdsImageData> CREATOR = new AdsImageDataCreator();

}
