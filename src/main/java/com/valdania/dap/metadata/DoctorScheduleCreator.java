/*
 * Rebuilds DoctorSchedule objects from a Parcel through its Parcel constructor, and allocates
 * null-filled DoctorSchedule arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class DoctorScheduleCreator implements Parcelable.Creator<DoctorSchedule> {

    @Override
    public DoctorSchedule createFromParcel(Parcel source) {
        return new DoctorSchedule(source);
    }

    @Override
    public DoctorSchedule[] newArray(int size) {
        return new DoctorSchedule[size];
    }
}
