/*
 * Rebuilds DoctorFriend objects by passing the whole Parcel to DoctorFriend's Parcel constructor,
 * and allocates empty typed arrays.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class DoctorFriendCreator implements Parcelable.Creator<DoctorFriend> {
    @Override
    public DoctorFriend createFromParcel(Parcel src) {
        return new DoctorFriend(src);
    }

    @Override
    public DoctorFriend[] newArray(int size) {
        return new DoctorFriend[size];
    }
}
