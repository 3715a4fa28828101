/*
 * Pairs the text of a reason for cancelling an order with its id, and parcels both as two strings,
 * content first.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *@Description 用户取消订单原因
 */
public class CancleReason implements Parcelable {

    public static final Creator<CancleReason> CREATOR = new CancleReasonCreator();

    private String cancleContent;
    private String cancleId;

    public String getCancleContent() {
        return cancleContent;
    }

    public String getCancleId() {
        return cancleId;
    }

    public void setCancleContent(String cancleContent) {
        this.cancleContent = cancleContent;
    }

    public void setCancleId(String cancleId) {
        this.cancleId = cancleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cancleContent);
        dest.writeString(this.cancleId);
    }

    public CancleReason() {
    }

    /**
     * Takes content before id, the same order the parcel uses.
     */
    public CancleReason(String cancleContent, String cancleId) {
        this.cancleContent = cancleContent;
        this.cancleId = cancleId;
    }

    /**
     * Public, so code outside this package can rebuild the object from a Parcel. Both values are
     * strings, so reading id first would not fail but would swap them.
     */
    public CancleReason(Parcel in) {
        this.cancleContent = in.readString();
        this.cancleId = in.readString();
    }
}
