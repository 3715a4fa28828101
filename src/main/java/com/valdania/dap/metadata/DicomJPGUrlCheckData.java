/*
 * Carries an integer state and its text form between components as a Parcelable.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;

public class DicomJPGUrlCheckData implements android.os.Parcelable {
    private int state;
    private String stateString;

    public static final android.os.Parcelable.Creator<DicomJPGUrlCheckData> CREATOR = new DicomJPGUrlCheckDataCreator();

    public final int getState() {
        return state;
    }

    public final String getStateString() {
        return stateString;
    }

    /**
     * Overwrites this instance's fields in writeToParcel's order, int then string, and returns the
     * same object so it can be constructed and filled in one expression.
     */
    public DicomJPGUrlCheckData readFromParcel(Parcel in) {
        state = in.readInt();
        stateString = in.readString();
        return this;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setStateString(String stateString) {
        this.stateString = stateString;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(state);
        out.writeString(stateString);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
