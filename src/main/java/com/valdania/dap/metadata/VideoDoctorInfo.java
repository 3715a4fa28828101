/*
 * Wraps a DoctorInfo with per-session attributes: an attendance, voice and video bit mask, a
 * connection state, a rotation and the checked and nonVideo flags. Setters store any int
 * unchecked, so the constants only document the expected values. The Parcel constructor restores
 * fields in writeToParcel's order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 多方视频医生信息
 *
 */

public class VideoDoctorInfo implements Parcelable {

    /**
     * 上麦状态 普通、举手、上麦
     */
    public static final int UP_NORMAL = 0, UP_CHECK = 2, UP_CHAIR = 1;

    /**
     * 医生在房间视频状态
     */
    public static final int V_STATE_NO_CON = 1, V_STATE_FREE = 2, V_STATE_CONNECTED = 3;


    /**
     * Null after the no-argument constructor until setDoctorInfo is called.
     */
    private DoctorInfo doctorInfo;

    /**
     * 与会、语音、视频属性
     */
    public static final int ATTENDANCE_NON = 0x0, ATTENDANCE_ONLY = 0x01, ATTENDANCE_WITH_VOICE = 0x03, ATTENDANCE_WITH_VIDEO = 0x05, ATTENDANCE_ALL = 0x07;
    /**
     * Single bits that build the ATTENDANCE_ masks: 0x03 is FLAG_ATTENDANCE | FLAG_VOICE, 0x05 is
     * FLAG_ATTENDANCE | FLAG_VIDEO, and 0x07 sets all three.
     */
    public static final int FLAG_ATTENDANCE = 0x0001, FLAG_VOICE = 0x0002, FLAG_VIDEO = 0x0004;
    /**
     * Equal to -ATTENDANCE_WITH_VIDEO and -ATTENDANCE_WITH_VOICE respectively.
     */
    public static final int FLAG_VIDEO_CLOSE = -0x05, FLAG_VOICE_CLOSE = -0x03;
    /**
     * 含义 : 是否与会:语音:视频
     * 1:1:0 代表没有开启视频；1:0:1 代表没有开启音频；1：1：1代表正常连接
     * 0:0:0 代表没有与会
     * 默认0:0:0
     */
    private int userProperty = ATTENDANCE_NON;
    /**
     * 1 未连接
     * 2 空闲
     * 3 已连接
     */
    private int state = 0;
    private int rotation;
    private boolean checked;

    private boolean nonVideo;


    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public int getUserProperty() {
        return userProperty;
    }

    public void setUserProperty(int userProperty) {
        this.userProperty = userProperty;
    }

    public VideoDoctorInfo() {

    }

    /**
     * Leaves state, rotation, checked and nonVideo at their defaults (0, 0, false, false), so
     * state starts outside the V_STATE values until setState runs.
     */
    public VideoDoctorInfo(int userProperty, DoctorInfo doctorInfo) {

        this.userProperty = userProperty;
        this.doctorInfo = doctorInfo;
    }

    public void setDoctorInfo(DoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * value must be: {@link #V_STATE_CONNECTED}, {@link #V_STATE_FREE}, {@link #V_STATE_NO_CON}
     */
    public int getState() {
        return state;
    }

    /**
     * @param state must be: {@link #V_STATE_CONNECTED}, {@link #V_STATE_FREE}, {@link #V_STATE_NO_CON}
     */
    public void setState(int state) {
        this.state = state;
    }


    public static final Parcelable.Creator<VideoDoctorInfo> CREATOR = new VideoDoctorInfoCreator();

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public boolean isNonVideo() {
        return nonVideo;
    }

    public void setNonVideo(boolean nonVideo) {
        this.nonVideo = nonVideo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes userProperty, state, rotation, doctorInfo, checked, then nonVideo. The Parcel constructor
        // must read in this same order.
        dest.writeInt(this.userProperty);
        dest.writeInt(this.state);
        dest.writeInt(this.rotation);
        // Nested as a Parcelable, so DoctorInfo's own writeToParcel supplies its fields; the flags
        // are passed through unchanged.
        dest.writeParcelable(this.doctorInfo, flags);
        // Booleans go as ints 1 or 0, matched by the == 1 test in the Parcel constructor.
        dest.writeInt(this.checked ? 1 : 0);
        dest.writeInt(this.nonVideo ? 1 : 0);
    }

    VideoDoctorInfo(Parcel in) {
        this.userProperty = in.readInt();
        this.state = in.readInt();
        this.rotation = in.readInt();
        // DoctorInfo's class loader lets readParcelable resolve the concrete class when
        // unmarshalling.
        this.doctorInfo = in.readParcelable(DoctorInfo.class.getClassLoader());
        this.checked = in.readInt() == 1;
        this.nonVideo = in.readInt() == 1;
    }


}
