package com.my.androidlib.net;

import android.graphics.Bitmap;

/**
 * Http响应结果对象
 * 
 *
 */
public class HttpResponseResult {
	
	/**
	 * Set when the request failed. HttpResponseParser then reports a network error and ignores the
	 * status code.
	 */
	private Exception happenEx;
	/**
	 * 响应返回内容
	 */
	private String content;
	/**
	 * 响应返回状态码
	 */
	private int responseCode;
	/**
	 * 服务器返回的Cookie信息
	 */
	private String cookie;
	
	private Bitmap bitMap;

	public Bitmap getBitMap() {
		return bitMap;
	}
	
	public void setBitMap(Bitmap bitMap) {
		this.bitMap = bitMap;
	}

	/**
	 * 获取异常
	 * 
	 * @return 指示处理请求时遇到的异常
	 */
	public final Exception getHappenEx() {
		return this.happenEx;
	}
	
	/**
	 * 获取响应内容
	 * 
	 * @return String
	 */
	public final String getContent()
	{
		return this.content;
	}
	
	/**
	 * 获取相应代码
	 * 
	 * @return int
	 */
	public final int getResponseCode() {
		// Stays 0 if it is never set, for example when no response arrived.
		return this.responseCode;
	}
	
	public final String getCookie(){
		return this.cookie;
	}
	
	/**
	 * 设置异常
	 * 
	 * @param happenEx 指示处理请求时遇到的异常信息
	 */
	public final void setHappenEx(Exception happenEx){
		this.happenEx = happenEx;
	}
	
	/**
	 * 设置响应内容
	 * 
	 * @param content 响应内容
	 */
	public final void setContent(String content) {
		this.content = content;
	}
	
	/**
	 * 设置响应状态码
	 * 
	 * @param responseCode 响应状态码
	 */
	public final void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}
	/**
	 * 设置返回的cookie
	 * @param cookie
	 */
	public final void setCookie(String cookie){
		this.cookie=cookie;
	}
}
