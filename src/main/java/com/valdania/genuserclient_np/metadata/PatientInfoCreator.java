package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * All field reading is in PatientInfo's Parcel constructor, in its write order.
 */
final class PatientInfoCreator
        implements Parcelable.Creator<PatientInfo>
{
    @Override
    public PatientInfo createFromParcel(Parcel paramParcel)
    {
        return new PatientInfo(paramParcel);
    }

    @Override
    public PatientInfo[] newArray(int paramInt)
    {
        return new PatientInfo[paramInt];
    }
}
