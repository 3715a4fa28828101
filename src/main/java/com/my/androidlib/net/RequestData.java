/*
 * Base for request payloads. Subclasses build the parameter list, and each instance carries a
 * caller tag, an int type and a timestamp string made at construction from the current time plus a
 * counter shared by all instances.
 */
package com.my.androidlib.net;

import android.annotation.SuppressLint;

import com.my.androidlib.utility.DateTimeUtil;

import java.util.List;

/**
 * 请求数据对象，所有请求数据必须继承此类，并重写 buildRequestData() 方法用于拼凑请求数据
 * 
 *
 */
public abstract class RequestData {
	
	/**
	 * 生成请求报文
	 * 
	 * @return 生成报文（List<{@link NameValuePair}>）
	 */
	public abstract List<NameValuePair> buildRequestData();
	
	/**
	 * 用于标识请求对象
	 */
	private Object tag;
	/**
	 * 获取请求对象标识
	 * 
	 * @return Object
	 */
	public final Object getTag() {
		return this.tag;
	}
	
	/**
	 * 设置请求对象标识
	 * 
	 * @param tag 请求标识
	 */
	public final void setTag(Object tag) {
		this.tag = tag;
	}
	
	/**
	 * 请求类型
	 */
	private int type;
	
	/**
	 * 获取请求类型
	 * 
	 * @return int
	 */
	public final int getType() {
		return this.type;
	}
	
	/**
	 * 设置请求类型
	 * 
	 * @param type int
	 */
	public final void setType(int type) {
		this.type = type;
	}
	
	
	/**
	 * Shared by all instances. It cycles from 1 to 9999 and then restarts at 1, so instances made
	 * in the same second normally get different suffixes.
	 */
	private static int sTimeStampSeed = 0;

	private String timeStamp;
	
	public final String getTimeStamp() {
		return this.timeStamp;
	}
	
	@SuppressLint("DefaultLocale")
	public RequestData() {
		super();
		if (sTimeStampSeed == 9999) {
			sTimeStampSeed = 1;
		} else {
			sTimeStampSeed++;
		}
		// A 14-digit time from the pattern followed by the counter padded to four digits. A
		// counter of 7 adds 0007, giving 18 characters.
		this.timeStamp = String.format("%s%04d", DateTimeUtil.getNowDateTimeStr("yyyyMMddHHmmss"), sTimeStampSeed);
	}

}
