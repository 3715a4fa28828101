/*
 * Binds "/caseDocumentList.htm" to RequestBase, which prefixes the static baseUrl.
 */
package app.request.api;

import com.my.androidlib.net.HttpRequestTask;

/**
 * 接口：云端资料列表（病历、检查、检验、影像）
 */
public class CaseDocumentListTask extends RequestBase{
    public CaseDocumentListTask(HttpRequestTask.OnResponseListener listener){
        super(listener, "/caseDocumentList.htm");
    }
}
