/*
 * AsyncTask that sends one RequestData on a background thread and hands the result to a listener
 * on the UI thread. doInBackground wraps the first parameter in a ResponseData and calls
 * postRequestToServer, which takes a request object from a subclass hook and picks GET or POST
 * from the restful and doPost flags. onPostExecute then passes the request data and its
 * HttpResponseResult to the OnResponseListener. Subclasses supply the request objects and, if
 * needed, a cookie.
 */
package com.my.androidlib.net;

import android.os.AsyncTask;

import com.my.androidlib.net.newobj.NewSimpleHttpRequest;

/**
 * 请求服务器任务对象（耗时任务，须另开线程）<br>
 * 获取数据： 重写getRequest(), 将参数应用于请求对象（所有请求）；<br>
 * 或者        重写getRequest(RequestData requestData)，将参数应用于请求对象（针对个别请求）。
 * 
 *
 */
public abstract class HttpRequestTask extends AsyncTask<RequestData, Void, ResponseData> {

	public interface OnResponseListener {
		/**
		 * 处理服务器返回数据
		 * 
		 * @param requestData 请求服务器的数据
		 * @param responseResult 服务器返回的数据
		 */
		void onResponse(RequestData requestData, HttpResponseResult responseResult);
	}

	private OnResponseListener onRespListener;
	protected boolean restful = false;
	/**
	 * Set by every constructor and true unless the three-argument constructor passes false.
	 */
	protected boolean doPost;
	
	/**
	 * 是否使用REST风格请求
	 * 
	 * @return boolean
	 */
	public boolean isRestful() {
		return restful;
	}
	
	/**
	 * 发送请求，获取请求置响应值
	 * 
	 * @param requestData 请求数据
	 * @param responseData 响应数据
	 */
	protected final void postRequestToServer(RequestData requestData, ResponseData responseData) {
		NewSimpleHttpRequest request = null;
		// Only a REST GET uses the per-request hook and passes null parameters, so any request
		// detail has to be applied inside getRequest(requestData). When doPost is true, restful is
		// ignored and the else branch runs.
		if (isRestful() && !this.doPost) {
			request = getRequest(requestData);
			// If the hook returns null, as both defaults do, nothing is sent and the response
			// result stays null.
			if (request != null) {
				responseData.setResponseResult(request.get(null, getCookie()));
			}
		} else {
			request = getRequest();
			if (request != null) {
				if (this.doPost) {
					responseData.setResponseResult(request.post(null == requestData ? null : requestData.buildRequestData(), getCookie()));
				} else {
					responseData.setResponseResult(request.get(null == requestData ? null : requestData.buildRequestData(), getCookie()));
				}
			}
		}
	}

	/**
	 * 设置服务器返回数据处理监听器
	 * 
	 * @param listener OnResponseListener
	 */
	public final void setOnRespListener(OnResponseListener listener) {
		this.onRespListener = listener;
	}

	/**
	 * 设置是否使用REST风格请求
	 * 
	 * @param restful boolean
	 */
	public void setRestful(boolean restful) {
		this.restful = restful;
	}

	@Override
	protected final ResponseData doInBackground(RequestData... params) {
		ResponseData responseData = null;
		// Only params[0] is used and any further parameters are ignored. With no parameters or a
		// null first one, the task returns null.
		if (params != null && params.length != 0) {
			RequestData requestData = params[0];
			if (requestData != null) {
				responseData = new ResponseData();
				responseData.setRequestData(requestData);
				postRequestToServer(requestData, responseData);
			}
		}
		return responseData;
	}

	@Override
	protected final void onPostExecute(ResponseData responseData) {
		// With no listener or no result, the result goes to the default AsyncTask handling, which does nothing.
		if (null != this.onRespListener && null != responseData) {
			// The listener can receive a null HttpResponseResult when no request object was
			// supplied.
			this.onRespListener.onResponse(responseData.getRequestData(), responseData.getResponseResult());
		} else {
			super.onPostExecute(responseData);
		}
	}

	/**
	 * 获取Cookie<br>
	 * 默认无cookie信息，如果有需要，重写此方法提供
	 */
	protected String getCookie() {
		return null;
	}

	/**
	 * 获取请求对象，子类重写提供实际对象<br>
	 * 此接口中，可以为请求对象应用参数，并返回正确设置后的请求对象
	 * 
	 * @return {@link NewSimpleHttpRequest}
	 */
	protected NewSimpleHttpRequest getRequest() {
		return null;
	}
	/**
	 * 获取请求对象，支持根据不同请求，返回不同的请求对象（用于REST风格的GET请求）<br>
	 * 此接口中，可以为请求对象应用参数，并返回正确设置后的请求对象
	 * 
	 * @param requestData 请求数据
	 * @return {@link NewSimpleHttpRequest}
	 */
	protected NewSimpleHttpRequest getRequest(RequestData requestData) {
		return null;
	}

	public HttpRequestTask() {
		super();
		this.doPost = true;
	}
	
	public HttpRequestTask(OnResponseListener onRespListener) {
		super();
		setOnRespListener(onRespListener);
		this.doPost = true;
	}
	
	/**
	 * The only constructor that can make the task send GET requests.
	 */
	public HttpRequestTask(OnResponseListener onRespListener, boolean doPost) {
		super();
		setOnRespListener(onRespListener);
		this.doPost = doPost;
	}
}
