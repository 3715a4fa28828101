/*
 * Pairs a name with the letters used to sort it, flattened to an Android Parcel as two strings,
 * name then sortLetters. SortModelCreator builds instances by filling an empty object through
 * readFromParcel, so that method and writeToParcel must keep the same order.
 */
package com.valdania.lzbaseapp.metadata;

import android.os.Parcel;
import android.os.Parcelable;

//*****************************************************************************
//** 可排序的数据Model类 
//*****************************************************************************
public class SortModel implements Parcelable {
	private String name; //名称
	private String sortLetters; //排序用的字母

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns this so the creator can hand back the filled object in one step.
	 */
	final SortModel readFromParcel(Parcel source) {
		this.setName(source.readString());
		this.setSortLetters(source.readString());
		return this;
	}

	public String getName() {
		return name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.sortLetters);
	}

	public static final Creator<SortModel> CREATOR = new SortModelCreator();
}
