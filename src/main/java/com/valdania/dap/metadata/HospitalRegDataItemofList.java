/*
 * Holds one registration-list entry and moves it across a Parcel. The entry has patient, hospital,
 * department and doctor ids and names, a fee, an order date, five int status fields and three
 * further strings. writeToParcel writes twenty fields in a fixed order, and readFromParcel reads
 * them back in exactly that order, mixing readString and readInt; a field moved, added or retyped
 * on one side alone shifts every later read. The class has no Parcel constructor: readFromParcel
 * fills an existing instance in place and returns it.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalRegDataItemofList implements Parcelable {


    /**
     * Ints and strings are interleaved: positions 3, 12, 14, 16 and 17 are ints (state,
     * resTimeSign, cancelFlag, hasRate, hasAppeal) and the other fifteen are strings.
     * readFromParcel must use the matching read call at each position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientId);
        dest.writeString(patientName);
        dest.writeInt(state);
        dest.writeString(fee);
        dest.writeString(hospitalId);
        dest.writeString(hospitalName);
        dest.writeString(departmentId);
        dest.writeString(departmentName);
        dest.writeString(doctorId);
        dest.writeString(doctorName);
        dest.writeString(orderDate);
        dest.writeInt(resTimeSign);
        dest.writeString(id);
        dest.writeInt(cancelFlag);
        dest.writeString(handleState);
        dest.writeInt(hasRate);
        dest.writeInt(hasAppeal);
        dest.writeString(this.addNumDateStr);
        dest.writeString(this.timeFlag);
        dest.writeString(this.isExpired);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<HospitalRegDataItemofList> CREATOR = new HospitalRegDataItemofListCreator();

    private String patientId;

    private String patientName;

    /**
     * state, resTimeSign, cancelFlag, hasRate and hasAppeal are plain ints, so an unset value is
     * parcelled as 0, never null.
     */
    private int state;

    private String fee;

    private String hospitalId;

    private String hospitalName;

    private String departmentId;

    private String departmentName;

    private String doctorId;

    private String doctorName;

    private String orderDate;

    private int resTimeSign;

    private String id;

    private int cancelFlag;

    private String handleState;

    private int hasRate;

    private int hasAppeal;

    /**
     * addNumDateStr, timeFlag and isExpired are strings and may be null; Parcel's string calls
     * carry null through unchanged.
     */
    private String addNumDateStr;

    private String timeFlag;

    private String isExpired;

    /**
     * Most accessors are final so subclasses cannot override them; only the accessors for hasRate,
     * hasAppeal, addNumDateStr, timeFlag and isExpired are non-final.
     */
    public final String getPatientId() {
        return patientId;
    }

    public final void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public final String getPatientName() {
        return patientName;
    }

    public final void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public final int getState() {
        return state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final String getFee() {
        return fee;
    }

    public final void setFee(String fee) {
        this.fee = fee;
    }

    public final String getHospitalId() {
        return hospitalId;
    }

    public final void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public final String getHospitalName() {
        return hospitalName;
    }

    public final void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public final String getDepartmentId() {
        return departmentId;
    }

    public final void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public final String getDepartmentName() {
        return departmentName;
    }

    public final void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public final String getDoctorId() {
        return doctorId;
    }

    public final void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public final String getDoctorName() {
        return doctorName;
    }

    public final void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public final String getOrderDate() {
        return orderDate;
    }

    public final void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public final int getResTimeSign() {
        return resTimeSign;
    }

    public final void setResTimeSign(int resTimeSign) {
        this.resTimeSign = resTimeSign;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final int getCancelFlag() {
        return cancelFlag;
    }

    public final void setCancelFlag(int cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public final String getHandleState() {
        return handleState;
    }

    public final void setHandleState(String handleState) {
        this.handleState = handleState;
    }

    public int getHasRate() {
        return hasRate;
    }

    public void setHasRate(int hasRate) {
        this.hasRate = hasRate;
    }

    public int getHasAppeal() {
        return hasAppeal;
    }

    public void setHasAppeal(int hasAppeal) {
        this.hasAppeal = hasAppeal;
    }

    public String getAddNumDateStr() {
        return addNumDateStr;
    }

    public void setAddNumDateStr(String addNumDateStr) {
        this.addNumDateStr = addNumDateStr;
    }

    public String getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(String timeFlag) {
        this.timeFlag = timeFlag;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    /**
     * Overwrites every field starting at the Parcel's current read position, and returns this so
     * the call chains, as in new HospitalRegDataItemofList().readFromParcel(p). The Parcel must be
     * positioned at data laid out by writeToParcel. The method is package-private, so only code in
     * this package can restore entries this way.
     */
    final HospitalRegDataItemofList readFromParcel(Parcel in) {
        this.patientId = in.readString();
        this.patientName = in.readString();
        this.state = in.readInt();
        this.fee = in.readString();
        this.hospitalId = in.readString();
        this.hospitalName = in.readString();
        this.departmentId = in.readString();
        this.departmentName = in.readString();
        this.doctorId = in.readString();
        this.doctorName = in.readString();
        this.orderDate = in.readString();
        this.resTimeSign = in.readInt();
        this.id = in.readString();
        this.cancelFlag = in.readInt();
        this.handleState = in.readString();
        this.hasRate = in.readInt();
        this.hasAppeal = in.readInt();
        this.addNumDateStr = in.readString();
        this.timeFlag = in.readString();
        this.isExpired =in.readString();
        return this;
    }
}
