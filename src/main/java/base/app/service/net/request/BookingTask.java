/*
 * Requests baseUrl plus "/booking.htm"; the listener passes through RequestBase to
 * HttpRequestTask.
 */
package base.app.service.net.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

/**
 * 接口：预约挂号
 */
public class BookingTask extends RequestBase{
    public BookingTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/booking.htm");
    }
}
