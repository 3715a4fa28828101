/*
 * Checks an HttpResponseResult for failure and, when asked, shows a short toast that describes it.
 * The constructor resolves two string resources up front. handle runs preHandle, which treats a
 * recorded exception as a network error and any status other than 200 as a server error. handle
 * returns true only when neither applies, and it does not read the response content.
 */
package com.my.androidlib.net;

import android.content.Context;
import android.content.res.Resources;

import com.my.androidlib.utility.ToastUtil;

/**
 * Http响应解析器。
 *
 */
public class HttpResponseParser {

	private String strForNetError;
	private String strForServerRespError;
	private boolean toastErr;
	private HttpResponseResult respResult;
	private Context context;

	/**
	 * 构造一个响应解析器对象 
	 * 
	 * @param context 上下文
	 * @param respResult 响应结果
	 * @param strResForNetError 字符串资源值，指示网络异常
	 * @param strResForServerRespError 字符串资源值，指示服务器响应异常
	 * @param toastErr 是否以提示方式显示异常（true：是；false：否）
	 */
	public HttpResponseParser(Context context, HttpResponseResult respResult, int strResForNetError,
			int strResForServerRespError, boolean toastErr) {
		Resources res = context.getResources();
		this.context = context;
		this.respResult = respResult;
		// Both strings are resolved once here, so the Context must be usable at construction. The
		// server-error string is later used as a format pattern that receives the status code.
		this.strForNetError = res.getString(strResForNetError);
		this.strForServerRespError = res.getString(strResForServerRespError);
		this.toastErr = toastErr;
	}

	/**
	 * 预处理
	 * 
	 * @return 已处理返回false；否则返回true。
	 */
	private boolean preHandle() {
		boolean nextStep = true;
		Exception happenEx = null;
		int statusCode = 0;
		happenEx = this.respResult.getHappenEx();
		// An exception takes precedence, so the status code is not examined. The stack trace is
		// printed whether or not a toast is shown.
		if (null != happenEx) {// 网络访问出错
			if (this.toastErr) {
				ToastUtil.shortShow(this.context, this.strForNetError);
			}
			happenEx.printStackTrace();
			nextStep = false;
		} else { // 获取响应状态码
			statusCode = this.respResult.getResponseCode();
			// Only exactly 200 passes, so 201 or 204 also count as failures. For example, 404 with
			// a pattern containing %d gives a message with 404 in it.
			if (statusCode != 200) {// 响应异常
				if (this.toastErr) {
					String msg = String.format(this.strForServerRespError, this.respResult.getResponseCode());
					ToastUtil.shortShow(this.context, msg);
				}
				nextStep = false;
			}
		}
		return nextStep;
	}

	/**
	 * 处理请求响应
	 * 
	 * @return 解析成功返回true；否则返回false
	 */
	public boolean handle() {
		boolean success = true;
		boolean nextStep = preHandle();
		if (!nextStep) {
			success = false;
		}
		return success;
	}
	
}
