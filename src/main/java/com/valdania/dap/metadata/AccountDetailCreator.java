/*
 * Parcelable creator that rebuilds an AccountDetail by passing the Parcel to its constructor, and
 * makes AccountDetail arrays with null entries.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountDetailCreator implements Parcelable.Creator<AccountDetail> {
    @Override
    public AccountDetail createFromParcel(Parcel source) {

        return new AccountDetail(source);
    }

    @Override
    public AccountDetail[] newArray(int size) {

        return new AccountDetail[size];
    }
}
