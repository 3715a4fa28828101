/*
 * When a MenuItem is unparcelled, createFromParcel starts from an empty item that reads its own
 * fields, so the field order is defined in MenuItem alone.
 */
package com.valdania.genuserclient_np.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for PopupMenuFrame.MenuItem; the fields are read by MenuItem.readFromParcel.
 */
final class MenuItemCreator implements Parcelable.Creator<PopupMenuFrame.MenuItem> {

    @Override
    public PopupMenuFrame.MenuItem createFromParcel(Parcel source) {
        return new PopupMenuFrame.MenuItem().readFromParcel(source);
    }

    @Override
    public PopupMenuFrame.MenuItem[] newArray(int size) {
        // Only allocates the array; its slots stay null.
        return new PopupMenuFrame.MenuItem[size];
    }

}
