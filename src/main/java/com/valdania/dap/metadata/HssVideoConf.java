/*
 * Holds the settings for joining one video conference and carries them across a Parcel as seven
 * strings: consultation id, conference key, meeting password, server URL, site id, site name and
 * display name. writeToParcel and the Parcel constructor handle the strings in the same fixed
 * order, starting with consultationId. Because every field is a string, reordering one side alone
 * would silently swap values between fields rather than fail.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class HssVideoConf  implements Parcelable  {

    private String consultationId;

    private String confKey;

    private String meetingPassword;

    private String serverURL;

    private String siteId;

    private String siteName;

    private String displayName;

    public HssVideoConf() {

    }

    public String getConfKey() {
        return confKey;
    }

    public String getConsultationId() {
        return consultationId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMeetingPassword() {
        return meetingPassword;
    }

    public String getServerURL() {
        return serverURL;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setConfKey(String confKey) {
        this.confKey = confKey;
    }

    public void setConsultationId(String consultationId) {
        this.consultationId = consultationId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMeetingPassword(String meetingPassword) {
        this.meetingPassword = meetingPassword;
    }

    public void setServerURL(String serverURL) {
        this.serverURL = serverURL;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below must read in exactly this sequence: consultationId,
        // confKey, meetingPassword, serverURL, siteId, siteName, displayName.
        dest.writeString(this.consultationId);
        dest.writeString(this.confKey);
        dest.writeString(this.meetingPassword);
        dest.writeString(this.serverURL);
        dest.writeString(this.siteId);
        dest.writeString(this.siteName);
        dest.writeString(this.displayName);


    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field is read with readString, so a value written as null comes back as null.
     */
    protected HssVideoConf(Parcel in) {
        this.consultationId = in.readString();
        this.confKey = in.readString();
        this.meetingPassword = in.readString();
        this.serverURL = in.readString();
        this.siteId = in.readString();
        this.siteName = in.readString();
        this.displayName = in.readString();
    }

    public static final Creator<HssVideoConf> CREATOR = new HssVideoConfCreator();

}
