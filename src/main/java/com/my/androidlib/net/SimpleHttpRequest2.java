/*
 * Sends HTTP requests through the Apache HttpClient: GET, form POST, multipart file upload, file
 * download to disk, and image download decoded into a Bitmap. Each public request method builds a
 * fresh client in initHttpClient, sends one request and fills a new HttpResponseResult. Errors are
 * stored in that result with setHappenEx instead of being thrown. The instance keeps the URL, text
 * encoding, timeouts, upload progress listener and SSL socket factory getter, and these are shared
 * by every call. get, post and uploadFile use the stored URL, while downloadFile and downloadPic
 * take the URL as an argument. Response bodies are read only for status 200; for any other status
 * only the code is set.
 */
package com.my.androidlib.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.my.androidlib.utility.IOUtil;
import com.my.androidlib.utility.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * The Apache HttpClient types used throughout are marked deprecated on Android, and this
 * annotation silences those warnings for the whole class.
 */
@SuppressWarnings("deprecation")
public class SimpleHttpRequest2
{
	/**
	 * 日志Tag
	 */
	private static String						LOG_TAG				= SimpleHttpRequest2.class.getName()
																		+ ".SimpleHttpRequest";

	/**
	 * 连接超时，单位：毫秒
	 */
	private int									connectTimeout		= -1;
	/**
	 * 读取数据超时，单位：毫秒
	 */
	private int									readTimeout			= -1;

	/**
	 * 请求内容编码格式，如：UTF-8
	 */
	private String								contentEncoding		= "UTF-8";

	/**
	 * 请求的地址
	 */
	private String								urlStr;
	// 监听发送时长

	private CustomMultipartEntity.ProgressListener		listener			= null;

	/**
	 * When this is null, initHttpClient registers the library's default SSLSocketFactory for
	 * https. When it is set, the getter's factory is used instead. It is read only while a client
	 * is being built, so a change applies to the next request.
	 */
	private SSLSocketFactoryGetter	mSSLSocketFactoryGetter;
	/**
	 * Set by uploadFile to the multipart entity's content length just before sending; setTotalSize
	 * can overwrite it.
	 */
	private long								totalSize;

	/**
	 * 构造方法
	 */
	public SimpleHttpRequest2()
	{
	}

	/**
	 * 构造方法
	 * 
	 * @param urlStr
	 *            请求的地址
	 */
	public SimpleHttpRequest2(String urlStr)
	{
		// setUrlStr throws on a null or blank URL, so this constructor fails at once. The
		// no-argument constructor leaves urlStr null, and get, post and uploadFile then report
		// that through checkURLStr.
		this.setUrlStr(urlStr);
	}

	/**
	 * 构造方法
	 * 
	 * @param urlStr
	 *            请求的地址
	 * @param contentEncoding
	 *            请求内容编码格式，如：UTF-8
	 * @throws UnsupportedEncodingException
	 */
	public SimpleHttpRequest2(String urlStr, String contentEncoding)
			throws UnsupportedEncodingException
	{
		this(urlStr);

		// The URL is validated first; if the encoding cannot be used, the constructor throws
		// UnsupportedEncodingException.
		this.setContentEncoding(contentEncoding);
	}

	/**
	 * 构造方法
	 * 
	 * @param urlStr
	 *            请求的地址
	 * @param connectTimeout
	 *            连接超时，单位：毫秒
	 * @param readTimeout
	 *            读取数据超时，单位：毫秒
	 */
	public SimpleHttpRequest2(String urlStr, int connectTimeout,
			int readTimeout, CustomMultipartEntity.ProgressListener listener)
	{
		this(urlStr);

		// Negative timeouts are stored as -1. The listener is used only by uploadFile, where it is
		// passed to CustomMultipartEntity, and this is the only constructor that sets it.
		this.setConnectTimeout(connectTimeout);
		this.setReadTimeout(readTimeout);
		this.listener = listener;
	}

	/**
	 * 构造方法
	 * 
	 * @param urlStr
	 *            请求的地址
	 * @param contentEncoding
	 *            请求内容编码格式，如：UTF-8
	 * @param connectTimeout
	 *            连接超时，单位：毫秒
	 * @param readTimeout
	 *            读取数据超时，单位：毫秒
	 * @throws UnsupportedEncodingException
	 */
	public SimpleHttpRequest2(String urlStr, String contentEncoding,
			int connectTimeout, int readTimeout)
			throws UnsupportedEncodingException
	{
		this(urlStr, contentEncoding);

		this.setConnectTimeout(connectTimeout);
		this.setReadTimeout(readTimeout);
	}

	/**
	 * 检查URL是否为空
	 */
	private boolean checkURLStr(HttpResponseResult result)
	{
		// Problems are reported rather than thrown: the exception goes into result, and false
		// makes the caller return that result unchanged.
		if (this.urlStr == null)
		{
			result.setHappenEx(new NullPointerException("urlStr is null"));
			return false;
		}
		// The stored URL is trimmed in place, so later reads of urlStr and getUrlStr see the
		// trimmed value.
		this.urlStr = this.urlStr.trim();
		if (this.urlStr.length() == 0)
		{
			result.setHappenEx(new InvalidParameterException("urlStr is empty"));
			return false;
		}
		return true;
	}

	/**
	 * 从请求返回得信息内获取信息
	 * 
	 * @param resp
	 * @param httpResponseResult
	 */
	private void getInputStream(HttpResponse resp,
			HttpResponseResult httpResponseResult,
			ReceiveProgressCallBackListener callBackListener)
	{
		// The body is either collected in memory and decoded with contentEncoding when there is no
		// callback, or handed to callBackListener chunk by chunk. Then the first Set-Cookie header
		// is recorded. IOExceptions are caught and stored, and the streams are closed in the
		// cleanup below.
		IOException happenEx = null;
		InputStream is = null;
		BufferedInputStream bis = null;
		ByteArrayOutputStream baos = null;
		try
		{
			int result = resp.getStatusLine().getStatusCode();
			httpResponseResult.setResponseCode(result);
			// On a status other than 200 the method returns before the entity is read, so neither
			// the content nor the cookie is recorded.
			if (httpResponseResult.getResponseCode() != 200)
			{
				return;
			}
			is = resp.getEntity().getContent();
			if (is == null)
			{
				httpResponseResult.setContent("");
			}
			else
			{
				bis = new BufferedInputStream(is);
				// baos exists only when there is no listener, and the loop below tests baos !=
				// null to choose between buffering and callbacks.
				if (callBackListener == null)
				{
					// 从内存中读取字节
					baos = new ByteArrayOutputStream();
				}
				// 读取字节
				byte[] buffer = new byte[1024];
				while (true)
				{
					// read returns -1 at the end of the stream; a read of 0 bytes is skipped.
					int size = bis.read(buffer);
					if (size < 0)
					{
						break;
					}
					if (size > 0)
					{
						if (baos != null)
						{
							baos.write(buffer, 0, size);
						}
						else
						{
							// Each callback receives the same buffer array, and only the first
							// size bytes are valid. The next read overwrites it, so a listener
							// must copy what it needs before returning.
							ReceiveProgressCallBackData receiveProgressCallBackData = new ReceiveProgressCallBackData();
							receiveProgressCallBackData.setContent(buffer);
							receiveProgressCallBackData.setContentSize(size);
							receiveProgressCallBackData.setLastCallBack(false);
							receiveProgressCallBackData.setResult(result);
							callBackListener
									.onReceiveProgress(receiveProgressCallBackData);
						}
					}
				}
				// The cleanup below closes bis again; the wrapper's own close is called twice on
				// this path.
				bis.close();
				if (baos != null)
				{
					// string和未知长度的读取流都在这里放在内存里
					httpResponseResult.setContent(new String(baos
							.toByteArray(), this.contentEncoding));
					baos.close();
					baos = null;
					LogUtil.d(LOG_TAG, "resp Content="
							+ httpResponseResult.getContent());
				}
				else
				{
					// A final callback with lastCallBack true and no content marks the end of the
					// stream. It is sent only after the whole body has been read without an
					// exception.
					ReceiveProgressCallBackData receiveProgressCallBackData = new ReceiveProgressCallBackData();
					receiveProgressCallBackData.setLastCallBack(true);
					receiveProgressCallBackData.setResult(result);
					callBackListener
							.onReceiveProgress(receiveProgressCallBackData);
				}
			}
			// Only the first Set-Cookie header is kept; any further ones are dropped.
			Header[] headers = resp.getHeaders("Set-Cookie");
			if (headers.length > 0)
			{
				httpResponseResult.setCookie(headers[0].getValue());
				LogUtil.d(LOG_TAG, "resp cookie received");
			}
		}
		catch (IOException ex)
		{
			happenEx = ex;
		}

		if (happenEx != null)
		{
			httpResponseResult.setHappenEx(happenEx);
			happenEx.printStackTrace();
		}

		// Closing the buffered wrapper also closes the underlying stream, so is is closed directly
		// only when the wrapper was never created.
		if (bis != null)
		{
			try
			{
				bis.close();
			}
			catch (IOException e1)
			{
			}
			bis = null;
		}
		else if (is != null)
		{
			try
			{
				is.close();
			}
			catch (IOException e1)
			{
			}
		}
		is = null;

		if (baos != null)
		{
			try
			{
				baos.close();
			}
			catch (IOException e1)
			{
			}
			baos = null;
		}
	}

	/**
	 * 对请求参数进行URLEncoder编码
	 * 
	 * @param parameters
	 *            请求的参数
	 * @return 参数的组装字符串
	 */
	private String getRequestParameterByURLEncoder(List<NameValuePair> parameters)
	{
		// Builds "name=value&name=value", with each part URL-encoded in contentEncoding. For
		// example, [("a","1"),("b","x y")] becomes "a=1&b=x+y", because URLEncoder writes a space
		// as "+".
		StringBuilder sb = new StringBuilder();
		try
		{
			for (NameValuePair parameter : parameters)
			{
				sb.append(URLEncoder.encode(parameter.getName(),
						this.contentEncoding));
				sb.append("=");
				sb.append(URLEncoder.encode(parameter.getValue(),
						this.contentEncoding));
				sb.append("&");
			}
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		// The trailing "&" is cut off. An empty list yields null, which get avoids by calling this
		// only for a non-empty list.
		if (parameters.size() > 0)
		{
			String temp = sb.toString();
			return temp.substring(0, temp.length() - 1);
		}
		else
		{
			return null;
		}
	}

	/**
	 * 使用{@link HttpUriRequest}请求数据，并取得{@link HttpResponse}
	 * 
	 * @param request
	 *            HttpUriRequest请求
	 * @param httpResponseResult
	 *            请求返回的结果
	 */
	private void httpExecute(HttpClient httpClient, HttpUriRequest request,
			HttpResponseResult httpResponseResult,
			ReceiveProgressCallBackListener callBackListener)
	{
		try
		{
			// Any exception from execute, or a runtime error while reading, is stored in the
			// result. getInputStream already stores IOExceptions itself.
			HttpResponse response = httpClient.execute(request);
			// 获取检索对象的内容
			getInputStream(response, httpResponseResult, callBackListener);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			httpResponseResult.setHappenEx(e);
		}
	}

	/**
	 * 初始化
	 * 
	 * @return 生成的{@link HttpClient}对象
	 */
	private HttpClient initHttpClient()
	{
		// 获取参数
		HttpParams httpParams = new BasicHttpParams();
		// Timeouts are applied only when they are positive; otherwise the library defaults stay in
		// force.
		setTimeoutParams(httpParams);

		// 初始scheme
		SchemeRegistry registry = new SchemeRegistry();
		// Only the schemes http on port 80 and https on port 443 are registered, so a URL with any
		// other scheme cannot be executed by this client.
		registry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		if (mSSLSocketFactoryGetter == null)
		{
			registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		}
		else
		{
			registry.register(new Scheme("https", mSSLSocketFactoryGetter.getSocketFactory(), 443));
		}

		// 多线程管理类
		ClientConnectionManager connectionManager = new ThreadSafeClientConnManager(
				httpParams, registry);
		// Every request method calls this, so each request gets its own client and connection
		// manager, and connections are not shared between calls.
		return new DefaultHttpClient(connectionManager, httpParams);
	}

	/**
	 * 从网络返回数据内读取文件信息
	 *
	 * @param resp
	 * @param httpResponseResult
	 */
	private void readFile(HttpResponse resp,
			HttpResponseResult httpResponseResult, String saveFilePath,
			FileDownloadProgressListener listener)
	{
		// Streams the body of a 200 response into a temporary file next to saveFilePath, and
		// reports progress to listener after each chunk. When the read completes, the temp file is
		// renamed to saveFilePath. When the read is cancelled or fails, the temp file is deleted
		// and the listener is told the download failed.
		IOException happenEx = null;
		InputStream is = null;
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;

		// The temp name replaces the extension of the last path part. For example,
		// "/sdcard/a/b.apk" becomes "/sdcard/a/b.downloading_temp". For "/sdcard/a.dir/file" the
		// dot lies before the last separator, so the result is
		// "/sdcard/a.dir/file.downloading_temp". With no dot, pos is -1, which never exceeds the
		// separator index, so the suffix is simply appended.
		String tempFileName = null;
		int pos = saveFilePath.lastIndexOf(".");
		if (pos > saveFilePath.lastIndexOf(File.separatorChar))
		{
			tempFileName = saveFilePath.substring(0, pos) + ".downloading_temp";
		}
		else
		{
			tempFileName = saveFilePath + ".downloading_temp";			
		}
		LogUtil.d(LOG_TAG, "tempFileName=" + tempFileName);
		// A leftover temp file from an earlier attempt is removed before the request body is read.
		IOUtil.deleteFile(tempFileName);
		LogUtil.d(LOG_TAG, "deleteFile " + tempFileName);

		int totalBytes = 0;
		int downloadedBytes = 0;
		boolean cancel = false;
		try
		{
			int result = resp.getStatusLine().getStatusCode();
			httpResponseResult.setResponseCode(result);
			LogUtil.d(LOG_TAG, "download file respCode=" + result);
			// A status other than 200 returns here without creating the temp file or calling the
			// listener.
			if (httpResponseResult.getResponseCode() != 200)
			{
				return;
			}
			// totalBytes stays -1 when Content-Length is missing (the null header throws, and the
			// exception is swallowed), is not a number, or does not fit in an int. Listeners
			// therefore receive -1 for an unknown size.
			totalBytes = -1;
			try
			{
				totalBytes = Integer.parseInt(resp.getFirstHeader("Content-Length").getValue().trim());
			}
			catch (Exception ex)
			{
			}
			LogUtil.d(LOG_TAG, "download File TotalBytes=" + totalBytes);
			is = resp.getEntity().getContent();
			if (is != null)
			{
				bis = new BufferedInputStream(is);
				bos = new BufferedOutputStream(new FileOutputStream(tempFileName));
				// 读取字节
				final int bufferSize = 1024 * 1024 * 2;
				// A 2 MiB buffer is allocated for each download.
				byte[] buffer = new byte[bufferSize];
				int readSize;
				while (true)
				{
					readSize = bis.read(buffer);
					if (readSize < 0)
					{
						break;
					}
					LogUtil.d(LOG_TAG, "download File readSize=" + readSize);
					if (readSize > 0)
					{
						bos.write(buffer, 0, readSize);
						downloadedBytes += readSize;
						if (listener != null)
						{
							// Returning true from onProgress during FLAG_DOWNLOADING stops the
							// read loop and cancels the download.
							if (listener.onProgress(saveFilePath, totalBytes, downloadedBytes,
									listener.FLAG_DOWNLOADING))
							{
								cancel = true;
								break;
							}
						}
					}
				}
				bis.close();
				bos.close();
				// On cancel, the partial temp file is deleted, the cookie is still recorded, and
				// FLAG_DOWNLOAD_FAIL is reported with the bytes written so far. The method then
				// returns without setting an exception.
				if (cancel)
				{
					IOUtil.deleteFile(tempFileName);
					Header[] headers = resp.getHeaders("Set-Cookie");
					if (headers.length > 0)
					{
						httpResponseResult.setCookie(headers[0].getValue());
						LogUtil.d(LOG_TAG, "resp cookie received");
					}
					if (listener != null)
					{
						listener.onProgress(saveFilePath, totalBytes, downloadedBytes,
								listener.FLAG_DOWNLOAD_FAIL);
					}
					return;
				}
				// If the rename fails, FLAG_DOWNLOAD_FAIL is reported, but the method still
				// records the cookie and returns normally with no exception in the result.
				if (IOUtil.renameTo(tempFileName, saveFilePath))
				{
					if (listener != null)
					{
						listener.onProgress(saveFilePath, totalBytes, downloadedBytes,
								listener.FLAG_DOWNLOADED);
					}
					LogUtil.d(LOG_TAG, "download File[" + saveFilePath + "] OK");
				}
				else if (listener != null)
				{
					listener.onProgress(saveFilePath, totalBytes, downloadedBytes,
							listener.FLAG_DOWNLOAD_FAIL);
				}
			}
			else
			{
				// A null content stream sets empty content and triggers no listener call.
				httpResponseResult.setContent("");
			}
			Header[] headers = resp.getHeaders("Set-Cookie");
			if (headers.length > 0)
			{
				httpResponseResult.setCookie(headers[0].getValue());
				LogUtil.d(LOG_TAG, "resp cookie received");
			}
			return;
		}
		catch (IOException ex)
		{
			happenEx = ex;
		}

		// This point is reached only after an IOException, because every other path inside the try
		// returns.
		if (happenEx != null)
		{
			httpResponseResult.setHappenEx(happenEx);
			happenEx.printStackTrace();
		}

		if (bis != null)
		{
			try
			{
				bis.close();
			}
			catch (IOException e)
			{
			}
			bis = null;
		}
		else if (is != null)
		{
			try
			{
				is.close();
			}
			catch (IOException e)
			{
			}
		}
		is = null;

		// The output stream is closed before the temp file is deleted, so the file handle is
		// released first.
		if (bos != null)
		{
			try
			{
				bos.close();
			}
			catch (IOException e)
			{
			}
			bos = null;
		}
		// 失败，删除文件
		IOUtil.deleteFile(tempFileName);
		if (listener != null)
		{
			listener.onProgress(saveFilePath, totalBytes, downloadedBytes,
					listener.FLAG_DOWNLOAD_FAIL);
		}
	}

	/**
	 * 设置超时属性
	 * 
	 * @param httpParams
	 *            HTTP参数
	 */
	private void setTimeoutParams(HttpParams httpParams)
	{
		// 设置连接超时和 Socket 超时
		if (this.connectTimeout > 0)
		{
			// A timeout of 0 or -1 skips both setters, leaving the library defaults.
			HttpConnectionParams.setConnectionTimeout(httpParams,
					this.connectTimeout);
		}

		if (this.readTimeout > 0)
		{
			HttpConnectionParams.setSoTimeout(httpParams, this.readTimeout);
		}
	}

	/**
	 * This variant serves methods that take the URL as an argument. Unlike the field-based check,
	 * it does not trim the URL, so callers trim it themselves.
	 */
	private boolean checkURLStr(String urlStr, HttpResponseResult result)
	{
		if (urlStr == null)
		{
			result.setHappenEx(new NullPointerException("url is null"));
			return false;
		}
		if (urlStr.trim().length() == 0)
		{
			result.setHappenEx(new InvalidParameterException("url is empty"));
			return false;
		}

		return true;
	}

	/**
	 * 下载文件
	 * 
	 * @param saveFilePath
	 *            保存文件路径
	 */
	public HttpResponseResult downloadFile(String url, String cookie,
			String saveFilePath, FileDownloadProgressListener listener)
	{
		HttpResponseResult httpResponseResult = new HttpResponseResult();
		if (!checkURLStr(url, httpResponseResult))
		{
			return httpResponseResult;
		}
		url = url.trim();
		LogUtil.d(LOG_TAG, "Download File URL=" + url);
		HttpClient httpClient = this.initHttpClient();
		HttpGet get = new HttpGet(url);
		// Asking for identity encoding keeps the server from compressing the body, so
		// Content-Length matches the bytes written and the progress totals line up.
		get.addHeader("Accept-Encoding", "identity");
		if (cookie != null && cookie.length() > 0)
		{
			get.setHeader("Cookie", cookie);
		}
		try
		{
			// Runtime errors from execute or readFile land here. IOExceptions during the body read
			// are handled inside readFile.
			HttpResponse response = httpClient.execute(get);
			readFile(response, httpResponseResult, saveFilePath, listener);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			httpResponseResult.setHappenEx(e);
		}
		return httpResponseResult;
	}

	/**
	 * 
	 * 根据地址下载图片
	 * @param pic
	 * @return
	 */
	public HttpResponseResult downloadPic(String pic, String cookie)
	{
		HttpResponseResult httpResponseResult = new HttpResponseResult();
		HttpClient httpClient = this.initHttpClient();
		HttpGet get = new HttpGet(pic);
		if (cookie != null && cookie.length() > 0)
		{
			get.setHeader("Cookie", cookie);
			LogUtil.d(LOG_TAG, "post Cookie set");
		}
		InputStream is = null;
		Bitmap bitmap = null;
		try
		{
			HttpResponse resp = httpClient.execute(get);
			httpResponseResult.setResponseCode(resp.getStatusLine()
					.getStatusCode());
			// The body is decoded only on a 200. BitmapFactory.decodeStream returns null for data
			// it cannot decode, so the bitmap can be null even on success.
			if (httpResponseResult.getResponseCode() == HttpStatus.SC_OK)
			{
				is = resp.getEntity().getContent();
				System.out.println(is.available());
				System.out.println("Get, Yes!");
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
			}

		}
		catch (Exception e)
		{
			if (is != null)
			{
				try
				{
					is.close();
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			}
			httpResponseResult.setHappenEx(e);

		}

		// The bitmap is set in every case and is null when the status was not 200 or an exception
		// occurred.
		httpResponseResult.setBitMap(bitmap);
		return httpResponseResult;
	}

	/**
	 * 执行GET方式的Http请求
	 * 
	 * @param cookie
	 *            http请求cookie字符串
	 * @return HTTP请求返回结果
	 */
	public HttpResponseResult get(String cookie)
	{
		// All the GET overloads delegate to the four-argument form, passing null for whatever they
		// omit.
		return this.get(null, cookie, null, null);
	}

	/**
	 * 执行GET方式的Http请求
	 * 
	 * @param parameters
	 *            GET方式的请求参数，没有时为null
	 * @param cookie
	 *            http请求cookie字符串
	 * @return HTTP请求返回结果
	 */
	public HttpResponseResult get(List<NameValuePair> parameters, String cookie)
	{
		return this.get(parameters, cookie, null, null);
	}

	/**
	 * 执行GET方式的Http请求
	 * 
	 * @param parameters
	 *            GET方式的请求参数，没有时为null
	 * @param cookie
	 *            http请求cookie字符串
	 * @param callBackListener
	 *            接收数据回调
	 * @return HTTP请求返回结果
	 */
	public HttpResponseResult get(List<NameValuePair> parameters, String cookie,
			ReceiveProgressCallBackListener callBackListener)
	{
		return this.get(parameters, cookie, null, callBackListener);
	}

	/**
	 * 执行GET方式的Http请求
	 * 
	 * @param parameters
	 *            GET方式的请求参数，没有时为null
	 * @param cookie
	 *            http请求cookie字符串
	 * @param requestHeaders
	 *            HTTP完整请求头，ResponseHeader包含了Post，Cookie之外的其他HEADER，没有时为null
	 * @return HTTP请求返回结果
	 */
	public HttpResponseResult get(List<NameValuePair> parameters,
			String cookie, List<NameValuePair> requestHeaders, ReceiveProgressCallBackListener callBackListener)
	{
		HttpResponseResult httpResponseResult = new HttpResponseResult();

		// 检查请求的地址
		if (!this.checkURLStr(httpResponseResult))
		{
			return httpResponseResult;
		}

		// 拼装请求参数
		String urlStr = this.urlStr;
		if (parameters != null && parameters.size() > 0)
		{
			urlStr += "?";
			urlStr += this.getRequestParameterByURLEncoder(parameters);
		}

		LogUtil.d(LOG_TAG, "Get URL=" + urlStr);

		// 初始化
		HttpClient httpClient = this.initHttpClient();

		HttpGet get = new HttpGet(urlStr);
		// HEADER参数添加
		if (cookie != null && cookie.length() > 0)
		{
			// setHeader replaces any Cookie header, and an empty cookie string sends none.
			get.setHeader("Cookie", cookie);
		}
		if (requestHeaders != null)
		{
			for (NameValuePair header : requestHeaders)
			{
				// addHeader appends, so a name repeated in requestHeaders is sent as repeated
				// headers.
				get.addHeader(header.getName(), header.getValue());
			}
		}

		// 连接并获取返回信息
		this.httpExecute(httpClient, get, httpResponseResult, callBackListener);

		return httpResponseResult;
	}

	/**
	 * 执行POST方式的Http请求
	 * 
	 * @param parameters
	 *            POST方式的请求参数，没有时为null
	 * @param cookie
	 *            http请求cookie字符串
	 * @return HTTP请求返回结果
	 */
	public HttpResponseResult post(List<NameValuePair> parameters, String cookie)
	{
		return this.post(parameters, cookie, null, null);
	}
	
	/**
	 * 执行POST方式的Http请求
	 * 
	 * @param parameters
	 *            POST方式的请求参数，没有时为null
	 * @param cookie
	 *            http请求cookie字符串
	 * @param requestHeaders
	 *            HTTP完整请求头，ResponseHeader包含了Post，Cookie之外的其他HEADER，没有时为null
	 * @return HTTP请求返回结果
	 */
	public HttpResponseResult post(List<NameValuePair> parameters,
			String cookie, List<NameValuePair> requestHeaders)
	{
		return this.post(parameters, cookie, requestHeaders, null);
	}

	/**
	 * 执行POST方式的Http请求
	 * 
	 * @param parameters
	 *            POST方式的请求参数，没有时为null
	 * @param cookie
	 *            http请求cookie字符串
	 * @param requestHeaders
	 *            HTTP完整请求头，ResponseHeader包含了Post，Cookie之外的其他HEADER，没有时为null
	 * @return HTTP请求返回结果
	 */
	public HttpResponseResult post(List<NameValuePair> parameters,
			String cookie, List<NameValuePair> requestHeaders,
			ReceiveProgressCallBackListener callBackListener)
	{
		HttpResponseResult httpResponseResult = new HttpResponseResult();

		// 检查请求的地址
		if (!this.checkURLStr(httpResponseResult))
		{
			return httpResponseResult;
		}
		// 初始化
		HttpClient httpClient = this.initHttpClient();

		HttpPost post = new HttpPost(this.urlStr);
		// HEADER参数添加
		if (cookie != null && cookie.length() > 0)
		{
			post.setHeader("Cookie", cookie);
			LogUtil.d(LOG_TAG, "post Cookie set");
		}
		if (requestHeaders != null)
		{
			for (NameValuePair header : requestHeaders)
			{
				post.addHeader(header.getName(), header.getValue());
			}
		}
		// 请求地址中添加请求参数
		List<BasicNameValuePair> postParameters = new ArrayList<BasicNameValuePair>();
		// A form entity is attached only when there are parameters; otherwise the POST is sent
		// with no body.
		if (parameters != null && parameters.size() > 0)
		{
			for (NameValuePair parameter : parameters)
			{
				postParameters.add(new BasicNameValuePair(parameter.getName(),
						parameter.getValue()));
			}
			// 在请求内容中添加请求参数
			UrlEncodedFormEntity formEntity = null;
			try
			{
				formEntity = new UrlEncodedFormEntity(postParameters, this.contentEncoding);
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				httpResponseResult.setHappenEx(e);
				return httpResponseResult;
			}
			// The parameters are URL-encoded a second time here only to build the log line.
			LogUtil.d(LOG_TAG, "post data="
					+ this.getRequestParameterByURLEncoder(parameters));
			post.setEntity(formEntity);
		}

		// 连接并获取返回信息
		this.httpExecute(httpClient, post, httpResponseResult, callBackListener);

		return httpResponseResult;
	}

	public final int getConnectTimeout()
	{
		return connectTimeout;
	}

	public final String getContentEncoding()
	{
		return contentEncoding;
	}

	public final int getReadTimeout()
	{
		return readTimeout;
	}

	public long getTotalSize()
	{
		return totalSize;
	}

	public final String getUrlStr()
	{
		return urlStr;
	}

	/**
	 * 执行上传文件的请求
	 * 
	 * @param parameters
	 *            请求参数
	 * @param cookie
	 *            http请求cookie字符串
	 * @param fileField
	 * @param uploadFile
	 * @return
	 */
	public HttpResponseResult uploadFile(List<NameValuePair> parameters,
			String cookie, String fileField, String uploadFile)
	{
		// contentEncoding has already been validated by setContentEncoding, or is the UTF-8
		// default, so Charset.forName receives a known name.
		Charset charset = Charset.forName(this.contentEncoding);
		HttpResponseResult httpResponseResult = new HttpResponseResult();

		// 检查请求的地址
		if (!this.checkURLStr(httpResponseResult))
		{
			return httpResponseResult;
		}

		FileBody fileBody = null;
		try
		{
			fileBody = new FileBody(new File(uploadFile),
					"application/octet-stream");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			httpResponseResult.setHappenEx(e);
			return httpResponseResult;
		}

		// 初始化
		HttpClient httpClient = this.initHttpClient();

		HttpPost post = new HttpPost(this.urlStr);
		// HEADER参数添加
		if (cookie != null && cookie.length() > 0)
		{
			post.setHeader("Cookie", cookie);
			LogUtil.d(LOG_TAG, "post Cookie set");
		}
		// The same boundary string is passed to the entity and to the Content-Type header below;
		// the two must match for the server to split the parts.
		String boundary = "----------ThIs_Is_tHe_bouNdaRY_$";
		MultipartEntity multipartEntity = new CustomMultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE, boundary, charset, listener);
		// 请求地址中添加请求参数
		for (NameValuePair parameter : parameters)
		{
			StringBody stringBody = null;
			try
			{
				stringBody = new StringBody(parameter.getValue(),
						charset);
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				httpResponseResult.setHappenEx(e);
				return httpResponseResult;
			}
			multipartEntity.addPart(parameter.getName(), stringBody);
		}
		// The file part is added after all the string fields.
		multipartEntity.addPart(fileField, fileBody);
		// The size is recorded before sending, so it is already available to getTotalSize while
		// the upload runs.
		totalSize = multipartEntity.getContentLength();
		post.setEntity(multipartEntity);
		// 添加请求数据类型
		post.addHeader("Content-Type", "multipart/form-data; boundary="
				+ boundary);

		LogUtil.d(LOG_TAG, "post data="
				+ this.getRequestParameterByURLEncoder(parameters)
				+ ",fileParamName=" + fileField + ",localFileName="
				+ uploadFile);

		// 接收返回值
		this.httpExecute(httpClient, post, httpResponseResult, null);

		return httpResponseResult;
	}

	public final void setConnectTimeout(int connectTimeout)
	{
		// Any negative value is stored as -1; for example, -5 becomes -1. A value of 0 is kept,
		// but setTimeoutParams treats it as unset.
		this.connectTimeout = (connectTimeout < 0) ? -1 : connectTimeout;
	}

	public final void setContentEncoding(String contentEncoding)
			throws UnsupportedEncodingException
	{
		if (contentEncoding == null)
		{
			throw new NullPointerException("contentEncoding is null");
		}
		// The trimmed name is tested by encoding a sample string. For example, " utf-8 " is stored
		// as "utf-8". An unknown name throws and leaves the previous encoding in place.
		contentEncoding = contentEncoding.trim();
		if (contentEncoding.length() == 0)
		{
			throw new InvalidParameterException("contentEncoding is empty");
		}
		UnsupportedEncodingException exception = null;
		String testStr = "测试Str";
		try
		{
			testStr.getBytes(contentEncoding);
		}
		catch (UnsupportedEncodingException e)
		{
			exception = e;
			e.printStackTrace();
		}
		if (exception != null)
		{
			throw exception;
		}
		else
		{
			this.contentEncoding = contentEncoding;
		}
	}

	public final void setReadTimeout(int readTimeout)
	{
		this.readTimeout = (readTimeout < 0) ? -1 : readTimeout;
	}

	public void setSSLSocketFactoryGetter(
			SSLSocketFactoryGetter sslSocketFactoryGetter)
	{
		// Takes effect from the next request, because a client is built per request.
		mSSLSocketFactoryGetter = sslSocketFactoryGetter;
	}

	public void setTotalSize(long totalSize)
	{
		// Overwritten by the next uploadFile call.
		this.totalSize = totalSize;
	}

	public final void setUrlStr(String urlStr)
	{
		if (urlStr == null)
		{
			throw new NullPointerException("urlStr is null");
		}
		urlStr = urlStr.trim();
		if (urlStr.length() == 0)
		{
			throw new InvalidParameterException("urlStr is empty");
		}
		// The URL is stored trimmed, so the later checks in checkURLStr see the same value.
		this.urlStr = urlStr;
	}

	public static interface SSLSocketFactoryGetter
	{
		/**
		 * Called once per initHttpClient; the returned factory is registered for https on port
		 * 443.
		 */
		public SocketFactory getSocketFactory();
	}

	public static interface ReceiveProgressCallBackListener
	{
		/**
		 * Called once per received chunk, then one final time with lastCallBack set, and only when
		 * a 200 body was read without an exception.
		 */
		public void onReceiveProgress(ReceiveProgressCallBackData data);
	}

	public interface FileDownloadProgressListener
	{
		/**
		 * The flags evaluate to 0, 1 and 2. The boolean returned by onProgress is checked only for
		 * FLAG_DOWNLOADING calls and is ignored for FLAG_DOWNLOADED and FLAG_DOWNLOAD_FAIL.
		 * totalSize is -1 when the length is unknown.
		 */
		public int FLAG_DOWNLOADING = 0;
		public int FLAG_DOWNLOADED = FLAG_DOWNLOADING + 1;
		public int FLAG_DOWNLOAD_FAIL = FLAG_DOWNLOADED + 1;

		/**
		 * 下载处理
		 * 
		 * @param fileName
		 * @param totalSize
		 * @param downloadSize
		 * @param flag
		 *            FLAG_DOWNLOADING, FLAG_DOWNLOADED, FLAG_DOWNLOAD_FAIL
		 * @return true cancel
		 */
		public boolean onProgress(String fileName, int totalSize,
				int downloadSize, int flag);
	}

}
