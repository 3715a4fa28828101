/*
 * Requests baseUrl plus "/deleteStudy.htm"; RequestBase builds the URL.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：删除影像检查
 */
public class DeleteStudyTask extends RequestBase{
    public DeleteStudyTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/deleteStudy.htm");
    }
}
