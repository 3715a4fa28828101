/*
 * Describes one request buffer entry by a key and a keep-alive flag; RequestBufferTable reads
 * isKeepAlive to keep its count of keep-alive entries.
 */
package com.valdania.lzbaseapp.net;

//******************************************************************************
//** 此类表示请求缓存项属性
//******************************************************************************
public class RequestBufferEntry {

	//**********************************
	//* 缓存键
	//**********************************
	private String key;
	//**********************************
	//* 是否保持活动
	//**********************************
	private boolean keepAlive;

	/**
	 * Leaves key null and keepAlive false, so such an entry is never counted as active.
	 */
	public RequestBufferEntry() {
		super();
	}

	public boolean isKeepAlive() {
		return keepAlive;
	}


	public RequestBufferEntry(String key, boolean keepAlive) {
		super();
		this.key = key;
		this.keepAlive = keepAlive;
	}
	
	
}
