/*
 * Holds an id and display text and can travel in a Bundle or Intent as a Parcelable: writeToParcel
 * writes both strings and the Parcel constructor reads them back.
 */
package com.my.androidlib.utility;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选项：编号加显示内容（列表对话框、筛选项使用）
 */
public class CheckItem implements Parcelable {

	/**
	 * Parcelable requires this static CREATOR to rebuild single items and arrays when reading from
	 * a Parcel.
	 */
	public static final Creator<CheckItem> CREATOR = new Creator<CheckItem>() {

		@Override
		public CheckItem createFromParcel(Parcel source) {
			return new CheckItem(source);
		}

		@Override
		public CheckItem[] newArray(int size) {
			return new CheckItem[size];
		}
	};

	private String id;
	private String content;

	public CheckItem() {
	}

	protected CheckItem(Parcel in) {
		this.id = in.readString();
		this.content = in.readString();
	}

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// 顺序须与Parcel构造函数读取顺序一致
		dest.writeString(this.id);
		dest.writeString(this.content);
	}
}
