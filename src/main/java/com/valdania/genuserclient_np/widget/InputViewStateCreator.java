/*
 * Parcelable creator for InputView.MySavedState: rebuilds a saved state through its parcel
 * constructor and allocates arrays of it when the framework restores view state.
 */
package com.valdania.genuserclient_np.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class InputViewStateCreator implements Parcelable.Creator<InputView.MySavedState> {

    @Override
    public InputView.MySavedState createFromParcel(Parcel source) {
        return new InputView.MySavedState(source);
    }

    @Override
    public InputView.MySavedState[] newArray(int size) {
        return new InputView.MySavedState[size];
    }

}
