/*
 * Rebuilds a Consultation by passing the Parcel to its Parcel constructor, and creates
 * Consultation arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ConsultationCreator implements Parcelable.Creator<Consultation> {

    @Override
    public Consultation createFromParcel(Parcel source) {
        return new Consultation(source);
    }

    @Override
    public Consultation[] newArray(int size) {
        return new Consultation[size];
    }

}
