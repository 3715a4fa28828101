package com.my.androidlib.net;

/**
 * 请求缓存对象<br>
 * 包括：时间戳、是否显示请求等待对话框
 * 
 *
 */
public class RequestBuffer {
	/**
	 * 请求时间戳
	 */
	private String requestTimestamp;
	/**
	 * 是否显示请求等待对话框
	 */
	private boolean waitViewVisible;

	/**
	 * 获取请求时间戳
	 * 
	 * @return String
	 */
	public String getRequestTimestamp() {
		return this.requestTimestamp;
	}

	/**
	 * 是否显示请求等待对话框
	 * 
	 * @return true：显示；false：不显示
	 */
	public boolean isWaitViewVisible() {
		return this.waitViewVisible;
	}

	/**
	 * 设置请求时间戳
	 * 
	 * @param requestTimestamp String
	 */
	public void setRequestTimestamp(String requestTimestamp) {
		this.requestTimestamp = requestTimestamp;
	}

	/**
	 * 设置是否显示请求等待对话框
	 * 
	 * @param waitViewVisible boolean；true：显示；false：不显示
	 */
	public void setWaitViewVisible(boolean waitViewVisible) {
		// Set this before the buffer goes into RequestBufferTable. The table counts this flag only
		// in put and remove.
		this.waitViewVisible = waitViewVisible;
	}

	/**
	 * Defaults: null timestamp, wait view hidden.
	 */
	public RequestBuffer() {
		super();
	}

	/**
	 * 构造请求缓存对象
	 * 
	 * @param requestTimestamp String
	 * @param showWaitView boolean
	 */
	public RequestBuffer(String requestTimestamp, boolean showWaitView) {
		super();
		this.requestTimestamp = requestTimestamp;
		this.waitViewVisible = showWaitView;
	}

}
