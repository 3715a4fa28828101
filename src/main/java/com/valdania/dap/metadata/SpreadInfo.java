/*
 * Holds four values, three strings and one int, with plain getters and setters, and moves them
 * across an Android Parcel. writeToParcel and the protected Parcel constructor walk the fields in
 * the same fixed order, and CREATOR delegates rebuilding to SpreadInfoCreator.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class SpreadInfo  implements Parcelable {

    private String info;
    private String advert;

    public String getAdvert() {
        return advert;
    }

    public String getHosId() {
        return hosId;
    }

    public String getInfo() {
        return info;
    }

    public int getUserId() {
        return userId;
    }

    public void setAdvert(String advert) {
        this.advert = advert;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Declared below the accessors; hosId stays null and userId stays 0 until set.
     */
    private String hosId;
    private int userId;

    
    public SpreadInfo() {
        
        
    }

    
    @Override
    public int describeContents() {
        
        return 0;
    }

    
    public static final Creator<SpreadInfo> CREATOR = new SpreadInfoCreator();
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order info, advert, hosId, userId must match the Parcel constructor, because reads
        // are positional and carry no field names.
        parcel.writeString(info);
        parcel.writeString(advert);
        parcel.writeString(hosId);
        parcel.writeInt(userId);
    }

    protected SpreadInfo(Parcel parcel) {
        info = parcel.readString();
        advert = parcel.readString();
        hosId = parcel.readString();
        userId = parcel.readInt();
    }
}
