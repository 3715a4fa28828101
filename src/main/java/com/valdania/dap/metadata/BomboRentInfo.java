/*
 * Wraps one private string, gravidaId, which has no accessors and is assigned only by the Parcel
 * constructor, so its value only ever arrives through a Parcel.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class BomboRentInfo implements Parcelable{

    public static final Creator<BomboRentInfo> CREATOR = new BomboRentInfoCreator();

    private String gravidaId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gravidaId);
    }

    public BomboRentInfo() {
    }

    protected BomboRentInfo(Parcel in) {
        this.gravidaId = in.readString();
    }
}
