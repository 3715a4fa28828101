/*
 * Rebuilds CaseDocumentData from a Parcel by passing the Parcel to its constructor, and allocates
 * CaseDocumentData arrays whose slots all start null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class CaseDocumentDataCreator implements Parcelable.Creator<CaseDocumentData>
{

    @Override
    public CaseDocumentData createFromParcel (final Parcel p) {
        return new CaseDocumentData(p);
    }

    @Override
    public CaseDocumentData[] newArray (final int size) {
        return new CaseDocumentData[size];
    }

}
