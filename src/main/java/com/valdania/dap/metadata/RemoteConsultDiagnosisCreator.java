/*
 * Recreates RemoteConsultDiagnosis instances by handing the Parcel to their Parcel constructor,
 * which does all the reading; newArray allocates a null-filled array of the given size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class RemoteConsultDiagnosisCreator implements Parcelable.Creator<RemoteConsultDiagnosis> {
    @Override
    public RemoteConsultDiagnosis createFromParcel(Parcel source) {
        return new RemoteConsultDiagnosis(source);
    }

    @Override
    public RemoteConsultDiagnosis[] newArray(int size) {
        return new RemoteConsultDiagnosis[size];
    }
}
