/*
 * Describes a department by id, name, selection flag and a second identifier, and parcels it so it
 * can pass between Android components. writeToParcel and the protected Parcel constructor share
 * one field order: id, name, flag, hisId.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class DepartmentInfo implements Parcelable {
    private String id;
    private String name;
    private boolean isSelect;
    private String hisId;

    public DepartmentInfo() {

    }

    public String getHisId() {
        return hisId;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setHisId(String hisId) {
        this.hisId = hisId;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public static final Creator<DepartmentInfo> CREATOR = new DepartmentInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        // The selection flag travels as the int 1 or 0.
        parcel.writeInt(isSelect ? 1 : 0);
        parcel.writeString(hisId);
    }

    protected DepartmentInfo(Parcel parcel) {
        id = parcel.readString();
        name = parcel.readString();
        // Only the value 1 maps back to true, so any other int read here yields false.
        isSelect = parcel.readInt() == 1;
        hisId = parcel.readString();
    }
}
