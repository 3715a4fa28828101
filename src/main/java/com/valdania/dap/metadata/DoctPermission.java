/*
 * Holds three permission flags, for management, monitoring and consultation, as strings that are
 * stored here without interpretation, and parcels them in a fixed order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctPermission implements Parcelable {
    private String mngFlag;//管理权限
    private String monitorFlag;//监控权限
    private String consultFlag;//是否有会诊权限

    public DoctPermission() {
    }

    public String getConsultFlag() {
        return consultFlag;
    }

    public String getMngFlag() {
        return mngFlag;
    }

    public String getMonitorFlag() {
        return monitorFlag;
    }

    public void setConsultFlag(String consultFlag) {
        this.consultFlag = consultFlag;
    }

    public void setMngFlag(String mngFlag) {
        this.mngFlag = mngFlag;
    }

    public void setMonitorFlag(String monitorFlag) {
        this.monitorFlag = monitorFlag;
    }

    public static final Creator<DoctPermission> CREATOR = new DoctPermissionCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mngFlag);
        parcel.writeString(monitorFlag);
        parcel.writeString(consultFlag);
    }

    /**
     * Reads mngFlag, monitorFlag and consultFlag in the order writeToParcel wrote them; because
     * all three are strings, a reordering would silently swap the permissions.
     */
    protected DoctPermission(Parcel parcel) {
        mngFlag = parcel.readString();
        monitorFlag = parcel.readString();
        consultFlag = parcel.readString();
    }
}
