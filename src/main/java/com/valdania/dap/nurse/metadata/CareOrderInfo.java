/*
 * Holds one care order, with its hospital, nurse, patient, service, transfer, rejection and
 * cancellation details, as a plain bean that Android can carry through a Parcel. The setters and
 * getters only store and return fields. writeToParcel writes every field in a fixed sequence, and
 * the Parcel constructor reads them back in that same sequence. Strings use
 * writeString/readString, ints use writeInt/readInt, and the transfer flag travels as one byte.
 * The static CREATOR is the field Android looks up to rebuild instances from a Parcel.
 */
package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class CareOrderInfo implements Parcelable{
    /**
     * The field order here matches the Parcel order in writeToParcel and in the Parcel
     * constructor. A new field must be added at the same position in both, or every later field is
     * read from the wrong slot.
     */
    private String hosId;
    private String hosName;
    /**
     * Boolean exposed through isTransfer() and setTransfer(). It is the only field stored in a
     * Parcel as a byte.
     */
    private boolean isTransfer;
    private String nurseName;
    private String nurseDeptName;
    private String nurseIcon;
    private String nurseId;
    private String nurseTitle;
    private String orderId;
    /**
     * The price is kept as a String, so this class does no number parsing or rounding on it.
     */
    private String orderPrice;
    /**
     * Order state, patient sex, age, trip mode and add-consume state are held as ints and written
     * with writeInt. Their codes are not interpreted anywhere in this class.
     */
    private int orderState;
    private String orderTime;
    private String patientId;
    private String patientName;
    private int patientSex;
    private int age;
    private String patientIcon;
    private String cardId;
    private String patientTel;
    private String patientAddress;
    private String patientAddressLocation;
    private String patientDataList;
    private String message;
    private String serviceId;
    private String serviceName;
    private String serviceOrderTime;
    private String serviceFinishTime;
    private String operateNurseName;
    private String transferNurseName;
    private String transferReason;
    private String transferTime;
    private String rejectReason;
    private String cancelReason;
    private int tripMode;
    private int addConsumeState;
    private String estimatedArrivalTime;// 护士上门时间

    /**
     * The no-arg constructor leaves every String null, every int 0 and the flag false until the
     * setters run.
     */
    public CareOrderInfo() {
    }

    public int getAddConsumeState() {
        return addConsumeState;
    }

    public int getAge() {
        return age;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCardId() {
        return cardId;
    }

    public String getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public String getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public String getMessage() {
        return message;
    }

    public String getNurseDeptName() {
        return nurseDeptName;
    }

    public String getNurseIcon() {
        return nurseIcon;
    }

    public String getNurseId() {
        return nurseId;
    }

    public String getNurseName() {
        return nurseName;
    }

    public String getNurseTitle() {
        return nurseTitle;
    }

    public String getOperateNurseName() {
        return operateNurseName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPatientAddress() {
        return patientAddress;
    }

    public String getPatientAddressLocation() {
        return patientAddressLocation;
    }

    public String getPatientDataList() {
        return patientDataList;
    }

    public String getPatientIcon() {
        return patientIcon;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public int getPatientSex() {
        return patientSex;
    }

    public String getPatientTel() {
        return patientTel;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getServiceFinishTime() {
        return serviceFinishTime;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceOrderTime() {
        return serviceOrderTime;
    }

    public String getTransferNurseName() {
        return transferNurseName;
    }

    public String getTransferReason() {
        return transferReason;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public int getTripMode() {
        return tripMode;
    }

    public boolean isTransfer() {
        return isTransfer;
    }

    public void setAddConsumeState(int addConsumeState) {
        this.addConsumeState = addConsumeState;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setEstimatedArrivalTime(String estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNurseDeptName(String nurseDeptName) {
        this.nurseDeptName = nurseDeptName;
    }

    public void setNurseIcon(String nurseIcon) {
        this.nurseIcon = nurseIcon;
    }

    public void setNurseId(String nurseId) {
        this.nurseId = nurseId;
    }

    public void setNurseName(String nurseName) {
        this.nurseName = nurseName;
    }

    public void setNurseTitle(String nurseTitle) {
        this.nurseTitle = nurseTitle;
    }

    public void setOperateNurseName(String operateNurseName) {
        this.operateNurseName = operateNurseName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    public void setPatientAddressLocation(String patientAddressLocation) {
        this.patientAddressLocation = patientAddressLocation;
    }

    public void setPatientDataList(String patientDataList) {
        this.patientDataList = patientDataList;
    }

    public void setPatientIcon(String patientIcon) {
        this.patientIcon = patientIcon;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(int patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientTel(String patientTel) {
        this.patientTel = patientTel;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setServiceFinishTime(String serviceFinishTime) {
        this.serviceFinishTime = serviceFinishTime;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceOrderTime(String serviceOrderTime) {
        this.serviceOrderTime = serviceOrderTime;
    }

    /**
     * Writes the isTransfer field, so isTransfer() and setTransfer() form the boolean property
     * transfer.
     */
    public void setTransfer(boolean transfer) {
        isTransfer = transfer;
    }

    public void setTransferNurseName(String transferNurseName) {
        this.transferNurseName = transferNurseName;
    }

    public void setTransferReason(String transferReason) {
        this.transferReason = transferReason;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public void setTripMode(int tripMode) {
        this.tripMode = tripMode;
    }

    /**
     * Returns 0, the Parcelable value for contents that hold no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 36 fields in declaration order and ignores the flags argument. The Parcel
     * constructor must read them in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hosId);
        dest.writeString(this.hosName);
        // A boolean is written as one byte: true gives 1 and false gives 0. The constructor turns
        // it back with != 0, so 1 restores true.
        dest.writeByte(this.isTransfer ? (byte) 1 : (byte) 0);
        dest.writeString(this.nurseName);
        dest.writeString(this.nurseDeptName);
        dest.writeString(this.nurseIcon);
        dest.writeString(this.nurseId);
        dest.writeString(this.nurseTitle);
        dest.writeString(this.orderId);
        dest.writeString(this.orderPrice);
        // Each writeInt here must stay paired with a readInt at the same step of the constructor.
        // Mixing a writeString with a readInt would shift every later field.
        dest.writeInt(this.orderState);
        dest.writeString(this.orderTime);
        dest.writeString(this.patientId);
        dest.writeString(this.patientName);
        // patientSex and age are adjacent ints, written in this order and read back in the same
        // order.
        dest.writeInt(this.patientSex);
        dest.writeInt(this.age);
        dest.writeString(this.patientIcon);
        dest.writeString(this.cardId);
        dest.writeString(this.patientTel);
        dest.writeString(this.patientAddress);
        dest.writeString(this.patientAddressLocation);
        dest.writeString(this.patientDataList);
        dest.writeString(this.message);
        dest.writeString(this.serviceId);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceOrderTime);
        dest.writeString(this.serviceFinishTime);
        dest.writeString(this.operateNurseName);
        dest.writeString(this.transferNurseName);
        dest.writeString(this.transferReason);
        dest.writeString(this.transferTime);
        dest.writeString(this.rejectReason);
        dest.writeString(this.cancelReason);
        dest.writeInt(this.tripMode);
        dest.writeInt(this.addConsumeState);
        // Written last, so the constructor reads estimatedArrivalTime as its final value.
        dest.writeString(this.estimatedArrivalTime);
    }

    /**
     * Rebuilds an instance by reading the 36 values in the same order that writeToParcel wrote
     * them, so both methods must change together.
     */
    protected CareOrderInfo(Parcel in) {
        // A null string written with writeString comes back as null from readString, so unset
        // fields survive the round trip.
        this.hosId = in.readString();
        this.hosName = in.readString();
        // Any nonzero byte maps to true, and writeToParcel only ever writes 1 or 0.
        this.isTransfer = in.readByte() != 0;
        this.nurseName = in.readString();
        this.nurseDeptName = in.readString();
        this.nurseIcon = in.readString();
        this.nurseId = in.readString();
        this.nurseTitle = in.readString();
        this.orderId = in.readString();
        this.orderPrice = in.readString();
        this.orderState = in.readInt();
        this.orderTime = in.readString();
        this.patientId = in.readString();
        this.patientName = in.readString();
        this.patientSex = in.readInt();
        this.age = in.readInt();
        this.patientIcon = in.readString();
        this.cardId = in.readString();
        this.patientTel = in.readString();
        this.patientAddress = in.readString();
        this.patientAddressLocation = in.readString();
        this.patientDataList = in.readString();
        this.message = in.readString();
        this.serviceId = in.readString();
        this.serviceName = in.readString();
        this.serviceOrderTime = in.readString();
        this.serviceFinishTime = in.readString();
        this.operateNurseName = in.readString();
        this.transferNurseName = in.readString();
        this.transferReason = in.readString();
        this.transferTime = in.readString();
        this.rejectReason = in.readString();
        this.cancelReason = in.readString();
        // tripMode and addConsumeState are the last two ints, read just before the closing string.
        this.tripMode = in.readInt();
        this.addConsumeState = in.readInt();
        this.estimatedArrivalTime = in.readString();
    }

    /**
     * Android requires a public static CREATOR field on every Parcelable in order to recreate
     * objects. Here that field holds a CareOrderInfoCreator instance.
     */
    public static final Parcelable.Creator<CareOrderInfo> CREATOR = new CareOrderInfoCreator();
}
