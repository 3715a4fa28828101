/*
 * Builds a message request in which msgId and msgType are appended to BaseReqData's pairs.
 * Subclasses such as MessageStateRequestData extend the list further.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class MessageRequestData extends BaseReqData
{
    private String msgId;
    private int msgType;
    /**
     * MessageStateRequestData overrides setPriority, so on that subclass this field stays 0.
     */
    private int priority;
    
    public final String getMsgId()
    {
        return msgId;
    }
    
    public void setPriority(int priority)
    {
        this.priority = priority;
    }
    
    @Override
    public List<NameValuePair> buildRequestData()
    {
        List<NameValuePair> queryDatas = super.buildRequestData();
        queryDatas.add(new NameValuePair("msgId", msgId));
        // msgType is sent as its decimal text; for example, 5 becomes "5".
        queryDatas.add(new NameValuePair("msgType", msgType + ""));
        return queryDatas;
    }
    
    public final void setMsgId(String msgId)
    {
        this.msgId = msgId;
    }
    
    public final int getMsgType()
    {
        return msgType;
    }
    
    public final void setMsgType(int msgType)
    {
        this.msgType = msgType;
    }
    
}
