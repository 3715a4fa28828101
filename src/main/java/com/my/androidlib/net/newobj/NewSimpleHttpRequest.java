/*
 * Sends GET, POST and DELETE requests over HttpURLConnection and records each outcome in a
 * HttpResponseResult, returning early with the caught exception stored via setHappenEx when a step
 * fails. The short overloads read the URL, content type, charset and timeouts from instance fields
 * set through setters, encode parameters with HttpUtil, and delegate to the full-argument methods.
 * GET and POST open their connections through openUrl, which bypasses any proxy and, for https
 * URLs, installs a TLS socket factory built from the optional keystore; DELETE opens its own
 * connection without either step. After a successful connect, every method hands the connection to
 * receiveHandler, which fills in the response code, decoded body and Set-Cookie header.
 */
package com.my.androidlib.net.newobj;

import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.utility.StrUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 支持 GET, POST, DELETE, https相关请求
 * 
 * 这个class一定最后都是返回一个HttpResponseResult对象的（千万不会返回null）,所以赋值之前,记得判断hasError();
 */
public class NewSimpleHttpRequest {
    
    public static final String METHOD_GET = "GET";//RequestMethod
    public static final String METHOD_POST = "POST";
    public static final String METHOD_DELETE = "DELETE";
    
    private static final String TAG = "NewSimpleHttpRequest";
    
    /**
     * Used only by the two-argument get and post; it stays null until setRequestUrl is called.
     */
    private String requestUrl;
    
    /**
     * When non-null, openUrl trusts only the certificates in this keystore for https GET and POST;
     * when null, the platform default trust applies.
     */
    private KeyStore httpsKeyStore = null;
    
    /**
     * Default for post(list, cookie); only the exact value "application/json" switches to the
     * raw-body branch.
     */
    private String requestContentType = "application/x-www-form-urlencoded";

    /**
     * Used by the short overloads as a single charset for percent-encoding parameters, for turning
     * the POST body into bytes, and for decoding the response.
     */
    private String contentEncoding = "UTF-8";
    
    /**
     * Sent as the Accept header only by POST, and only when non-empty.
     */
    private String accept; //eg: application/json
    
    /**
     * Both timeouts are in milliseconds and apply only through the overloads that take no timeout
     * arguments.
     */
    private int reqConnectimeout = 18000;
    private int reqReadTimeout = 18000;
    
    /**
     * With no keystore, https requests use the platform default certificate checks.
     */
    public NewSimpleHttpRequest(){
        this(null);
    }
    
    public NewSimpleHttpRequest(KeyStore keyStore){
        this.httpsKeyStore = keyStore;
    }
    
    public HttpResponseResult get(String url,List<NameValuePair> nameValuePairs,String encodeCharset,String cookieStr,int reqConnectimeout,int reqReadTimeout){
        String queryParams = HttpUtil.getUrlencodeParamsFormat(nameValuePairs, encodeCharset);
        if(!StrUtil.isNull(queryParams))
            return get(url + "?" + queryParams,encodeCharset,cookieStr,reqConnectimeout,reqReadTimeout);
        else
            return get(url,encodeCharset,cookieStr,reqConnectimeout,reqReadTimeout);
    }

    public HttpResponseResult get(List<NameValuePair> nameValuePairs,String cookieStr){
        return get(this.requestUrl, nameValuePairs, this.contentEncoding,cookieStr, reqConnectimeout, reqReadTimeout);
    }
    
    public HttpResponseResult post(List<NameValuePair> nameValuePairs, String cookieStr){
        return post(this.requestUrl,this.requestContentType,this.contentEncoding,nameValuePairs,cookieStr, reqConnectimeout, reqReadTimeout);
    }
    
    /**
     * In the JSON branch, only the value of the first pair is sent as the raw body, and names and
     * later pairs are ignored; any other content type, including "application/json;
     * charset=utf-8", is form-encoded with bodyContentEncoding.
     */
    public HttpResponseResult post(String url, String contentType,String bodyContentEncoding,List<NameValuePair> nameValuePairs,String cookieStr,int reqConnectimeout,int reqReadTimeout){
        String params = "";
        if(contentType.equals("application/json")){
            if(nameValuePairs != null && nameValuePairs.size() > 0)
                params = nameValuePairs.get(0).getValue();
        }else{
            params = HttpUtil.getUrlencodeParamsFormat(nameValuePairs, bodyContentEncoding);
        }
        return post(url, contentType, bodyContentEncoding, params, cookieStr, reqConnectimeout, reqReadTimeout);
    }
    
    /**
     * Opens the connection with default proxy selection and without openUrl, so httpsKeyStore is
     * not applied to DELETE requests.
     */
    public HttpResponseResult delete(String url, String encodeCharset,String cookieStr,int reqConnectimeout,int reqReadTimeout){
        URL oUrl = null;
        HttpResponseResult result = new HttpResponseResult();
        try {
            oUrl = new URL(url);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
            result.setHappenEx(e1);
            return result;
        }
        
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) oUrl.openConnection();
            con.setConnectTimeout(reqConnectimeout);
            con.setReadTimeout(reqReadTimeout);
            con.setRequestMethod(METHOD_DELETE);
        } catch (ProtocolException e) {
            e.printStackTrace();
            result.setHappenEx(e);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            result.setHappenEx(e);
            return result;
        }

        
        if(!StrUtil.isNull(cookieStr))
            con.setRequestProperty("Cookie", cookieStr);
        
        // Only a successful connect reaches the response read; a failure disconnects and returns
        // the result with the exception set.
        try {
            con.connect();
        } catch (IOException e) {
            e.printStackTrace();
            result.setHappenEx(e);
            con.disconnect();
            return result;
        }

        // A request id is generated only in debug mode, so it can pair the request log line with
        // the response line written by receiveHandler.
        String requestId = null;
        if (LogUtil.sDebug) {
            requestId = UUID.randomUUID().toString();
            LogUtil.d(TAG, String.format("request[%s] %s method=DELETE", requestId, url));
        }
        receiveHandler(encodeCharset, result, con, requestId);
        return result;
    }
    
    /**如果要效率的话,就直接把url参数添加进来就可以了
     */
    public HttpResponseResult get(String url,String encodeCharset,String cookieStr,int reqConnectimeout,int reqReadTimeout){
        
        HttpResponseResult result = new HttpResponseResult();
        // A null return means openUrl has already stored the exception in result.
        HttpURLConnection con = openUrl(url,result);
        if(con == null){
            return result;
        }

        try {
            con.setConnectTimeout(reqConnectimeout);
            con.setReadTimeout(reqReadTimeout);
            con.setRequestMethod(METHOD_GET);
        } catch (ProtocolException e) {
            e.printStackTrace();
            result.setHappenEx(e);
            return result;
        }
        
        
        if(!StrUtil.isNull(cookieStr))
            con.setRequestProperty("Cookie", cookieStr);
        
        try {
            con.connect();
        } catch (IOException e) {
            e.printStackTrace();
            result.setHappenEx(e);
            con.disconnect();
            return result;
        }

        String requestId = null;
        if (LogUtil.sDebug) {
            requestId = UUID.randomUUID().toString();
            LogUtil.d(TAG, String.format("request[%s] %s method=GET", requestId, url));
        }
        receiveHandler(encodeCharset, result, con,requestId);
        return result;
    }
    
    /**
     * The body is turned into bytes before any connection is opened, so an unsupported charset
     * fails without network traffic; a null or empty body sends no output and connects explicitly
     * instead.
     */
    public HttpResponseResult post(String url,String contenttType,String bodyContentEncoding,String bodyStr,String cookieStr,int reqConnectimeout,int reqReadTimeout){
        
        HttpResponseResult result = new HttpResponseResult();
        String requestId = null;
        byte[] bodyBytes = null;
        if(!StrUtil.isNull(bodyStr)){
            try {
                bodyBytes = bodyStr.getBytes(bodyContentEncoding);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                result.setHappenEx(e);
                return result;
            }
        }
        
        
        HttpURLConnection con = openUrl(url,result);
        if(con == null){
            return result;
        }

        // doOutput must be set before the connection is made, since writing the body needs it.
        if(bodyBytes != null){
            con.setDoOutput(true);
        }
        
        con.setDoInput(true); //这个表示是否允许读取数据
        con.setUseCaches(false); //这个表示是否使用缓存
        
        con.setRequestProperty("Cookie", cookieStr);
        con.setRequestProperty("connection", "Keep-Alive");
        con.setRequestProperty("Content-Type", contenttType);
        
        if(!StrUtil.isNull(accept))
            con.setRequestProperty("Accept", accept);
        
        if(bodyBytes != null){
            try {
                // Getting the output stream connects implicitly, which is why this branch never
                // calls connect().
                con.getOutputStream().write(bodyBytes);
                con.getOutputStream().flush();
            } catch (IOException e) {
                e.printStackTrace();
                result.setHappenEx(e);
                con.disconnect();
                return result;
            }
        }else{
            try {
                con.connect();
            } catch (IOException e) {
                e.printStackTrace();
                result.setHappenEx(e);
                con.disconnect();
                return result;
            }
        }
        if (LogUtil.sDebug) {
            requestId = UUID.randomUUID().toString();
            // The full body text is logged only in debug mode.
            LogUtil.d(TAG, String.format("request[%s] %s content=%s method=POST", requestId, url, bodyStr));
        }
        receiveHandler(bodyContentEncoding, result, con, requestId);
        return result;
    }
    

    public String getAccept() {
        return accept;
    }

    private boolean isHttps(String url){
        return url.toLowerCase().startsWith("https://");
    }
    
    private HttpURLConnection openUrl(String url,HttpResponseResult result) {
        HttpURLConnection conn;
        try {
            URL oUrl = new URL(url);
            // Proxy.NO_PROXY forces a direct connection whatever the system proxy settings are.
            conn = (HttpURLConnection) oUrl.openConnection(Proxy.NO_PROXY);
            if(isHttps(url)){
                if(httpsKeyStore != null){ // 单向验证 
                    LogUtil.d(TAG, "httpsKeyStore != null");
                    // The factory is seeded from the keystore, so the server's chain must lead to
                    // a certificate stored in it, for example the "ca" entry made by
                    // HttpUtil.getCAKeyStore.
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tmf.init(httpsKeyStore);
                    SSLContext context;
                    context = SSLContext.getInstance("TLS");
                    // Passing null key managers means no client certificate is offered.
                    context.init(null, tmf.getTrustManagers(), null);
                    // The cast holds because an https URL yields an HttpsURLConnection.
                    HttpsURLConnection sUrlConn = (HttpsURLConnection) conn;
                    sUrlConn.setSSLSocketFactory(context.getSocketFactory());
                }else{ //使用系统默认的ssl验证
                    LogUtil.d(TAG, "httpsKeyStore == null");
                }
               
            }
        } catch (KeyManagementException e) {
            e.printStackTrace();
            result.setHappenEx(e);
            return null;
        }catch (KeyStoreException e) {
            e.printStackTrace();
            result.setHappenEx(e);
            return null;
        }catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result.setHappenEx(e);
            return null;
        }catch (ProtocolException e) {
            e.printStackTrace();
            result.setHappenEx(e);
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            result.setHappenEx(e);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            result.setHappenEx(e);
            return null;
        }
        
        return conn;
    }

    /**
     * getInputStream throws for HTTP error statuses, so those responses end in setHappenEx, and
     * because the code is read afterwards, no response code is recorded.
     */
    private void receiveHandler(String encodeCharset, HttpResponseResult result,
            HttpURLConnection con, String requestId) {
        InputStream inputStream;
        try {
            inputStream = con.getInputStream();
            int code = con.getResponseCode(); //读取code 
            result.setResponseCode(code);
        } catch (IOException e) {
            e.printStackTrace();
            result.setHappenEx(e);
            con.disconnect();
            return;
        }
        
        // Reads in chunks of at most 512 bytes until read returns -1, and creates the buffer
        // stream lazily on the first chunk.
        byte[] bytes = new byte[512]; //读取内容
        int c = -1;
        ByteArrayOutputStream bos = null;
        try {
            while ((c = inputStream.read(bytes)) >= 0) {
                if (bos == null)
                    bos = new ByteArrayOutputStream();
                bos.write(bytes, 0, c);
            }
            // 响应体为空时没有创建bos
            result.setContent(new String(bos != null ? bos.toByteArray() : new byte[0], encodeCharset));
            //读取cookie
            String cookie = con.getHeaderField("Set-Cookie");
            result.setCookie(cookie);
            LogUtil.d(TAG, String.format("request[%s] response=%s", requestId, result.getContent()));
        } catch (Exception e) {
            e.printStackTrace();
            result.setHappenEx(e);
            // The finally block still runs after this return, so both streams are closed on the
            // error path too.
            return;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int getReqConnectimeout() {
        return reqConnectimeout;
    }

    public int getReqReadTimeout() {
        return reqReadTimeout;
    }

    public String getRequestContentType() {
        return requestContentType;
    }

    public String getContentEncoding() {
        return contentEncoding;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setAccept(String accept) {
        this.accept = accept;
    }

    /**
     * Affects only later calls through get(list, cookie) and post(list, cookie).
     */
    public void setReqConnectimeout(int reqConnectimeout) {
        this.reqConnectimeout = reqConnectimeout;
    }

    public void setReqReadTimeout(int reqReadTimeout) {
        this.reqReadTimeout = reqReadTimeout;
    }

    public void setRequestContentType(String requestContentType) {
        this.requestContentType = requestContentType;
    }

    public void setContentEncoding(String contentEncoding) {
        this.contentEncoding = contentEncoding;
    }

    /**
     * Must be set before the short overloads are used; a null URL ends in an exception recorded by
     * openUrl rather than in a request.
     */
    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    /**
     * 信任所有证书的X509TrustManager
     */
    public class TrustAllManager implements X509TrustManager{

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }
}
