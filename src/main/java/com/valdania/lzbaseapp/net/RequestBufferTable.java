/*
 * Keeps a String-keyed map of RequestBufferEntry in which activeCount equals the number of stored
 * entries whose keepAlive is true, adjusted in put and remove.
 */
package com.valdania.lzbaseapp.net;

import java.util.HashMap;

//******************************************************************************
//** 请求缓冲区表
//******************************************************************************
public class RequestBufferTable extends HashMap<String, RequestBufferEntry> {

	//**********************************
	//* 活动缓冲项数
	//**********************************
	private int activeCount;
	
	public RequestBufferTable() {
		super();
	}

	@Override
	public RequestBufferEntry put(String key, RequestBufferEntry value) {
		// A replaced entry is uncounted first, then the new one is counted, so putting a
		// keep-alive entry over another leaves the count unchanged. value must not be null,
		// because value.isKeepAlive() runs after the map has already stored it.
		RequestBufferEntry preValue = super.put(key, value);
		if (preValue != null && preValue.isKeepAlive()) {
			this.activeCount--;
		}
		if (value.isKeepAlive()) {
			this.activeCount++;
		}
		return preValue;
	}

	@Override
	public RequestBufferEntry remove(Object key) {
		RequestBufferEntry preValue = super.remove(key);
		if (preValue != null && preValue.isKeepAlive()) {
			this.activeCount--;
		}
		return preValue;
	}

	public int getActiveCount() {
		return activeCount;
	}

	/**
	 * Overwrites the counter directly; later put and remove calls adjust from whatever value is
	 * set here.
	 */
	public void setActiveCount(int activeCount) {
		this.activeCount = activeCount;
	}
}
