/*
 * Holds one user entry and passes it through a Parcel: id, type, status, in-time, user name,
 * terminal type, photo URL, display name and a host flag. writeToParcel emits the eight strings
 * and then the flag as a single byte, and the Parcel constructor reads them back in the same
 * order. The two lists must change together.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class HssDoctorUserInfo implements Parcelable {

    private String userId;

    private String userType;

    private String userStatus;

    private String inTime;

    private String userName;

    private String terminalType;

    private String photoUrl;

    private String displayName;

    /**
     * A primitive boolean, so it defaults to false and can never be null when written.
     */
    private boolean host;

    public HssDoctorUserInfo() {

    }

    public String getDisplayName() {
        return displayName;
    }

    public String getInTime() {
        return inTime;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isHost() {
        return host;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userType);
        dest.writeString(userStatus);
        dest.writeString(inTime);
        dest.writeString(userName);
        dest.writeString(terminalType);
        dest.writeString(photoUrl);
        dest.writeString(displayName);
        // The flag takes one byte, 1 for true and 0 for false; the reader treats any non-zero byte
        // as true.
        dest.writeByte((byte) (this.host ? 1 : 0));

    }

    /**
     * Protected, so it is reachable from subclasses and from this package, where the creator class
     * lives.
     */
    protected HssDoctorUserInfo(Parcel in) {
        userId = in.readString();
        userType = in.readString();
        userStatus = in.readString();
        inTime = in.readString();
        userName = in.readString();
        terminalType = in.readString();
        photoUrl = in.readString();
        displayName = in.readString();
        // Must stay the last read, matching the byte written after the eight strings.
        host = in.readByte() != 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HssDoctorUserInfo> CREATOR = new HssDoctorUserInfoCreator();
}
