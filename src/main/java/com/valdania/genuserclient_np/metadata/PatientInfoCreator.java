/*
 * Unparcels PatientInfo through its Parcel constructor, and supplies typed arrays of the requested
 * size whose slots start null.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class PatientInfoCreator
        implements Parcelable.Creator<PatientInfo>
{
    @Override
    public PatientInfo createFromParcel(Parcel in)
    {
        return new PatientInfo(in);
    }

    @Override
    public PatientInfo[] newArray(int size)
    {
        return new PatientInfo[size];
    }
}
