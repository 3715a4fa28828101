/*
 * Holds one care order as a list row, with patient, hospital, department and doctor names and ids,
 * date and time strings, int codes and three permission flags. It is passed between components as
 * a Parcel. canEnter is a primitive boolean that is always true or false. canAppleal and
 * canEvaluate are boxed Booleans that can also be null, and the parcel code keeps that null.
 * Callers read the flags through getters whose return types differ, so the boxed ones need a null
 * check.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class CareOrderListInfo implements Parcelable {

    /**
     * Android looks this field up by name when it rebuilds the object, so it must stay public
     * static final and be called CREATOR.
     */
    public static final Creator<CareOrderListInfo> CREATOR = new CareOrderListInfoCreator();

    private String patientId;
    private String patientName;
    private String id;
    /**
     * state, resTimeSign, orderStatus and canCancel are plain ints with no range checks here. Any
     * int value is stored and parcelled as it is.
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
    private String reqSignId;
    private int resTimeSign;
    private String handleState;
    private int orderStatus;
    private String regType;
    private int canCancel;
    private String orderDateStr;
    private String orderTimeStr;
    private String orderTime;
    /**
     * A primitive, so it defaults to false and goes through the parcel as a single byte.
     */
    private boolean canEnter;
    /**
     * Boxed, so it can hold null as well as true or false. This is why it is parcelled with
     * writeValue rather than as a byte.
     */
    private Boolean canAppleal;
    private Boolean canEvaluate;

    /**
     * Leaves the strings and both Boolean flags null, the ints at 0 and canEnter false.
     */
    public CareOrderListInfo() {
    }

    /**
     * May return null. Assigning the result straight to a boolean unboxes it and throws
     * NullPointerException when it is null.
     */
    public Boolean getCanAppleal() {
        return canAppleal;
    }

    public int getCanCancel() {
        return canCancel;
    }

    /**
     * Same as getCanAppleal: a null result must be checked before it is unboxed.
     */
    public Boolean getCanEvaluate() {
        return canEvaluate;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getFee() {
        return fee;
    }

    public String getHandleState() {
        return handleState;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getId() {
        return id;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderDateStr() {
        return orderDateStr;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderTimeStr() {
        return orderTimeStr;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getRegType() {
        return regType;
    }

    public String getReqSignId() {
        return reqSignId;
    }

    public int getResTimeSign() {
        return resTimeSign;
    }

    public int getState() {
        return state;
    }

    /**
     * Never null, because canEnter is a primitive boolean.
     */
    public boolean isCanEnter() {
        return canEnter;
    }

    public void setCanAppleal(Boolean canAppleal) {
        this.canAppleal = canAppleal;
    }

    public void setCanCancel(int canCancel) {
        this.canCancel = canCancel;
    }

    public void setCanEnter(boolean canEnter) {
        this.canEnter = canEnter;
    }

    public void setCanEvaluate(Boolean canEvaluate) {
        this.canEvaluate = canEvaluate;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setHandleState(String handleState) {
        this.handleState = handleState;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderDateStr(String orderDateStr) {
        this.orderDateStr = orderDateStr;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderTimeStr(String orderTimeStr) {
        this.orderTimeStr = orderTimeStr;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public void setReqSignId(String reqSignId) {
        this.reqSignId = reqSignId;
    }

    public void setResTimeSign(int resTimeSign) {
        this.resTimeSign = resTimeSign;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This writes 24 values. The first 21 are strings except four ints at positions 4, 14, 16
        // and 18: state, resTimeSign, orderStatus and canCancel. canEnter follows as a byte, then
        // canAppleal and canEvaluate as nullable values. The Parcel constructor must read the same
        // sequence. Parcel values carry no names, so a mismatch does not fail. Values shift into
        // neighbouring fields, and a readInt that lands on string data yields an unrelated number.
        dest.writeString(this.patientId);
        dest.writeString(this.patientName);
        dest.writeString(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.fee);
        dest.writeString(this.hospitalId);
        dest.writeString(this.hospitalName);
        dest.writeString(this.departmentId);
        dest.writeString(this.departmentName);
        dest.writeString(this.doctorId);
        dest.writeString(this.doctorName);
        dest.writeString(this.orderDate);
        dest.writeString(this.reqSignId);
        dest.writeInt(this.resTimeSign);
        dest.writeString(this.handleState);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.regType);
        dest.writeInt(this.canCancel);
        dest.writeString(this.orderDateStr);
        dest.writeString(this.orderTimeStr);
        dest.writeString(this.orderTime);
        dest.writeByte(this.canEnter ? (byte) 1 : (byte) 0);
        // writeValue tags each value with its type and writes a null marker for null. For example,
        // a null canAppleal is read back by readValue as null, not false.
        dest.writeValue(this.canAppleal);
        dest.writeValue(this.canEvaluate);
    }

    /**
     * Reads the 24 values in exactly the order writeToParcel writes them. A field added to one
     * side must be added at the same position on the other.
     */
    public CareOrderListInfo(Parcel in) {
        this.patientId = in.readString();
        this.patientName = in.readString();
        this.id = in.readString();
        // The fourth value is read as an int to match writeInt(state). Every other value up to
        // resTimeSign is a string.
        this.state = in.readInt();
        this.fee = in.readString();
        this.hospitalId = in.readString();
        this.hospitalName = in.readString();
        this.departmentId = in.readString();
        this.departmentName = in.readString();
        this.doctorId = in.readString();
        this.doctorName = in.readString();
        this.orderDate = in.readString();
        this.reqSignId = in.readString();
        this.resTimeSign = in.readInt();
        this.handleState = in.readString();
        this.orderStatus = in.readInt();
        this.regType = in.readString();
        this.canCancel = in.readInt();
        this.orderDateStr = in.readString();
        this.orderTimeStr = in.readString();
        this.orderTime = in.readString();
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0.
        this.canEnter = in.readByte() != 0;
        // The cast is needed because readValue returns Object. Boolean.class.getClassLoader() is
        // null because Boolean is a core class; Parcel does not need a loader to read a boxed
        // Boolean.
        this.canAppleal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canEvaluate = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }
}
