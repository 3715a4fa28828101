/*
 * Recreates GenerateQRCodeInfo from a Parcel by leaving the reading to the GenerateQRCodeInfo
 * Parcel constructor; newArray returns a null-filled array of the given size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class GenerateQRCodeInfoCreator implements Parcelable.Creator<GenerateQRCodeInfo> {


    @Override
    public GenerateQRCodeInfo createFromParcel(Parcel source) {
        return new GenerateQRCodeInfo(source);
    }

    @Override
    public GenerateQRCodeInfo[] newArray(int size) {
        return new GenerateQRCodeInfo[size];
    }
}
