/*
 * Static helpers for HTTP setup: one loads a single X.509 certificate from a stream into an
 * in-memory keystore for HTTPS trust, and the other joins name/value pairs into a percent-encoded
 * query or form string.
 */
package com.my.androidlib.net.newobj;

import com.my.androidlib.net.NameValuePair;

import java.io.InputStream;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.List;

public final class HttpUtil {
    private HttpUtil(){}

    /**
     * Parses one certificate, stores it under the alias "ca" in an empty keystore of the platform
     * default type, and returns null on any failure; the finally block closes the stream on every
     * path.
     */
    public static KeyStore getCAKeyStore(InputStream inputStream) {
        KeyStore keyStore = null;
        try {
            CertificateFactory cerFactory = CertificateFactory.getInstance("X.509");
            Certificate cer = cerFactory.generateCertificate(inputStream);
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null arguments creates an empty keystore, and setCertificateEntry
            // throws if the keystore has not been loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca",cer);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally{
            if(inputStream != null){
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return keyStore;
    }

    /**
     * Returns "" when the list is null or empty, or when encoding fails, because result is
     * assigned only after the whole loop succeeds.
     */
    public static String getUrlencodeParamsFormat(List<NameValuePair> nameValuePairs, String encodeCharset){
        String result = "";
        try {
            if(nameValuePairs != null && nameValuePairs.size() > 0){
                StringBuilder sb = new StringBuilder();
                for(NameValuePair nv : nameValuePairs){
                    // URLEncoder turns a space into "+", and a literal plus is already "%2B", so
                    // this replacement touches only spaces: name "a b" with value "x+y" becomes
                    // "a%20b=x%2By".
                    sb.append(URLEncoder.encode(nv.getName(), encodeCharset).replace("+", "%20")).append('=').append(URLEncoder.encode(nv.getValue(), encodeCharset).replace("+", "%20"));
                    sb.append('&');
                }
                String tmp = sb.toString();
                int len = tmp.length();
                // Removes the trailing '&' left by the loop, so "a=1&b=2&" becomes "a=1&b=2".
                result = tmp.substring(0,len-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
    }
}
