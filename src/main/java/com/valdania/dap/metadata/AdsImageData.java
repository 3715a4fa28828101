/*
 * Carries one advertisement image entry: three link-like strings, an int count and a download id.
 * It copies the entry to and from a Parcel in one fixed order, url, numCode, jumpUrl, areaCode,
 * downloadId, and readFromParcel and writeToParcel must keep to that order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class AdsImageData implements Parcelable {

    public static final Creator<AdsImageData> CREATOR = new AdsImageDataCreator();

    /**
     * Fills this existing instance through its own setters in writeToParcel's order and returns
     * this, so it can be chained after construction; reading in any other order would put strings
     * in the wrong fields.
     */
    final AdsImageData readFromParcel(Parcel in) {
        setUrl(in.readString());
        setNumCode(in.readInt());
        setJumpUrl(in.readString());
        setAreaCode(in.readString());
        setDownloadId(in.readString());
        return this;
    }

    /**
     * 图片地址
     */
    private String url;

    /**
     * 次数
     */
    private int numCode;

    /**
     * 跳转地址
     */
    private String jumpUrl;

    /**
     * 地区码
     */
    private String areaCode;

    /**
     * 下载ID
     */
    private String downloadId;

    public String getAreaCode() {
        return areaCode;
    }

    public final String getDownloadId() {
        return downloadId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public final int getNumCode() {
        return numCode;
    }

    public final String getUrl() {
        return url;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public final void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public final void setNumCode(int numCode) {
        this.numCode = numCode;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The sequence here is what readFromParcel expects; a new field must be added at the same
        // position in both methods.
        parcel.writeString(url);
        parcel.writeInt(numCode);
        parcel.writeString(jumpUrl);
        parcel.writeString(areaCode);
        parcel.writeString(downloadId);
    }
}
