/*
 * HashMap of RequestBuffer entries by key that also counts the entries whose wait view is visible,
 * kept current by the put and remove overrides.
 */
package com.my.androidlib.net;

import java.util.HashMap;

/**
 * 请求缓存区表<br>
 * 补充记录状态：显示等待对话框的请求数
 * 
 *
 */
public class RequestBufferTable extends HashMap<String, RequestBuffer> {
	/**
	 * Changed only in the put and remove overrides below.
	 */
	private int showWaitViewCount;

	/**
	 * 获取显示等待等待对话框的请求数
	 * 
	 * @return int
	 */
	public int getShowWaitViewCount() {
		return this.showWaitViewCount;
	}

	@Override
	public RequestBuffer put(String key, RequestBuffer value) {
		// Replacing a key first takes back the old entry's share of the count and then adds the
		// new one's. For example, replacing a visible entry with a hidden one lowers the count by
		// one.
		RequestBuffer oldRequestBuffer = super.put(key, value);
		if (null != oldRequestBuffer) {
			if (oldRequestBuffer.isWaitViewVisible()) {
				this.showWaitViewCount--;
			}
		}
		if (value.isWaitViewVisible()) {
			this.showWaitViewCount++;
		}
		return oldRequestBuffer;
	}

	@Override
	public RequestBuffer remove(Object key) {
		RequestBuffer oldRequestBuffer = super.remove(key);
		if (null != oldRequestBuffer) {
			if (oldRequestBuffer.isWaitViewVisible()) {
				this.showWaitViewCount--;
			}
		}
		return oldRequestBuffer;
	}
}
