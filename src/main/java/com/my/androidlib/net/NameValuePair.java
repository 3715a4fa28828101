/*
 * Mutable name/value string pair that can be passed through an Android Parcel. writeToParcel
 * writes name and then value, and the private Parcel constructor used by CREATOR reads them back
 * in that same order.
 */
package com.my.androidlib.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自定义键值对对象<br>
 * 实现{@link Parcelable}以支持序列化传递
 *
 */
public class NameValuePair implements Parcelable {
	
	private String name;
	private String value;

	@Override
	public int describeContents() {
		// The pair holds no file descriptors, so no special content flags are reported.
		return 0;
	}
	
	/**
	 * 获取键
	 * 
	 * @return 请求的键属性
	 */
	public final String getName() {
		return this.name;
	}

	/**
	 * 获取值
	 * 
	 * @return 请求的值属性
	 */
	public final String getValue() {
		return this.value;
	}
	
	/**
	 * 设置请求键值对中的键
	 * 
	 * @param name 指示参数中的键
	 */
	public final void setName(String name) {
		this.name = name;
	}
	
	/**
	 * 设置请求的键值对
	 * 
	 * @param name 请求的键
	 * @param value 数键对应的值
	 */
	public final void setNameValue(String name, String value) {
		setName(name);
		setValue(value);
	}
	
	/**
	 * 设置请求键值对中的值
	 *  
	 * @param value
	 *            String
	 */
	public final void setValue(String value) {
		this.value = value;
	}
	
	public NameValuePair() {
	}
	
	public NameValuePair(String name, String value) {
		super();
		setNameValue(name, value);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the Parcel constructor, name first and then value, or the two
		// fields arrive swapped. Null strings come back as null.
		dest.writeString(this.name);
		dest.writeString(this.value);
	}
	
	/**
	 * Required by the Parcelable contract. The platform uses it to rebuild single instances and
	 * arrays.
	 */
	public static final Parcelable.Creator<NameValuePair> CREATOR = new Parcelable.Creator<NameValuePair>() {

		@Override
		public NameValuePair createFromParcel(Parcel source) {
			return new NameValuePair(source);
		}

		@Override
		public NameValuePair[] newArray(int size) {
			return new NameValuePair[size];
		}
	};
	
	/**
	 * To provide CREATOR.
	 * 
	 * @param source source
	 */
	private NameValuePair(Parcel source) {
		this.name = source.readString();
		this.value = source.readString();
	}

}
