package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable built by PassDataCreator; nothing else in the tree names it, so it carries no fields.
 */
public class PassData implements Parcelable {

    PassData(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PassData> CREATOR = new PassDataCreator();
}
