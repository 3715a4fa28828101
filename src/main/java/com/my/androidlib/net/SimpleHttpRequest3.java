/*
 * Wraps Apache HttpClient to send GET and url-encoded POST requests, multipart file uploads, file
 * downloads and image downloads. Each public request method builds a fresh client through
 * initHttpClient, which applies the stored timeouts and the optional HTTPS socket factory. It then
 * runs the request and records the status code, body text or file, first Set-Cookie value and any
 * caught exception in a new HttpResponseResult. The target URL, encoding and timeouts are instance
 * state, so they must be set by a constructor or setter before get, post or uploadFile;
 * downloadFile and downloadPic take their URL as an argument instead.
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

public class SimpleHttpRequest3 {

    private static String LOG_TAG = (SimpleHttpRequest3.class.getName() + ".SimpleHttpRequest");
    /**
     * A value of -1 means unset; setTimeoutParams applies only positive values, so -1 or 0 leaves
     * HttpClient's own default in place.
     */
    private int connectTimeout = -1;
    private String contentEncoding = "UTF-8";
    private String contentType = "application/x-www-form-urlencoded";
    CustomMultipartEntity.ProgressListener listener = null;
    private int readTimeout = -1;
    private SSLSocketFactoryGetter mSSLSocketFactoryGetter;
    /**
     * Filled only by the uploadFile overload that takes a progress listener, and read back through
     * getUploadTotalSize; it stays 0 until that method has run.
     */
    private long totalSize;
    /**
     * Target of get, post and both uploadFile overloads; it stays null after the no-argument
     * constructor until setUrlStr is called.
     */
    private String urlStr;

    /**
     * Trims the stored URL in place. On null or blank input it stores the exception in result and
     * returns false, and every caller then returns that result without sending anything.
     */
    private boolean checkURLStr(HttpResponseResult result) {
        if (this.urlStr == null) {
            result.setHappenEx(new NullPointerException("urlStr is null"));
            return false;
        }
        this.urlStr = this.urlStr.trim();
        if (this.urlStr.length() == 0) {
            result.setHappenEx(new InvalidParameterException("urlStr is empty"));
            return false;
        }
        return true;
    }

    /**
     * For status 200 the body is either decoded into result content with contentEncoding or
     * streamed to the listener in chunks. Streaming ends with one extra call flagged lastCallBack
     * that carries no content. Any other status releases the entity and leaves the content unset,
     * so the result then holds only the code.
     */
    private void getInputStream(HttpResponse resp, HttpResponseResult result, ReceiveProgressCallBackListener listener) {
        BufferedInputStream buffIn = null;
        ByteArrayOutputStream byteOut = null;
        InputStream in = null;
        try {
            int respCode = resp.getStatusLine().getStatusCode();
            result.setResponseCode(respCode);
            // Only exactly 200 counts as success, so a 204 or 206 response is handled like an
            // error status and its body is discarded.
            if (result.getResponseCode() != 200) {
                if (resp.getEntity() != null) {
                    resp.getEntity().consumeContent();
                }
                return;
            } else {
                in = resp.getEntity().getContent();
                if (in == null) {
                    result.setContent("");
                } else {
                    buffIn = new BufferedInputStream(in);
                    // Without a listener the whole body is collected into the result
                    if (listener == null) {
                        byteOut = new ByteArrayOutputStream();
                    }
                    byte[] bytes = new byte[1024];
                    while (true) {
                        int size = buffIn.read(bytes);
                        if (size < 0) {
                            break;
                        } else if (size > 0) {
                            if (byteOut != null) {
                                byteOut.write(bytes, 0, size);
                            } else {
                                ReceiveProgressCallBackData rpcbd = new ReceiveProgressCallBackData();
                                // The same 1024-byte array is handed over on every callback and
                                // overwritten by the next read. A listener must use or copy the
                                // first contentSize bytes before it returns.
                                rpcbd.setContent(bytes);
                                rpcbd.setContentSize(size);
                                rpcbd.setLastCallBack(false);
                                rpcbd.setResult(respCode);
                                listener.onReceiveProgress(rpcbd);
                            }
                        }
                    }
                    // Closing here and clearing the reference keeps the finally block from closing
                    // the stream a second time.
                    buffIn.close();
                    buffIn = null;
                    if (byteOut == null) {
                        ReceiveProgressCallBackData rpcbd = new ReceiveProgressCallBackData();
                        rpcbd.setLastCallBack(true);
                        rpcbd.setResult(respCode);
                        listener.onReceiveProgress(rpcbd);
                    } else {
                        result.setContent(new String(byteOut.toByteArray(), this.contentEncoding));
                        byteOut.close();
                        byteOut = null;
                        LogUtil.d(LOG_TAG, "resp Content=" + result.getContent());
                    }
                }
                // Only the first Set-Cookie header is kept; any further cookies in the response
                // are not recorded.
                Header[] sets = resp.getHeaders("Set-Cookie");
                if (sets.length > 0) {
                    result.setCookie(sets[0].getValue());
                    LogUtil.d(LOG_TAG, "resp cookie received");
                }
            }
        } catch (IOException e2) {
            result.setHappenEx(e2);
            e2.printStackTrace();
        } finally {
            // Closing the buffered wrapper also closes the stream it wraps, so the raw stream is
            // closed directly only when the wrapper was never created.
            try {
                if (buffIn != null) {
                    buffIn.close();
                    buffIn = null;
                } else if (in != null) {
                    in.close();
                    in = null;
                }
            } catch (IOException e3) {
            }
            if (byteOut != null) {
                try {
                    byteOut.close();
                    byteOut = null;
                } catch (IOException e4) {
                }
            }
        }
    }

    /**
     * Joins the pairs as name=value separated by '&', percent-encoding both parts with
     * contentEncoding. For example, [(a, "x y"), (b, "1")] gives "a=x+y&b=1", because the trailing
     * '&' is cut off and URLEncoder turns a space into '+'. An empty list returns null, so callers
     * test the size first.
     */
    private String getRequestParameterByURLEncoder(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (NameValuePair paramas : params) {
                LogUtil.d(LOG_TAG, paramas.getName());
                sb.append(URLEncoder.encode(paramas.getName(), this.contentEncoding));
                sb.append("=");
                sb.append(URLEncoder.encode(paramas.getValue(), this.contentEncoding));
                sb.append("&");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (params.size() > 0) {
            String str = sb.toString();
            return str.substring(0, str.length() - 1);
        }
        return null;
    }

    /**
     * Any exception from executing the request or reading its body is stored in result instead of
     * reaching the caller.
     */
    private void httpExecute(HttpClient client, HttpUriRequest request, HttpResponseResult result, ReceiveProgressCallBackListener listener) {
        try {
            getInputStream(client.execute(request), result, listener);
        } catch (Exception e) {
            e.printStackTrace();
            result.setHappenEx(e);
        }
    }

    /**
     * Each call creates its own connection manager and client, so no connections are shared
     * between requests. Plain http is registered on port 80 and https on 443, using the default
     * SSL factory unless a getter was supplied. Timeouts are read from the fields at the moment of
     * the call.
     */
    private HttpClient initHttpClient() {
        HttpParams params = new BasicHttpParams();
        setTimeoutParams(params);
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        if (this.mSSLSocketFactoryGetter == null) {
            SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
            schemeRegistry.register(new Scheme("https", socketFactory, 443));
        } else {
            schemeRegistry.register(new Scheme("https", this.mSSLSocketFactoryGetter.getSocketFactory(), 443));
        }
        ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
        return new DefaultHttpClient(cm, params);
    }

    private void readFile(HttpResponse resp, HttpResponseResult result, String localFileName, FileDownloadProgressListener listener) {
        BufferedInputStream buffIn = null;
        BufferedOutputStream buffOut = null;
        InputStream in = null;
        // The download goes to a temporary file that is renamed once complete
        int j = localFileName.lastIndexOf(".");
        String str;
        if (j > localFileName.lastIndexOf(File.separatorChar)) {
            str = localFileName.substring(0, j);
        } else {
            str = localFileName;
        }
        String tempFileName = str + ".downloading_temp";
        LogUtil.d(LOG_TAG, "tempFileName=" + tempFileName);
        // Any temp file left by an earlier attempt is removed before writing starts.
        IOUtil.deleteFile(tempFileName);
        LogUtil.d(LOG_TAG, "deleteFile " + tempFileName);
        int totalBytes = 0;
        int downBytes = 0;
        try {
            int respCode = resp.getStatusLine().getStatusCode();
            result.setResponseCode(respCode);
            LogUtil.d(LOG_TAG, "download file respCode=" + respCode);
            // A non-200 status returns before the listener is ever called, so the caller must
            // check the response code in result.
            if (result.getResponseCode() != 200) {
                if (resp.getEntity() != null) {
                    resp.getEntity().consumeContent();
                }
                return;
            }
            try {
                // A missing Content-Length header makes getFirstHeader return null, and a
                // non-numeric or out-of-int-range value fails to parse. Either case sets the total
                // to -1, which is what the listener then receives.
                totalBytes = Integer.parseInt(resp.getFirstHeader("Content-Length").getValue().trim());
            } catch (Exception e) {
                totalBytes = -1;
            }
            LogUtil.d(LOG_TAG, "download File TotalBytes=" + totalBytes);
            in = resp.getEntity().getContent();
            if (in == null) {
                result.setContent("");
            } else {
                buffIn = new BufferedInputStream(in);
                buffOut = new BufferedOutputStream(new FileOutputStream(tempFileName));
                // The buffer is 2 MiB (2 × 1024 × 1024 bytes), so one progress callback reports at
                // most that many new bytes.
                byte[] bytes = new byte[2097152];
                while (true) {
                    int size = buffIn.read(bytes);
                    if (size < 0) {
                        break;
                    }
                    LogUtil.d(LOG_TAG, "download File" + " readSize=" + size);
                    if (size > 0) {
                        buffOut.write(bytes, 0, size);
                        downBytes += size;
                        // The listener returning true cancels the download
                        if (listener != null && listener.onProgress(localFileName, totalBytes, downBytes, 0)) {
                            buffIn.close();
                            buffIn = null;
                            buffOut.close();
                            buffOut = null;
                            IOUtil.deleteFile(tempFileName);
                            Header[] sets = resp.getHeaders("Set-Cookie");
                            if (sets.length > 0) {
                                result.setCookie(sets[0].getValue());
                                LogUtil.d(LOG_TAG, "resp cookie received");
                            }
                            if (listener != null) {
                                listener.onProgress(localFileName, totalBytes, downBytes, 2);
                            }
                            return;
                        }
                    }
                }
                buffIn.close();
                buffIn = null;
                buffOut.close();
                buffOut = null;
                // The target name appears only after a complete read. The listener then gets flag
                // 1 if the rename succeeds, or flag 2 if it fails.
                if (IOUtil.renameTo(tempFileName, localFileName)) {
                    if (listener != null) {
                        listener.onProgress(localFileName, totalBytes, downBytes, 1);
                    }
                    LogUtil.d(LOG_TAG, "download File[" + localFileName + "] OK");
                } else if (listener != null) {
                    listener.onProgress(localFileName, totalBytes, downBytes, 2);
                }
            }
            Header[] sets2 = resp.getHeaders("Set-Cookie");
            if (sets2.length > 0) {
                result.setCookie(sets2[0].getValue());
                LogUtil.d(LOG_TAG, "resp cookie received");
            }
        } catch (IOException e6) {
            result.setHappenEx(e6);
            e6.printStackTrace();
            try {
                if (buffIn != null) {
                    buffIn.close();
                    buffIn = null;
                } else if (in != null) {
                    in.close();
                    in = null;
                }
            } catch (IOException e7) {
            }
            if (buffOut != null) {
                try {
                    buffOut.close();
                    buffOut = null;
                } catch (IOException e8) {
                }
            }
            IOUtil.deleteFile(tempFileName);
            if (listener != null) {
                listener.onProgress(localFileName, totalBytes, downBytes, 2);
            }
        }
    }

    /**
     * Both values are milliseconds: the first limits opening the connection and the second limits
     * waiting for data on the socket.
     */
    private void setTimeoutParams(HttpParams params) {
        int timeout = this.connectTimeout;
        if (timeout > 0) {
            HttpConnectionParams.setConnectionTimeout(params, timeout);
        }
        timeout = this.readTimeout;
        if (timeout > 0) {
            HttpConnectionParams.setSoTimeout(params, timeout);
        }
    }

    /**
     * Uses the url argument, not the stored urlStr, trimmed once it passes the check.
     */
    public HttpResponseResult downloadFile(String url, String cookie, String filename, FileDownloadProgressListener listener) {
        // The URL is checked here but not stored, so the instance's urlStr is left untouched.
        HttpResponseResult result = new HttpResponseResult();
        if (!checkURLStr(url, result)) {
            return result;
        }
        url = url.trim();
        LogUtil.d(LOG_TAG, "Download File URL=" + url);
        HttpClient client = initHttpClient();
        HttpGet get = new HttpGet(url);
        // Asking for the identity encoding means the server should send the body unencoded. The
        // bytes written to disk are then the file itself, and Content-Length counts those same
        // bytes.
        get.addHeader("Accept-Encoding", "identity");
        // The Cookie header is sent only for a non-null, non-empty cookie string; the same rule
        // applies in every request method.
        if (!(cookie == null || cookie.length() <= 0)) {
            get.setHeader("Cookie", cookie);
        }
        try {
            readFile(client.execute(get), result, filename, listener);
        } catch (Exception e) {
            e.printStackTrace();
            result.setHappenEx(e);
        }
        return result;
    }

    /**
     * The URL is not validated here. Unless the status is 200 the bitmap stays null, and
     * BitmapFactory also returns null for data it cannot decode.
     */
    public HttpResponseResult downloadPic(String str, String cookie) {
        HttpResponseResult result = new HttpResponseResult();
        Bitmap bitmap = null; 
        InputStream in = null;
        try {
            HttpClient client = initHttpClient();
            HttpGet get = new HttpGet(str);
            if (!(cookie == null || cookie.length() <= 0)) {
                get.setHeader("Cookie", cookie);
                LogUtil.d(LOG_TAG, "post Cookie set");
            }
            HttpResponse resp = client.execute(get);
            result.setResponseCode(resp.getStatusLine().getStatusCode());
            if (result.getResponseCode() == 200) {
                in = resp.getEntity().getContent();
                System.out.println( in.available());
                System.out.println("Get, Yes!");
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
                in = null;
            }
        } catch (Exception e) {
            if (in != null) {
                try {
                    in.close();
                    in = null;
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            result.setHappenEx(e);
        }
        // The bitmap is stored even after a failure, so callers see null together with the
        // exception or status code.
        result.setBitMap(bitmap);
        return result;
    }

    public HttpResponseResult get(List<NameValuePair> params, String cookie) {
        return get(params, cookie, null, null);
    }

    /**
     * Passing null params means no query string is appended to the stored URL.
     */
    public HttpResponseResult get(String cookie) {
        return get(null, cookie, null, null);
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

    /**
     * Gives the multipart body length for comparison with progress reports from the
     * listener-taking uploadFile.
     */
    public long getUploadTotalSize() {
        return this.totalSize;
    }

    public final String getUrlStr() {
        return this.urlStr;
    }

    public HttpResponseResult post(List<NameValuePair> params, String cookie) {
        return post(params, cookie, null, null);
    }

    /**
     * Every negative value is normalized to -1. Zero is stored as it is but, like -1, is not
     * applied by setTimeoutParams.
     */
    public final void setConnectTimeout(int connectTimeout) {
        if (connectTimeout < 0) {
            connectTimeout = -1;
        }
        this.connectTimeout = connectTimeout;
    }

    /**
     * The name is trimmed and validated before use. Encoding a sample string throws
     * UnsupportedEncodingException for an unknown charset; the field then keeps its old value and
     * the exception is rethrown. The uploadFile methods rely on this check when they call
     * Charset.forName.
     */
    public final void setContentEncoding(String contentEncoding) throws UnsupportedEncodingException {
        if (contentEncoding == null) {
            throw new NullPointerException("contentEncoding is null");
        }
        contentEncoding = contentEncoding.trim();
        if (contentEncoding.length() == 0) {
            throw new InvalidParameterException("contentEncoding is empty");
        }
        try {
            "测试Str".getBytes(contentEncoding);
            this.contentEncoding = contentEncoding;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw e;
        }
    }

    public final void setReadTimeout(int readTimeout) {
        if (readTimeout < 0) {
            readTimeout = -1;
        }
        this.readTimeout = readTimeout;
    }

    public void setSSLSocketFactoryGetter(SSLSocketFactoryGetter getter) {
        this.mSSLSocketFactoryGetter = getter;
    }

    /**
     * Stores the trimmed URL and throws at once on null or blank input, unlike the request
     * methods, which only record the error in a result.
     */
    public final void setUrlStr(String urlStr) {
        if (urlStr == null) {
            throw new NullPointerException("urlStr is null");
        }
        urlStr = urlStr.trim();
        if (urlStr.length() == 0) {
            throw new InvalidParameterException("urlStr is empty");
        }
        this.urlStr = urlStr;
    }

    /**
     * Sends each param as a text part and the file as a binary part in one multipart body. The
     * entity is given the listener for upload progress. The response is read into result content
     * because no receive listener is passed on.
     */
    public HttpResponseResult uploadFile(List<NameValuePair> params, String cookie, String localFileName, CustomMultipartEntity.ProgressListener listner) {
        Charset charset = Charset.forName(this.contentEncoding);
        HttpResponseResult result = new HttpResponseResult();
        if (!checkURLStr(result)) {
            return result;
        }
        FileBody bin;
        try {
            // Any exception while wrapping the file is stored in result and the request is not
            // sent.
            bin = new FileBody(new File(localFileName), "application/octet-stream");
        } catch (Exception e) {
            e.printStackTrace();
            result.setHappenEx(e);
            return result;
        }
        HttpClient client = initHttpClient();
        HttpPost post = new HttpPost(this.urlStr);
        if (!(cookie == null || cookie.length() <= 0)) {
            post.setHeader("Cookie", cookie);
            LogUtil.d(LOG_TAG, "post Cookie set");
        }
        MultipartEntity reqEntity = new CustomMultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, "----------ThIs_Is_tHe_bouNdaRY_$", charset, listner);
        // params is iterated directly, so it must be non-null here even when there are no fields.
        for (NameValuePair par : params) {
            StringBody stringBody;
            try {
                stringBody = new StringBody(par.getValue(), charset);
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
                result.setHappenEx(e2);
                return result;
            }
            reqEntity.addPart(par.getName(), stringBody);
        }
        reqEntity.addPart("1231312", bin);
        // The length is taken after the last addPart so it counts every part; it is stored for
        // getUploadTotalSize.
        this.totalSize = reqEntity.getContentLength();
        post.setEntity(reqEntity);
        // The boundary in this header must equal the one given to the entity, or the server cannot
        // split the parts.
        post.addHeader("Content-Type", "multipart/form-data; boundary=" + "----------ThIs_Is_tHe_bouNdaRY_$");
        LogUtil.d(LOG_TAG, "post data=" + getRequestParameterByURLEncoder(params) + ",localFileName=" + localFileName);
        httpExecute(client, post, result, null);
        return result;
    }

    public HttpResponseResult get(List<NameValuePair> params, String cookie, ReceiveProgressCallBackListener listener) {
        return get(params, cookie, null, listener);
    }

    public HttpResponseResult get(List<NameValuePair> params, String cookie, List<NameValuePair> params2, ReceiveProgressCallBackListener listener) {
        HttpResponseResult result = new HttpResponseResult();
        if (!checkURLStr(result)) {
            return result;
        }
        String url = this.urlStr;
        if (params != null && params.size() > 0) {
            StringBuilder append = new StringBuilder().append(url).append("?");
            url = getRequestParameterByURLEncoder(params);
            url = append.append(url).toString();
        }
        LogUtil.d(LOG_TAG, "Get URL=" + url);
        HttpClient client = initHttpClient();
        HttpGet get = new HttpGet(url);
        if (!(cookie == null || cookie.length() <= 0)) {
            get.setHeader("Cookie", cookie);
        }
        httpExecute(client, get, result, listener);
        return result;
    }

    /**
     * Only checks the given URL and records the error; it neither trims nor stores it, so
     * downloadFile trims afterwards.
     */
    private boolean checkURLStr(String urlStr, HttpResponseResult result) {
        if (urlStr == null) {
            result.setHappenEx(new NullPointerException("url is null"));
            return false;
        } else if (urlStr.trim().length() != 0) {
            return true;
        } else {
            result.setHappenEx(new InvalidParameterException("url is empty"));
            return false;
        }
    }

    public HttpResponseResult post(List<NameValuePair> params, String cookie, List<NameValuePair> params2) {
        return post(params, cookie, params2, null);
    }

    /**
     * The params are copied into Apache name-value pairs and sent as a url-encoded form body in
     * contentEncoding. With null or empty params no entity is attached, but the Content-Type
     * header is still sent.
     */
    public HttpResponseResult post(List<NameValuePair> params, String cookie, List<NameValuePair> params2, ReceiveProgressCallBackListener listener) {
        HttpResponseResult result = new HttpResponseResult();
        if (!checkURLStr(result)) {
            return result;
        }
        HttpClient client = initHttpClient();
        HttpPost post = new HttpPost(this.urlStr);
        if (!(cookie == null || cookie.length() <= 0)) {
            post.setHeader("Cookie", cookie);
            LogUtil.d(LOG_TAG, "post Cookie set");
        }
        // The content type stays the form-urlencoded default because no setter changes it.
        post.addHeader("Content-Type", this.contentType);
        List<org.apache.http.NameValuePair> postParams = new ArrayList();
        if (params != null && params.size() > 0) {
            for (NameValuePair par : params) {
                postParams.add(new BasicNameValuePair(par.getName(), par.getValue()));
            }
            UrlEncodedFormEntity entity;
            try {
                entity = new UrlEncodedFormEntity(postParams, this.contentEncoding);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                result.setHappenEx(e);
                return result;
            }
            LogUtil.d(LOG_TAG, "post:" + this.urlStr + "?" + getRequestParameterByURLEncoder(params));
            post.setEntity(entity);
        }
        httpExecute(client, post, result, listener);
        return result;
    }

    /**
     * The URL stays null here, so get, post and uploadFile record a NullPointerException until
     * setUrlStr is called.
     */
    public SimpleHttpRequest3() {
        this.contentType = "application/x-www-form-urlencoded";
    }

    /**
     * Throws immediately on a null or blank URL, through setUrlStr.
     */
    public SimpleHttpRequest3(String url) {
        setUrlStr(url);
    }

    /**
     * The URL is validated first, then the encoding, and either one can make the constructor
     * throw.
     */
    public SimpleHttpRequest3(String url, String contentEncoding) throws UnsupportedEncodingException {
        this(url);
        setContentEncoding(contentEncoding);
    }

    /**
     * Negative timeouts are normalized to -1 by the setters rather than rejected.
     */
    public SimpleHttpRequest3(String url, int connectTimeout, int readTimeout) {
        this(url);
        setConnectTimeout(connectTimeout);
        setReadTimeout(readTimeout);
    }

    public SimpleHttpRequest3(String url, String contentEncoding, int connectTimeout, int readTimeout) throws UnsupportedEncodingException {
        this(url, contentEncoding);
        setConnectTimeout(connectTimeout);
        setReadTimeout(readTimeout);
    }

    /**
     * Same multipart upload as the listener-taking overload, but it uses a plain MultipartEntity
     * with a different fixed part name for the file. It also leaves totalSize unchanged.
     */
    public HttpResponseResult uploadFile(List<NameValuePair> params, String cookie, String localFileName) {
        Charset charset = Charset.forName(this.contentEncoding);
        HttpResponseResult result = new HttpResponseResult();
        if (!checkURLStr(result)) {
            return result;
        }
        FileBody bin;
        try {
            bin = new FileBody(new File(localFileName), "application/octet-stream");
        } catch (Exception e) {
            e.printStackTrace();
            result.setHappenEx(e);
            return result;
        }
        HttpClient client = initHttpClient();
        HttpPost post = new HttpPost(this.urlStr);
        if (!(cookie == null || cookie.length() <= 0)) {
            post.setHeader("Cookie", cookie);
            LogUtil.d(LOG_TAG, "post Cookie set");
        }
        MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, "----------ThIs_Is_tHe_bouNdaRY_$", charset);
        for (NameValuePair par : params) {
            StringBody stringBody;
            try {
                stringBody = new StringBody(par.getValue(), charset);
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
                result.setHappenEx(e2);
                return result;
            }
            reqEntity.addPart(par.getName(), stringBody);
        }
        reqEntity.addPart("123123", bin);
        post.setEntity(reqEntity);
        post.addHeader("Content-Type", "multipart/form-data; boundary=" + "----------ThIs_Is_tHe_bouNdaRY_$");
        LogUtil.d(LOG_TAG, "post data=" + getRequestParameterByURLEncoder(params) + ",localFileName=" + localFileName);
        httpExecute(client, post, result, null);
        return result;
    }

    /**
     * The flag constants match the values readFile passes: 0 after each chunk, 1 after a
     * successful rename, and 2 on cancel, I/O failure or a failed rename.
     */
    public interface FileDownloadProgressListener {
        int FLAG_DOWNLOADED = 1;
        int FLAG_DOWNLOADING = 0;
        int FLAG_DOWNLOAD_FAIL = 2;

        /** Returns true to cancel the download. */
        boolean onProgress(String localFileName, int totalBytes, int downBytes, int flag);
    }

    /**
     * Called by getInputStream for each chunk of a 200 response body, then once more with
     * lastCallBack set when the stream ends.
     */
    public interface ReceiveProgressCallBackListener {
        void onReceiveProgress(ReceiveProgressCallBackData data);
    }

    /**
     * The socket factory it returns replaces the default SSL factory for the https scheme on port
     * 443 in every client built afterwards.
     */
    public interface SSLSocketFactoryGetter {
        SocketFactory getSocketFactory();
    }
}
