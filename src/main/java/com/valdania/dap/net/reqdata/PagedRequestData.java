/*
 * Builds paging parameters on top of BaseReqData: a last-seen id, a direction and a count. They
 * are sent as lastId, direction and count, in that order.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class PagedRequestData extends BaseReqData
{
    /**
     * The defaults give lastId "0", direction 2 and count 0 until the setters change them.
     */
    private String lastId = "0";
    private int    direction = 2;
    private String lastIdKey = "lastId";
    private String directionKey = "direction";
    private String countKey = "count";
    public final void setLastId(String lastId)
    {
        this.lastId = lastId;
    }
    public final String getLastId()
    {
        return lastId;
    }
    public List<NameValuePair> buildRequestData(){
        List<NameValuePair> queryDatas = super.buildRequestData();
        queryDatas.add(new NameValuePair(lastIdKey, lastId));
        queryDatas.add(new NameValuePair(directionKey, direction + ""));
        // Example: setLastId("120") and setCount(20) yield lastId=120, direction=2 and count=20.
        queryDatas.add(new NameValuePair(countKey, count + ""));
        return queryDatas;
    }
    
    private int count;
    public final int getDirection()
    {
        return direction;
    }
    
    public final void setDirection(int direction)
    {
        this.direction = direction;
    }
    public final void setCount(int count)
    {
        this.count = count;
    }
    
}
