/*
 * Requests baseUrl plus "/cloudFilm.htm"; RequestBase builds the URL.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：获取云胶片地址
 */
public class CloudFilmCallback extends RequestBase{
    public CloudFilmCallback(HttpRequestTask.OnResponseListener listener){
        super(listener, "/cloudFilm.htm");
    }
}
