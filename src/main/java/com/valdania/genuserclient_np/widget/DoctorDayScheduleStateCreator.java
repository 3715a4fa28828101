/*
 * Parcelable creator that rebuilds DoctorDaySchedule.MySavedState from a parcel through its parcel
 * constructor and allocates typed arrays of that state when the framework asks.
 */
package com.valdania.genuserclient_np.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class DoctorDayScheduleStateCreator implements Parcelable.Creator<DoctorDaySchedule.MySavedState> {
    @Override
    public DoctorDaySchedule.MySavedState createFromParcel(Parcel source) {
        return new DoctorDaySchedule.MySavedState(source);
    }

    @Override
    public DoctorDaySchedule.MySavedState[] newArray(int size) {
        return new DoctorDaySchedule.MySavedState[size];
    }
}
