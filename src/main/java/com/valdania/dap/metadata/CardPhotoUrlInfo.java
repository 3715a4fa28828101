/*
 * Holds two paths for one image, one for showing and one for saving, and parcels them as two
 * strings in that order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *@Description 门诊信息中包含的图片信息
 */
public class CardPhotoUrlInfo implements Parcelable {

    public static final Creator<CardPhotoUrlInfo> CREATOR = new CardPhotoUrlInfoCreator();

    private String showPath;
    private String savePath;

    public String getSavePath() {
        return savePath;
    }

    public String getShowPath() {
        return showPath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setShowPath(String showPath) {
        this.showPath = showPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.showPath);
        dest.writeString(this.savePath);
    }

    public CardPhotoUrlInfo() {
    }

    /**
     * Reads showPath and then savePath. Because both are strings, swapping the order would not
     * fail; the two values would just be exchanged.
     */
    CardPhotoUrlInfo(Parcel in) {
        this.showPath = in.readString();
        this.savePath = in.readString();
    }
}
