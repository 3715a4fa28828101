/*
 * Pairs an optional department with an optional doctor, so one entry can hold either;
 * isDepartmentInfo and isDoctorInfo report which one is present by testing for null. Both nested
 * objects are parceled as Parcelables.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorDeptInfo implements Parcelable {
    DepartmentInfo departmentInfo;
    DoctorInfo doctorInfo;

    public DoctorDeptInfo() {

    }

    public DepartmentInfo getDepartmentInfo() {
        return departmentInfo;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public boolean isDepartmentInfo() {
        return departmentInfo != null;
    }

    public boolean isDoctorInfo() {
        return doctorInfo != null;
    }

    public void setDepartmentInfo(DepartmentInfo departmentInfo) {
        this.departmentInfo = departmentInfo;
    }

    public void setDoctorInfo(DoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public static final Creator<DoctorDeptInfo> CREATOR = new DoctorDeptInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the concrete class name ahead of the data and accepts null, so
        // an absent department or doctor comes back as null.
        parcel.writeParcelable(departmentInfo,i);
        parcel.writeParcelable(doctorInfo,i);
    }

    /**
     * Each read uses the expected type's class loader so that the recorded class name can be
     * resolved.
     */
    protected DoctorDeptInfo(Parcel parcel) {
        departmentInfo = parcel.readParcelable(DepartmentInfo.class.getClassLoader());
        doctorInfo = parcel.readParcelable(DoctorInfo.class.getClassLoader());
    }


}
