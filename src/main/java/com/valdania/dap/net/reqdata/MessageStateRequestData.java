/*
 * Extends the message request with a state pair, appended after msgId and msgType. The priority is
 * kept in this class's own field.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class MessageStateRequestData extends MessageRequestData
{
    private int state;
    private int priority2;
    
    @Override
    public void setPriority(int priority)
    {
        // The value goes to priority2, which getPriority returns; the parent's priority field is
        // not touched.
        this.priority2 = priority;
    }
    
    public List<NameValuePair> buildRequestData()
    {
        List<NameValuePair> queryDatas = super.buildRequestData();
        queryDatas.add(new NameValuePair("state", state + ""));
        return queryDatas;
    }
    
    public final void setState(int state)
    {
        this.state = state;
    }
    
    public final int getState()
    {
        return state;
    }
    
    public int getPriority() {
    	return priority2;
    }
    
}
