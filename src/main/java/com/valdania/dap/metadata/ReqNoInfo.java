/*
 * Holds one record of id, time, orderNo and timeSign and parcels it as string, string, int,
 * string, in declaration order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqNoInfo implements Parcelable {

    private String id;
    private String time;
    private int orderNo;
    private String timeSign;

    /**
     * Fields stay null, and orderNo 0, until they are set.
     */
    public ReqNoInfo() {
    }

    /**
     * Must keep the writeToParcel order; orderNo is the only int, so moving its read would make
     * readInt consume part of a string and shift every later value.
     */
    protected ReqNoInfo(Parcel in) {
        id = in.readString();
        time = in.readString();
        orderNo = in.readInt();
        timeSign = in.readString();
    }

    public static final Creator<ReqNoInfo> CREATOR = new ReqNoInfoCreator();

    public String getId() {
        return id;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public String getTime() {
        return time;
    }

    public String getTimeSign() {
        return timeSign;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeSign(String timeSign) {
        this.timeSign = timeSign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(time);
        dest.writeInt(orderNo);
        dest.writeString(timeSign);
    }
}
