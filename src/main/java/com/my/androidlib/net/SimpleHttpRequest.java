/*
 * Sends HTTP requests through Apache HttpClient: GET with a query string, URL-encoded form POST,
 * multipart file upload, file download and image download. Each public request method that passes
 * its URL check builds a fresh client with initHttpClient, which applies the timeouts and
 * registers http and https schemes. It runs one request, then shuts that client's connection
 * manager down. Bodies are read by getInputStream as text or as callback chunks, or by readFile
 * into a temporary file. Status, body, first cookie and any caught exception go into an
 * HttpResponseResult instead of being thrown, while the URL, encoding, timeouts and last upload
 * size stay on the instance.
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
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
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

public class SimpleHttpRequest {

	/**
	 * Receives a streamed response body chunk by chunk when passed to get or post. One last call
	 * with lastCallBack set to true marks the end of the body.
	 */
	public static interface ReceiveProgressCallBackListener {
		public void onReceiveProgress(ReceiveProgressCallBackData data);
	}

	/**
	 * Supplies the socket factory registered for the https scheme on port 443. Without one, the
	 * library's default SSL factory is used.
	 */
	public static interface SSLSocketFactoryGetter {
		public SocketFactory getSocketFactory();
	}
	
	/**
	 * Reports progress of downloadFile through one of the three FLAG_ values below.
	 */
	public static interface FileDownloadProgressListener {
		public static final int FLAG_DOWNLOADING = 0;
		public static final int FLAG_DOWNLOADED = 1;
		public static final int FLAG_DOWNLOAD_FAIL = 2;
		/**
		 * totalSize is -1 when Content-Length is missing or does not parse. Returning true while
		 * FLAG_DOWNLOADING is reported stops the download and removes the partial file.
		 */
		public boolean onProgress(String filePath, int totalSize,
				int hasReadSize, int flag);
	}

	CustomMultipartEntity.ProgressListener listener = null;
	
	private static String LOG_TAG = SimpleHttpRequest.class.getName()
			+ ".SimpleHttpRequest";

	private String urlStr;
	private String contentEncoding = "UTF-8";
	/**
	 * -1 means no connect timeout is set, so the HttpClient default applies. A negative value
	 * given to the setter becomes -1.
	 */
	private int connectTimeout = -1;
	private int readTimeout = -1;
	private SSLSocketFactoryGetter mSSLSocketFactoryGetter;
	/**
	 * Sent as the Content-Type header of every form post.
	 */
	private String contentType = "application/x-www-form-urlencoded";
	/**
	 * Content length of the last entity built by the progress-reporting uploadFile, read back
	 * through getUploadTotalSize.
	 */
	private long totalSize;

	/**
	 * Checks the instance URL and trims it in place. A null or blank URL is recorded as the
	 * result's exception instead of being thrown, and the caller returns that result unsent.
	 */
	private boolean checkURLStr(HttpResponseResult uploadResult) {
		if (this.urlStr == null) {
			uploadResult.setHappenEx(new NullPointerException("urlStr is null"));
			return false;
		}
		this.urlStr = this.urlStr.trim();
		if (this.urlStr.length() == 0) {
			uploadResult.setHappenEx(new InvalidParameterException(
					"urlStr is empty"));
			return false;
		}
		return true;
	}

	/**
	 * Checks a URL passed as an argument the same way. Only the local copy is trimmed, so
	 * downloadFile trims its own argument again afterwards.
	 */
	private boolean checkURLStr(String iStr, HttpResponseResult uploadResult) {
		if (iStr == null) {
			uploadResult.setHappenEx(new NullPointerException("url is null"));
			return false;
		}
		iStr = iStr.trim();
		if (iStr.length() == 0) {
			uploadResult.setHappenEx(new InvalidParameterException(
					"url is empty"));
			return false;
		}
		return true;
	}

	/**
	 * Stores the status code and reads the body only on 200, so other codes leave the content
	 * unset. Without a callback the bytes are gathered and decoded with contentEncoding into the
	 * result's content. With a callback each non-empty read of up to 1024 bytes is passed on,
	 * followed by one final empty call. Any IOException is stored in the result and the streams
	 * are closed quietly.
	 */
	private void getInputStream(HttpResponse response,
			HttpResponseResult uploadResult,
			ReceiveProgressCallBackListener callBack) {
		BufferedInputStream bin = null;
		InputStream is = null;
		ByteArrayOutputStream baos = null;
		try {
			int respCode = response.getStatusLine().getStatusCode();
			uploadResult.setResponseCode(respCode);

			if (uploadResult.getResponseCode() != 200)
				return;

			// without a callback the whole body is collected into the result
			if (callBack == null) {
				baos = new ByteArrayOutputStream();
			}

			HttpEntity entity = response.getEntity();
			is = entity.getContent();
			if (is != null) {

				bin = new BufferedInputStream(is);
				byte[] buf = new byte[1024];
				int readSize;
				while (true) {
					readSize = bin.read(buf);
					// read returns -1 at end of stream. A zero-length read is skipped, not treated
					// as the end.
					if (readSize < 0)
						break;
					if (readSize > 0) {
						if (baos != null) {
							baos.write(buf, 0, readSize);
						} else {
							ReceiveProgressCallBackData data = new ReceiveProgressCallBackData();
							data.setContent(buf);
							data.setContentSize(readSize);
							data.setLastCallBack(false);
							data.setResult(respCode);
							callBack.onReceiveProgress(data);
						}
					}
				}
				bin.close();
				if (baos == null) {
					ReceiveProgressCallBackData data = new ReceiveProgressCallBackData();
					data.setLastCallBack(true);
					data.setResult(respCode);
					callBack.onReceiveProgress(data);
				} else {
					uploadResult.setContent(new String(baos.toByteArray(),
							this.contentEncoding));
					baos.close();
					LogUtil.d(LOG_TAG, "resp Content="
							+ uploadResult.getContent());
					baos = null;
				}
			} else {
				// An entity with no content stream still counts as a success, with an empty body.
				uploadResult.setContent("");
			}
			Header[] headers = null;
			// Only the first Set-Cookie header is kept. For example, two such headers yield only
			// the first header's value.
			headers = response.getHeaders("Set-Cookie");
			if (headers.length > 0) {
				uploadResult.setCookie(headers[0].getValue());
				LogUtil.d(LOG_TAG, "resp cookie="
						+ uploadResult.getCookie());
			}
		} catch (IOException e) {
			uploadResult.setHappenEx(e);
			e.printStackTrace();
			try {
				if (bin != null) {
					bin.close();
				} else if (is != null) {
					is.close();
				}
			} catch (IOException ex) {
			}
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException ex) {
				}
			}
		}
	}

	/**
	 * Builds name=value pairs joined by "&", both percent-encoded in contentEncoding. For example,
	 * [a=1, b="x y"] gives "a=1&b=x+y", because the trailing "&" is cut off with substring. An
	 * empty list returns null.
	 */
	private String getRequestParameterByURLEncoder(
			List<NameValuePair> parameters) {
		StringBuilder sb = new StringBuilder();
		try {
			for (NameValuePair p : parameters) {
				LogUtil.d(LOG_TAG, p.getName());
				sb.append(URLEncoder.encode(p.getName(), contentEncoding));
				sb.append("=");
				sb.append(URLEncoder.encode(p.getValue(), contentEncoding));
				sb.append("&");
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (parameters.size() > 0) {
			String str = sb.toString();
			return str.substring(0, str.length() - 1);
		}
		return null;
	}

	/**
	 * Runs one request and hands the response to getInputStream. Because the connection manager is
	 * shut down in finally, the client cannot be reused, which is why every request builds its
	 * own.
	 */
	private void httpExecute(HttpClient httpClient, HttpUriRequest request,
			HttpResponseResult uploadResult,
			ReceiveProgressCallBackListener callBack) {
		try {
			HttpResponse response = httpClient.execute(request);
			getInputStream(response, uploadResult, callBack);
		} catch (Exception e) {
			e.printStackTrace();
			uploadResult.setHappenEx(e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Port 80 uses plain sockets, and port 443 uses the getter's factory when one is set. The
	 * thread-safe connection manager and the client share the same params, so the timeouts apply
	 * to both.
	 */
	private HttpClient initHttpClient() {
		final HttpParams httpParams = new BasicHttpParams();
		setTimeoutParams(httpParams);
		final SchemeRegistry supportedSchemes = new SchemeRegistry();
		final SocketFactory sf = PlainSocketFactory.getSocketFactory();
		final Scheme s = new Scheme("http", sf, 80);
		supportedSchemes.register(s);

		if (this.mSSLSocketFactoryGetter == null) {
			final SocketFactory sslsf = SSLSocketFactory.getSocketFactory();
			final Scheme httpsScheme = new Scheme("https", sslsf, 443);
			supportedSchemes.register(httpsScheme);
		} else {
			final SocketFactory sslsf = this.mSSLSocketFactoryGetter
					.getSocketFactory();
			final Scheme httpsScheme = new Scheme("https", sslsf, 443);
			supportedSchemes.register(httpsScheme);
		}

		final ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(
				httpParams, supportedSchemes);
		HttpClient httpclient = new DefaultHttpClient(ccm, httpParams);
		return httpclient;
	}

	/**
	 * Streams a 200 response into a temporary file next to path, then renames it to path. The
	 * listener is told FLAG_DOWNLOADED only when the rename succeeds, and FLAG_DOWNLOAD_FAIL on a
	 * non-200 code, a cancel, a failed rename or an IOException.
	 */
	private void readFile(HttpResponse response,
			HttpResponseResult uploadResult, String path, FileDownloadProgressListener listener) {
		BufferedInputStream bin = null;
		BufferedOutputStream bos = null;
		InputStream is = null;
		int readData = 0;
		int size = -1;
		int loadedSize = 0;
		String filaPathTemp = null;
		// the download goes to a temporary file that is renamed to the target once complete
		{
			// The extension is replaced only if the last dot comes after the last separator. For
			// example, "/sd/a.apk" becomes "/sd/a.downloading_temp", and "/sd.dir/file" becomes
			// "/sd.dir/file.downloading_temp".
			int idx = path.lastIndexOf(".");
			if (idx > path.lastIndexOf(File.separatorChar)) {
				filaPathTemp = path.substring(0, idx) + ".downloading_temp";
			} else {
				filaPathTemp = path + ".downloading_temp";
			}
		}
		LogUtil.d(LOG_TAG, "tempFileName=" + filaPathTemp);
		// Any temp file left by an earlier attempt is removed before writing starts.
		IOUtil.deleteFile(filaPathTemp);
		LogUtil.d(LOG_TAG, "deleteFile " + filaPathTemp);
		try {
			int respCode = response.getStatusLine().getStatusCode();
			uploadResult.setResponseCode(respCode);
			LogUtil.d(LOG_TAG, "download file respCode=" + respCode);
			if (uploadResult.getResponseCode() != 200){
				if (listener != null) {
					listener.onProgress(path, size, loadedSize,
							FileDownloadProgressListener.FLAG_DOWNLOAD_FAIL);
				}
				return;
			}
			// A missing or malformed Content-Length leaves size at -1, and the download continues
			// without a known total.
			try {
				size = Integer.parseInt(response.getFirstHeader("Content-Length")
						.getValue().trim());
			} catch (Exception e) {
			}
			LogUtil.d(LOG_TAG, "download File TotalBytes=" + size);
			HttpEntity entity = response.getEntity();
			is = entity.getContent();
			if (is != null) {
				bin = new BufferedInputStream(is);
				bos = new BufferedOutputStream(new FileOutputStream(filaPathTemp));
				// A 2 MB buffer, so each progress callback can cover up to 2 MB.
				byte[] b = new byte[1024 * 1024 * 2];
				while ((readData = bin.read(b)) >= 0) {
					LogUtil.d(LOG_TAG, "download File readSize=" + readData);
					if (readData > 0) {
						bos.write(b, 0, readData);
						loadedSize += readData;
						// the listener returning true cancels the download
						if (listener != null
								&& listener.onProgress(path, size, loadedSize,
										FileDownloadProgressListener.FLAG_DOWNLOADING)) {
							// On cancel the streams are closed before the partial temp file is
							// deleted, and the cookie is still recorded before returning.
							bin.close();
							bos.close();
							IOUtil.deleteFile(filaPathTemp);
							Header[] headers = null;
							headers = response.getHeaders("Set-Cookie");
							if (headers.length > 0) {
								uploadResult.setCookie(headers[0].getValue());
								LogUtil.d(LOG_TAG, "resp cookie="
										+ uploadResult.getCookie());
							}
							if (listener != null) {
								listener.onProgress(path, size, loadedSize,
										FileDownloadProgressListener.FLAG_DOWNLOAD_FAIL);
							}
							return;
						}
					}
				}
				bin.close();
				bos.close();
				// The temp file is renamed only after both streams are closed, so all buffered
				// bytes are written first.
				if(IOUtil.renameTo(filaPathTemp, path)){
					if (listener != null) {
						listener.onProgress(path, size, loadedSize,
								FileDownloadProgressListener.FLAG_DOWNLOADED);
					}
					LogUtil.d(LOG_TAG, "download File["+path+"] OK");
				}else{
					//rename失败
					if (listener != null) {
						listener.onProgress(path, size, loadedSize,
								FileDownloadProgressListener.FLAG_DOWNLOAD_FAIL);
					}
				}
			} else {
				uploadResult.setContent("");
			}
			Header[] headers = null;
			headers = response.getHeaders("Set-Cookie");
			if (headers.length > 0) {
				uploadResult.setCookie(headers[0].getValue());
				LogUtil.d(LOG_TAG, "resp cookie="
						+ uploadResult.getCookie());
			}
		} catch (IOException e) {
			uploadResult.setHappenEx(e);
			e.printStackTrace();
			try {
				if (bin != null) {
					bin.close();
				} else if (is != null) {
					is.close();
				}
			} catch (IOException ex) {
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException ex) {
				}
			}
			// After an IOException the partial temp file is removed, so a failed download leaves
			// neither the temp file nor a new target file.
			IOUtil.deleteFile(filaPathTemp);
			if (listener != null) {
				listener.onProgress(path, size, loadedSize,
						FileDownloadProgressListener.FLAG_DOWNLOAD_FAIL);
			}
		}
	}

	/**
	 * Only positive values are applied, so 0 and -1 both keep the library defaults.
	 */
	private void setTimeoutParams(HttpParams httpParams) {
		if (this.connectTimeout > 0) {
			HttpConnectionParams.setConnectionTimeout(httpParams,
					this.connectTimeout);
		}
		if (this.readTimeout > 0) {
			HttpConnectionParams.setSoTimeout(httpParams, this.readTimeout);
		}
	}

	/**
	 * Leaves urlStr null. It must be set with setUrlStr before any get, post or uploadFile, or
	 * those calls return a result holding a NullPointerException.
	 */
	public SimpleHttpRequest() {

	}

	public SimpleHttpRequest(String urlStr) {
		setUrlStr(urlStr);
	}

	/**
	 * Throws UnsupportedEncodingException if the encoding name is not supported.
	 */
	public SimpleHttpRequest(String urlStr, String contentEncoding)
			throws UnsupportedEncodingException {
		this(urlStr);
		setContentEncoding(contentEncoding);
	}

	public SimpleHttpRequest(String urlStr, int connectTimeout, int readTimeout) {
		this(urlStr);
		setConnectTimeout(connectTimeout);
		setReadTimeout(readTimeout);
	}

	public SimpleHttpRequest(String urlStr, String contentEncoding,
			int connectTimeout, int readTimeout)
			throws UnsupportedEncodingException {
		this(urlStr, contentEncoding);
		setConnectTimeout(connectTimeout);
		setReadTimeout(readTimeout);
	}

	/**
	 * Posts the parameters as string parts plus the file as an octet-stream part named by name.
	 * The multipart boundary is fixed, and the same value goes into the Content-Type header. Any
	 * exception raised while creating the file body is returned in the result before a client is
	 * created.
	 */
	public HttpResponseResult uploadFile(List<NameValuePair> parameters,
			String cookie, String name, String path) {
		Charset charsetObj = Charset.forName(this.contentEncoding);
		HttpResponseResult uploadResult = new HttpResponseResult();
		if (!checkURLStr(uploadResult))
			return uploadResult;
		FileBody fileBody = null;
		try {
			fileBody = new FileBody(new File(path),
					"application/octet-stream");
		} catch (Exception e) {
			e.printStackTrace();
			uploadResult.setHappenEx(e);
			return uploadResult;
		}
		HttpClient httpClient = initHttpClient();
		HttpPost httpost = new HttpPost(this.urlStr);
		if (cookie != null && cookie.length() > 0) {
			httpost.setHeader("Cookie", cookie);
			LogUtil.d(LOG_TAG, "post Cookie=" + cookie);
		}
		// Part values are encoded with contentEncoding, and BROWSER_COMPATIBLE mode is used.
		MultipartEntity entity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE,
				"----------ThIs_Is_tHe_bouNdaRY_$", charsetObj);
		for (NameValuePair p : parameters) {
			StringBody stringBody = null;
			try {
				stringBody = new StringBody(p.getValue(),
						charsetObj);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				uploadResult.setHappenEx(e);
				return uploadResult;
			}
			entity.addPart(p.getName(), stringBody);
		}
		entity.addPart(name, fileBody);
		httpost.setEntity(entity);

		httpost.addHeader(
				"Content-Type",
				"multipart/form-data; boundary="
						+ "----------ThIs_Is_tHe_bouNdaRY_$");

		// Only the log line uses the URL-encoded form of the parameters. The request body is
		// multipart.
		LogUtil.d(LOG_TAG,
				"post data=" + getRequestParameterByURLEncoder(parameters)
						+ ",fileParamName=" + name + ",localFileName=" + path);

		httpExecute(httpClient, httpost, uploadResult, null);
		return uploadResult;
	}

	/**
	 * Same as the other uploadFile, but the multipart entity is a CustomMultipartEntity that
	 * receives listener. The entity's total length is stored in totalSize before sending.
	 */
	public HttpResponseResult uploadFile(List<NameValuePair> parameters,
			String cookie, String name, String path,
			CustomMultipartEntity.ProgressListener listener) {
		Charset charsetObj = Charset.forName(this.contentEncoding);
		HttpResponseResult uploadResult = new HttpResponseResult();
		if (!checkURLStr(uploadResult))
			return uploadResult;
		FileBody fileBody = null;
		try {
			fileBody = new FileBody(new File(path),
					"application/octet-stream");
		} catch (Exception e) {
			e.printStackTrace();
			uploadResult.setHappenEx(e);
			return uploadResult;
		}
		HttpClient httpClient = initHttpClient();
		HttpPost httpost = new HttpPost(this.urlStr);
		if (cookie != null && cookie.length() > 0) {
			httpost.setHeader("Cookie", cookie);
			LogUtil.d(LOG_TAG, "post Cookie=" + cookie);
		}
		MultipartEntity entity = new CustomMultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE,
				"----------ThIs_Is_tHe_bouNdaRY_$", charsetObj,
				listener);
		for (NameValuePair p : parameters) {
			StringBody stringBody = null;
			try {
				stringBody = new StringBody(p.getValue(),
						charsetObj);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				uploadResult.setHappenEx(e);
				return uploadResult;
			}
			entity.addPart(p.getName(), stringBody);
		}
		entity.addPart(name, fileBody);
		// Read after every part has been added, so the value covers the parameters and the file
		// together.
		totalSize = entity.getContentLength();
		httpost.setEntity(entity);

		httpost.addHeader(
				"Content-Type",
				"multipart/form-data; boundary="
						+ "----------ThIs_Is_tHe_bouNdaRY_$");

		LogUtil.d(LOG_TAG,
				"post data=" + getRequestParameterByURLEncoder(parameters)
						+ ",fileParamName=" + name + ",localFileName=" + path);

		httpExecute(httpClient, httpost, uploadResult, null);
		return uploadResult;
	}

	/**
	 * Downloads url with GET into path through readFile, reporting to listener. Execution errors
	 * are stored in the returned result, and the client is always shut down.
	 */
	public HttpResponseResult downloadFile(String url, String cookie, String path,
			FileDownloadProgressListener listener) {
	
		HttpResponseResult downloadFileResult = new HttpResponseResult();
		if (!checkURLStr(url, downloadFileResult))
			return downloadFileResult;
		url = url.trim();

		LogUtil.d(LOG_TAG, "Download File URL=" + url);

		HttpClient httpClient = initHttpClient();
		HttpGet httpget = new HttpGet(url);
		// Asks for an uncompressed body, so Content-Length matches the number of bytes written to
		// the file.
		httpget.addHeader("Accept-Encoding", "identity");
		if (cookie != null && cookie.length() > 0)
			httpget.setHeader("Cookie", cookie);

		try {
			HttpResponse response = httpClient.execute(httpget);
			readFile(response, downloadFileResult, path, listener);
		
		} catch (Exception e) {
			e.printStackTrace();
			downloadFileResult.setHappenEx(e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return downloadFileResult;
	}
	
	/**
	 * Downloads url and decodes the body with BitmapFactory. On a non-200 code or an error, the
	 * result's bitmap stays null. Unlike the other requests, the URL is not checked first.
	 */
	public HttpResponseResult downloadPic(String url, String cookie) {
		
		InputStream inputStream = null;
		HttpClient httpClient = initHttpClient();
		HttpGet httpget = new HttpGet(url);
		if (cookie != null && cookie.length() > 0) {
			httpget.setHeader("Cookie", cookie);
			LogUtil.d(LOG_TAG, "post Cookie=" + cookie);
		}
		
		HttpResponseResult httpResponseResult = new HttpResponseResult();
		Bitmap bitMap = null;
		try {
			HttpResponse response;
			response = httpClient.execute(httpget);
			
			httpResponseResult.setResponseCode(response.getStatusLine()
					.getStatusCode());
			if (httpResponseResult.getResponseCode() == 200) {
				HttpEntity entity = response.getEntity();
				inputStream = entity.getContent();
				System.out.println(inputStream.available());
				System.out.println("Get, Yes!");

				// BitmapFactory.decodeStream returns null when the bytes are not a decodable
				// image, so a 200 response can still leave the bitmap null.
				bitMap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();

			}
		} catch (Exception e) {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			httpResponseResult.setHappenEx(e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		httpResponseResult.setBitMap(bitMap);
		return httpResponseResult;
	}

	public HttpResponseResult get(String cookie) {
		return get(null, cookie, null, null);
	}
	
	public HttpResponseResult get(List<NameValuePair> parameters, String cookie) {
		return get(parameters, cookie, null, null);
	}

	public final int getConnectTimeout() {
		return this.connectTimeout;
	}

	public final String getContentEncoding() {
		return this.contentEncoding;
	}

	public final int getReadTimeout() {
		return this.readTimeout;
	}

	public long getUploadTotalSize() {
		return this.totalSize;
	}

	public final String getUrlStr() {
		return this.urlStr;
	}

	public HttpResponseResult post(List<NameValuePair> parameters, String cookie) {
		return post(parameters, cookie, null, null);
	}

	public final void setConnectTimeout(int connectTimeout) {
		// Any negative value is stored as -1. 0 is kept but, like -1, is not applied by
		// setTimeoutParams.
		this.connectTimeout = (connectTimeout < 0 ? -1 : connectTimeout);
	}

	/**
	 * Rejects null or blank names, and names the platform cannot encode with, by encoding a sample
	 * string. The value is stored trimmed.
	 */
	public final void setContentEncoding(String contentEncoding)
			throws UnsupportedEncodingException {

		if (contentEncoding == null)
			throw new NullPointerException("contentEncoding is null");
		contentEncoding = contentEncoding.trim();
		if (contentEncoding.length() == 0)
			throw new InvalidParameterException("contentEncoding is empty");
		try {
			"测试Str".getBytes(contentEncoding);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			throw e;
		}
		this.contentEncoding = contentEncoding;
	}

	public final void setReadTimeout(int readTimeout) {
		this.readTimeout = (readTimeout < 0 ? -1 : readTimeout);
	}

	public void setSSLSocketFactoryGetter(
			SSLSocketFactoryGetter sslSocketFactoryGetter) {
		this.mSSLSocketFactoryGetter = sslSocketFactoryGetter;
	}

	/**
	 * Unlike checkURLStr, bad input is thrown here rather than recorded in a result.
	 */
	public final void setUrlStr(String urlStr) {
		if (urlStr == null)
			throw new NullPointerException("urlStr is null");
		urlStr = urlStr.trim();
		if (urlStr.length() == 0)
			throw new InvalidParameterException("urlStr is empty");
		this.urlStr = urlStr;
	}

	public HttpResponseResult post(List<NameValuePair> parameters, String cookie,
			List<NameValuePair> properties) {
		return post(parameters, cookie, properties, null);
	}
	
	public HttpResponseResult get(List<NameValuePair> parameters, String cookie,
			ReceiveProgressCallBackListener callBack) {
		return get(parameters, cookie, null, callBack);
	}

	/**
	 * Sends the parameters as a URL-encoded form body in contentEncoding. With no parameters the
	 * POST has no body, but the Content-Type header is still sent. The body is read by
	 * getInputStream, so it goes to the callback when one is given.
	 */
	public HttpResponseResult post(List<NameValuePair> parameters, String cookie,
			List<NameValuePair> properties,
			ReceiveProgressCallBackListener callBack) {
		HttpResponseResult uploadResult = new HttpResponseResult();
		if (!checkURLStr(uploadResult))
			return uploadResult;

		HttpClient httpClient = initHttpClient();

		HttpPost httpost = new HttpPost(this.urlStr);
		if (cookie != null && cookie.length() > 0) {
			httpost.setHeader("Cookie", cookie);
			LogUtil.d(LOG_TAG, "post Cookie=" + cookie);
		}
		httpost.addHeader("Content-Type", this.contentType);

		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
		if (parameters != null && parameters.size() > 0) {
			for (NameValuePair p : parameters) {
				nvps.add(new BasicNameValuePair(p.getName(), p.getValue()));
			}

			UrlEncodedFormEntity entity = null;
			try {
				entity = new UrlEncodedFormEntity(nvps, this.contentEncoding);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				uploadResult.setHappenEx(e);
				return uploadResult;
			}
			LogUtil.d(LOG_TAG, "post:" + this.urlStr + "?"
					+ getRequestParameterByURLEncoder(parameters));
			httpost.setEntity(entity);
		}

		httpExecute(httpClient, httpost, uploadResult, callBack);
		return uploadResult;
	}

	public HttpResponseResult get(List<NameValuePair> parameters, String cookie,
			List<NameValuePair> properties,
			ReceiveProgressCallBackListener callBack) {

		HttpResponseResult uploadResult = new HttpResponseResult();
		if (!checkURLStr(uploadResult))
			return uploadResult;

		String urlStr = this.urlStr;
		if (parameters != null && parameters.size() > 0) {
			urlStr += "?";
			urlStr += getRequestParameterByURLEncoder(parameters);
		}
		LogUtil.d(LOG_TAG, "Get URL=" + urlStr);

		HttpClient httpClient = initHttpClient();

		HttpGet httpget = new HttpGet(urlStr);

		if (cookie != null && cookie.length() > 0)
			httpget.setHeader("Cookie", cookie);

		httpExecute(httpClient, httpget, uploadResult, callBack);
		return uploadResult;
	}
}
