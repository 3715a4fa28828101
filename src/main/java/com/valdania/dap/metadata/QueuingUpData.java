/*
 * Holds a queue and registration snapshot for a patient. It covers department and doctor details,
 * the number being served, the patient's own queue number, card and registration details, and the
 * window address with the next and largest numbers. Values pass between Android components through
 * the protected Parcel constructor and writeToParcel, which handle twenty values, three of them
 * ints, in one shared order. The last three fields are declared below the accessors but are still
 * written and read last in that order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class QueuingUpData implements Parcelable {
    private String deptId;
    private String deptName;
    private String deptPostion;
    private String doctId;
    private String doctName;
    private String noNickname; //号标题
    /**
     * Queue numbers here and in patientQueueNo, nextNo and largestNo are Strings, so any
     * comparison or arithmetic on them needs the caller to parse them first.
     */
    private String nowNo;//当前号码
    private String nowTime;
    /**
     * One of three int fields, with cardType and registrationState, and it stays 0 until set.
     */
    private int waitCount;
    private String registrationType; //挂号类型
    private String patientQueueNo; // 个人排队号
    private String patientName;
    private String phone;
    /**
     * Card type is an int while cardNo is a String, and the two travel at positions 14 and 15 of
     * the parcel.
     */
    private int cardType;
    private String cardNo;
    private String registrationTime;
    private int registrationState; //状态

    public String getCardNo() {
        return cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptPostion() {
        return deptPostion;
    }

    public String getDoctId() {
        return doctId;
    }

    public String getDoctName() {
        return doctName;
    }

    public String getLargestNo() {
        return largestNo;
    }

    public String getNextNo() {
        return nextNo;
    }

    public String getNoNickname() {
        return noNickname;
    }

    public String getNowNo() {
        return nowNo;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientQueueNo() {
        return patientQueueNo;
    }

    public String getPhone() {
        return phone;
    }

    public int getRegistrationState() {
        return registrationState;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    public int getWaitCount() {
        return waitCount;
    }

    public String getWindowInfoAddress() {
        return windowInfoAddress;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptPostion(String deptPostion) {
        this.deptPostion = deptPostion;
    }

    public void setDoctId(String doctId) {
        this.doctId = doctId;
    }

    public void setDoctName(String doctName) {
        this.doctName = doctName;
    }

    public void setLargestNo(String largestNo) {
        this.largestNo = largestNo;
    }

    public void setNextNo(String nextNo) {
        this.nextNo = nextNo;
    }

    public void setNoNickname(String noNickname) {
        this.noNickname = noNickname;
    }

    public void setNowNo(String nowNo) {
        this.nowNo = nowNo;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientQueueNo(String patientQueueNo) {
        this.patientQueueNo = patientQueueNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegistrationState(int registrationState) {
        this.registrationState = registrationState;
    }

    public void setRegistrationTime(String registrationTime) {
        this.registrationTime = registrationTime;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public void setWaitCount(int waitCount) {
        this.waitCount = waitCount;
    }

    public void setWindowInfoAddress(String windowInfoAddress) {
        this.windowInfoAddress = windowInfoAddress;
    }

    /**
     * Declared after the accessors yet parcelled like every other field, and these three are the
     * final values written and read.
     */
    private String windowInfoAddress; //窗口信息地址
    private String nextNo; //下一个号码
    private String largestNo; //最大的一个号码

    /**
     * Leaves strings null and ints 0 until setters run.
     */
    public QueuingUpData() {
    }

    /**
     * Reads in the exact order of writeToParcel. The ints are at positions 9, 14 and 17
     * (waitCount, cardType, registrationState), and reading a string where one of them was written
     * would misalign every later value.
     */
    protected QueuingUpData(Parcel in) {
        deptId = in.readString();
        deptName = in.readString();
        deptPostion = in.readString();
        doctId = in.readString();
        doctName = in.readString();
        noNickname = in.readString();
        nowNo = in.readString();
        nowTime = in.readString();
        waitCount = in.readInt();
        registrationType = in.readString();
        patientQueueNo = in.readString();
        patientName = in.readString();
        phone = in.readString();
        cardType = in.readInt();
        cardNo = in.readString();
        registrationTime = in.readString();
        registrationState = in.readInt();
        windowInfoAddress = in.readString();
        nextNo = in.readString();
        largestNo = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor and allocates arrays whose slots start
     * null.
     */
    public static final Creator<QueuingUpData> CREATOR = new Creator<QueuingUpData>() {
        @Override
        public QueuingUpData createFromParcel(Parcel in) {
            return new QueuingUpData(in);
        }

        @Override
        public QueuingUpData[] newArray(int size) {
            return new QueuingUpData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deptId);
        dest.writeString(deptName);
        dest.writeString(deptPostion);
        dest.writeString(doctId);
        dest.writeString(doctName);
        dest.writeString(noNickname);
        dest.writeString(nowNo);
        dest.writeString(nowTime);
        dest.writeInt(waitCount);
        dest.writeString(registrationType);
        dest.writeString(patientQueueNo);
        dest.writeString(patientName);
        dest.writeString(phone);
        dest.writeInt(cardType);
        dest.writeString(cardNo);
        dest.writeString(registrationTime);
        dest.writeInt(registrationState);
        dest.writeString(windowInfoAddress);
        dest.writeString(nextNo);
        dest.writeString(largestNo);
    }
}
