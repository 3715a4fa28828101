package com.my.androidlib.net;

/**
 * Carries the data for one progress callback: status, total size, content bytes, and whether this
 * is the last callback.
 */
public class ReceiveProgressCallBackData {
	/**
	 * 指示请求状态
	 */
	private int result;

	/**
	 * 获取请求结果
	 * 
	 * @return int
	 */
	public final int getResult() {
		return this.result;
	}

	/**
	 * 设置请求结果
	 * 
	 * @param result int
	 */
	public final void setResult(int result) {
		this.result = result;
	}

	/**
	 * 指示是否最后一次回调
	 */
	private boolean isLastCallBack = false;

	/**
	 * 获取是否最后一次回调
	 * 
	 * @return boolean
	 */
	public final boolean isLastCallBack() {
		return this.isLastCallBack;
	}

	/**
	 * 设置是否最后一次回调
	 * 
	 * @param isLastCallBack boolean
	 */
	public final void setLastCallBack(boolean isLastCallBack) {
		this.isLastCallBack = isLastCallBack;
	}

	/**
	 * 响应内容总长度
	 */
	private int contentSize;
	/**
	 * 响应内容
	 */
	private byte[] content;

	/**
	 * 获取响应内容总长度
	 * 
	 * @return int
	 */
	public final int getContentSize() {
		return this.contentSize;
	}

	/**
	 * 获取响应内容
	 * 
	 * @return byte[]
	 */
	public final byte[] getContent() {
		return this.content;
	}

	/**
	 * 设置响应内容总长度
	 * 
	 * @param contentSize int
	 */
	public final void setContentSize(int contentSize) {
		this.contentSize = contentSize;
	}

	/**
	 * 设置响应内容
	 * 
	 * @param content byte[]
	 */
	public final void setContent(byte[] content) {
		// The array is stored as given, not copied, so later changes by the caller show up here.
		this.content = content;
	}

}
