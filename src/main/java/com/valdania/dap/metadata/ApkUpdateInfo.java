/*
 * Holds an app update notice, made of a version string, a force-update flag, description text, a
 * download link and a QR image link. It round-trips that notice through a Parcel, with
 * writeToParcel and readFromParcel sharing one field order and sending the flag as an int.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * APK Update info
 */
public class ApkUpdateInfo implements Parcelable {

    public static final Creator<ApkUpdateInfo> CREATOR = new ApkUpdateInfoCreator();

    /**
     * 版本号
     */
    private String version;

    /**
     * 是否强制更新
     */
    private boolean forceUpdate;

    /**
     * 更新内容
     */
    private String content;

    /**
     * 更新链接地址
     */
    private String updateUrl;

    /**
     * 二维码图片地址
     */
    private String appQRCodeImg;

    public String getAppQRCodeImg() {
        return appQRCodeImg;
    }

    public final String getContent() {
        return content;
    }

    public final String getUpdateUrl() {
        return updateUrl;
    }

    public final String getVersion() {
        return version;
    }

    public final boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * Reads into this instance instead of creating a new one and returns this for chaining. The
     * flag is true only when the stored int is exactly 1, which writeToParcel produces for true;
     * 0, or any other value such as 2, gives false.
     */
    public ApkUpdateInfo readFromParcel(Parcel in) {
        this.version = in.readString();
        this.forceUpdate = (in.readInt() == 1);
        this.content = in.readString();
        this.updateUrl = in.readString();
        this.appQRCodeImg = in.readString();
        return this;
    }

    public void setAppQRCodeImg(String appQRCodeImg) {
        this.appQRCodeImg = appQRCodeImg;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public final void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(version);
        // The boolean travels as a full int, 1 for true and 0 for false, to match the == 1 test in
        // readFromParcel.
        parcel.writeInt((forceUpdate) ? 1 : 0);
        parcel.writeString(content);
        parcel.writeString(updateUrl);
        parcel.writeString(appQRCodeImg);
    }
}
