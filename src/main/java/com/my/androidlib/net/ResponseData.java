/*
 * Pairs the RequestData that was sent with the HttpResponseResult it produced. HttpRequestTask
 * fills both and passes them on to its listener.
 */
package com.my.androidlib.net;

/**
 * 响应数据对象
 * 
 *
 */
public class ResponseData
{
	private RequestData requestData;
	public final RequestData getRequestData()
	{
		return this.requestData;
	}
	public final void setRequestData(RequestData requestData)
	{
		this.requestData = requestData;
	}
	/**
	 * Stays null when the task had no request object to send.
	 */
	private HttpResponseResult responseResult;
	public final HttpResponseResult getResponseResult()
	{
		return this.responseResult;
	}
	public final void setResponseResult(HttpResponseResult responseResult)
	{
		this.responseResult = responseResult;
	}
	
}
