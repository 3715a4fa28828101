/*
 * Builds each request's URL when getRequest runs: the instance's server, or the static baseUrl
 * shared by every instance when server is null, followed by path.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;
import com.my.androidlib.net.newobj.NewSimpleHttpRequest;

/**
 * 接口基类：将RequestData的参数POST到 服务器地址 + 接口路径；未给出服务器地址时用baseUrl
 */
public class RequestBase extends HttpRequestTask{
    private static String baseUrl;
    private final String server;
    private final String path;

    public RequestBase(HttpRequestTask.OnResponseListener listener, String path){
        this(listener, null, path);
    }

    public RequestBase(HttpRequestTask.OnResponseListener listener, String server, String path){
        super(listener);
        this.server = server;
        this.path = path;
    }

    /**
     * Until this is called, baseUrl is null and such URLs begin with the text "null"; a later call
     * also changes requests built afterwards by existing instances.
     */
    public static void setBaseUrl(String url){
        baseUrl = url;
    }

    @Override
    protected NewSimpleHttpRequest getRequest(){
        NewSimpleHttpRequest request = new NewSimpleHttpRequest();
        request.setRequestUrl((server == null ? baseUrl : server) + path);
        return request;
    }
}
