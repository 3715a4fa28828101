/*
 * Carries caller-defined tag data (a string, an int, a long and a Bundle) through a Parcel, so it
 * can travel with upload parameters and results between components. writeToParcel and the private
 * Parcel constructor must handle the fields in the same order: string, int, long, Bundle.
 */
package com.my.androidlib.services;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class TagObject implements Parcelable {
    private String strTag;
    private int intTag;
    private long longTag;
    private Bundle bundleTag;

    public Bundle getBundleTag() {
        return bundleTag;
    }

    public int getIntTag() {
        return intTag;
    }

    public long getLongTag() {
        return longTag;
    }

    public String getStrTag() {
        return strTag;
    }

    public void setBundleTag(Bundle bundleTag) {
        this.bundleTag = bundleTag;
    }

    public void setIntTag(int intTag) {
        this.intTag = intTag;
    }

    public void setLongTag(long longTag) {
        this.longTag = longTag;
    }

    public void setStrTag(String strTag) {
        this.strTag = strTag;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strTag);
        dest.writeInt(intTag);
        dest.writeLong(longTag);
        dest.writeBundle(bundleTag);
    }

    public static final Parcelable.Creator<TagObject> CREATOR = new Parcelable.Creator<TagObject>() {
        @Override
        public TagObject createFromParcel(Parcel source) {
            return new TagObject(source);
        }

        @Override
        public TagObject[] newArray(int size) {
            return new TagObject[size];
        }
    };

    public TagObject() {
    }

    /**
     * The read order mirrors writeToParcel exactly; a new field must be added at the same position
     * in both methods, or every later field reads the wrong bytes.
     */
    private TagObject(Parcel source) {
        strTag = source.readString();
        intTag = source.readInt();
        longTag = source.readLong();
        bundleTag = source.readBundle();
    }
}
