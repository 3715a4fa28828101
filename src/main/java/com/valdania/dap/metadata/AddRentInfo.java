/*
 * Holds one rental order record as plain fields and carries it between Android components through
 * a Parcel. Callers fill it with the setters and read it with the getters. writeToParcel flattens
 * every field in one fixed sequence, and the protected Parcel constructor rebuilds an instance by
 * reading that same sequence back. The two share nothing but the fields, so a correct round trip
 * depends entirely on their orders and types staying identical. Most money values are kept twice,
 * once as an int and once as a ready-made string, and nothing in the class keeps each pair in
 * step.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class AddRentInfo implements Parcelable {
    /**
     * Android looks up this public static field by the exact name CREATOR when it rebuilds the
     * object from a Parcel, so the name and the static modifier must stay as they are.
     */
    public static final Creator<AddRentInfo> CREATOR = new AddRentInfoCreator();
    /**
     * 孕妇id
     */
    private int gravidaId;
    /**
     * 孕妇名字
     */
    private String gravidaName;
    /**
     * 租赁单标识
     */
    private int rentFlag;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 咨询单价
     */
    private int consultPrice;
    /**
     * 租赁单id
     */
    private long rentId;
    /**
     * 租赁医院id
     */
    private String hospitalId;
    /**
     * 租赁设备编号
     */
    private String equipmentNumber;
    /**
     * 链接套餐表
     */
    private long comboId;
    /**
     * 租赁状态
     */
    private int rentStatus;
    /**
     * 租赁开始时间
     */
    private String startDate;
    /**
     * 租赁结束时间
     */
    private String endDate;
    /**
     * 缴纳押金总额
     */
    private int paidDepositAmount;
    /**
     * 缴纳租金总额
     */
    private int paidRentAmount;
    /**
     * 逾期天数
     */
    private int beyoundDays;
    /**
     * 逾期租金总额
     */
    private int beyoundAmount;
    /**
     * 剩余押金
     */
    private int surplusDepositAmount;
    /**
     * 此子租由哪个租赁单发起
     */
    private int parentRentId;
    /**
     * 订单总金额
     */
    private int orderTotalAmount;
    /**
     *  缴纳租金总额 字符串
     */
    private String paidRentAmountYuan;
    /**
     * 租赁开始时间 字符串
     */
    private String startDateStr;
    /**
     * 租赁结束时间 字符串
     */
    private String endDateStr;
    /**
     * 待支付
     */
    private boolean waitPay;
    /**
     * 逾期
     */
    private boolean beyound;
    /**
     * 支付押金 字符串
     */
    private String paidDepositAmountYuan;
    /**
     * 逾期租金总额 字符串
     */
    private String beyoundAmountYuan;
    /**
     * 剩余押金 字符串
     */
    private String surplusDepositAmountYuan;
    /**
     *逾期天数每天的价格 字符串
     */
    private String beyoundDayAmountYuan;
    /**
     * 订单总金额 字符串
     */
    private String orderTotalAmountYuan;
    /**
     * 新入组租赁单
     */
    private boolean firstRent;
    /**
     * 续租
     */
    private boolean reletRent;
    /**
     * 占用状态false:未占用 true:占用
     */
    private boolean running;
    /**
     * 孕周
     */
    private String gestationalWeeks;
    /**
     * 预产期
     */
    private String gravidaPredictedStr;

    /**
     * Leaves every number at 0, every boolean false and every string null; the getters return
     * these defaults until a setter or the Parcel constructor replaces them.
     */
    public AddRentInfo() {
    }

    /**
     * Getters return the stored field as is, with no formatting, rounding or computation.
     */
    public int getBeyoundAmount() {
        return beyoundAmount;
    }

    public String getBeyoundAmountYuan() {
        return beyoundAmountYuan;
    }

    public String getBeyoundDayAmountYuan() {
        return beyoundDayAmountYuan;
    }

    public int getBeyoundDays() {
        return beyoundDays;
    }

    public long getComboId() {
        return comboId;
    }

    public int getConsultPrice() {
        return consultPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * endDateStr and endDate are independent strings; neither is parsed from or rebuilt out of the
     * other, so each must be set on its own.
     */
    public String getEndDateStr() {
        return endDateStr;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public String getGestationalWeeks() {
        return gestationalWeeks;
    }

    public int getGravidaId() {
        return gravidaId;
    }

    public String getGravidaName() {
        return gravidaName;
    }

    public String getGravidaPredictedStr() {
        return gravidaPredictedStr;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public int getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public String getOrderTotalAmountYuan() {
        return orderTotalAmountYuan;
    }

    public int getPaidDepositAmount() {
        return paidDepositAmount;
    }

    public String getPaidDepositAmountYuan() {
        return paidDepositAmountYuan;
    }

    public int getPaidRentAmount() {
        return paidRentAmount;
    }

    public String getPaidRentAmountYuan() {
        return paidRentAmountYuan;
    }

    public int getParentRentId() {
        return parentRentId;
    }

    public int getRentFlag() {
        return rentFlag;
    }

    public long getRentId() {
        return rentId;
    }

    public int getRentStatus() {
        return rentStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public int getSurplusDepositAmount() {
        return surplusDepositAmount;
    }

    public String getSurplusDepositAmountYuan() {
        return surplusDepositAmountYuan;
    }

    public boolean isBeyound() {
        return beyound;
    }

    public boolean isFirstRent() {
        return firstRent;
    }

    public boolean isReletRent() {
        return reletRent;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isWaitPay() {
        return waitPay;
    }

    /**
     * Setters assign without any checks: negative amounts, null strings and any int status code
     * are all accepted.
     */
    public void setBeyound(boolean beyound) {
        this.beyound = beyound;
    }

    /**
     * Changes only the int; beyoundAmountYuan is a separate field and is not recomputed, so a
     * caller that updates one must update the other to keep them consistent.
     */
    public void setBeyoundAmount(int beyoundAmount) {
        this.beyoundAmount = beyoundAmount;
    }

    public void setBeyoundAmountYuan(String beyoundAmountYuan) {
        this.beyoundAmountYuan = beyoundAmountYuan;
    }

    public void setBeyoundDayAmountYuan(String beyoundDayAmountYuan) {
        this.beyoundDayAmountYuan = beyoundDayAmountYuan;
    }

    public void setBeyoundDays(int beyoundDays) {
        this.beyoundDays = beyoundDays;
    }

    public void setComboId(long comboId) {
        this.comboId = comboId;
    }

    public void setConsultPrice(int consultPrice) {
        this.consultPrice = consultPrice;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public void setEquipmentNumber(String equipmentNumber) {
        this.equipmentNumber = equipmentNumber;
    }

    public void setFirstRent(boolean firstRent) {
        this.firstRent = firstRent;
    }

    public void setGestationalWeeks(String gestationalWeeks) {
        this.gestationalWeeks = gestationalWeeks;
    }

    public void setGravidaId(int gravidaId) {
        this.gravidaId = gravidaId;
    }

    public void setGravidaName(String gravidaName) {
        this.gravidaName = gravidaName;
    }

    public void setGravidaPredictedStr(String gravidaPredictedStr) {
        this.gravidaPredictedStr = gravidaPredictedStr;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setOrderTotalAmount(int orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public void setOrderTotalAmountYuan(String orderTotalAmountYuan) {
        this.orderTotalAmountYuan = orderTotalAmountYuan;
    }

    public void setPaidDepositAmount(int paidDepositAmount) {
        this.paidDepositAmount = paidDepositAmount;
    }

    public void setPaidDepositAmountYuan(String paidDepositAmountYuan) {
        this.paidDepositAmountYuan = paidDepositAmountYuan;
    }

    public void setPaidRentAmount(int paidRentAmount) {
        this.paidRentAmount = paidRentAmount;
    }

    public void setPaidRentAmountYuan(String paidRentAmountYuan) {
        this.paidRentAmountYuan = paidRentAmountYuan;
    }

    public void setParentRentId(int parentRentId) {
        this.parentRentId = parentRentId;
    }

    public void setReletRent(boolean reletRent) {
        this.reletRent = reletRent;
    }

    public void setRentFlag(int rentFlag) {
        this.rentFlag = rentFlag;
    }

    public void setRentId(long rentId) {
        this.rentId = rentId;
    }

    public void setRentStatus(int rentStatus) {
        this.rentStatus = rentStatus;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public void setSurplusDepositAmount(int surplusDepositAmount) {
        this.surplusDepositAmount = surplusDepositAmount;
    }

    public void setSurplusDepositAmountYuan(String surplusDepositAmountYuan) {
        this.surplusDepositAmountYuan = surplusDepositAmountYuan;
    }

    public void setWaitPay(boolean waitPay) {
        this.waitPay = waitPay;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel holds no special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is the whole wire format: nothing tags the fields, and the constructor
        // reads them back purely by position. Inserting, removing or reordering a write here
        // without the same change there shifts every later read onto the wrong data.
        parcel.writeInt(gravidaId);
        // writeString accepts null and readString gives null back, so string fields round-trip
        // whether or not they were ever set.
        parcel.writeString(gravidaName);
        parcel.writeInt(rentFlag);
        // createTime, rentId and comboId are longs, so each is written with writeLong; a long
        // written here but read with readInt would misalign every field after it.
        parcel.writeLong(createTime);
        parcel.writeInt(consultPrice);
        parcel.writeLong(rentId);
        parcel.writeString(hospitalId);
        parcel.writeString(equipmentNumber);
        parcel.writeLong(comboId);
        parcel.writeInt(rentStatus);
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        parcel.writeInt(paidDepositAmount);
        parcel.writeInt(paidRentAmount);
        parcel.writeInt(beyoundDays);
        parcel.writeInt(beyoundAmount);
        parcel.writeInt(surplusDepositAmount);
        // parentRentId is an int, unlike rentId, so it must travel as writeInt and be read with
        // readInt at the same position.
        parcel.writeInt(parentRentId);
        parcel.writeInt(orderTotalAmount);
        parcel.writeString(paidRentAmountYuan);
        parcel.writeString(startDateStr);
        parcel.writeString(endDateStr);
        // Each boolean becomes one byte, 1 for true and 0 for false; for example, waitPay true is
        // written as 1 and comes back true because 1 != 0.
        parcel.writeByte((byte) (waitPay ? 1 : 0));
        parcel.writeByte((byte) (beyound ? 1 : 0));
        parcel.writeString(paidDepositAmountYuan);
        parcel.writeString(beyoundAmountYuan);
        parcel.writeString(surplusDepositAmountYuan);
        parcel.writeString(beyoundDayAmountYuan);
        parcel.writeString(orderTotalAmountYuan);
        // These three flags sit after the five Yuan strings, not beside waitPay and beyound, and
        // the constructor reads them at those same positions.
        parcel.writeByte((byte) (firstRent ? 1 : 0));
        parcel.writeByte((byte) (reletRent ? 1 : 0));
        parcel.writeByte((byte) (running ? 1 : 0));
        // The two closing strings end the record; a new field added after them on both sides
        // leaves every earlier position unchanged.
        parcel.writeString(gestationalWeeks);
        parcel.writeString(gravidaPredictedStr);
    }

    /**
     * Rebuilds an instance from a Parcel positioned at the start of a record written by
     * writeToParcel. It consumes exactly the values that method wrote, in the same order and with
     * the same widths, and leaves the parcel just past them. Being protected, only this package
     * and subclasses can call it directly.
     */
    protected AddRentInfo(Parcel parcel) {
        gravidaId = parcel.readInt();
        gravidaName = parcel.readString();
        rentFlag = parcel.readInt();
        // Read as a long to match the writeLong for createTime; readInt here would take only part
        // of it and misalign everything after.
        createTime = parcel.readLong();
        consultPrice = parcel.readInt();
        rentId = parcel.readLong();
        hospitalId = parcel.readString();
        equipmentNumber = parcel.readString();
        comboId = parcel.readLong();
        rentStatus = parcel.readInt();
        startDate = parcel.readString();
        endDate = parcel.readString();
        paidDepositAmount = parcel.readInt();
        paidRentAmount = parcel.readInt();
        beyoundDays = parcel.readInt();
        beyoundAmount = parcel.readInt();
        surplusDepositAmount = parcel.readInt();
        parentRentId = parcel.readInt();
        orderTotalAmount = parcel.readInt();
        paidRentAmountYuan = parcel.readString();
        startDateStr = parcel.readString();
        endDateStr = parcel.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 0 or 1, so both values
        // come back as they were sent.
        waitPay = parcel.readByte() != 0;
        beyound = parcel.readByte() != 0;
        paidDepositAmountYuan = parcel.readString();
        beyoundAmountYuan = parcel.readString();
        surplusDepositAmountYuan = parcel.readString();
        beyoundDayAmountYuan = parcel.readString();
        orderTotalAmountYuan = parcel.readString();
        // Reads the three trailing flags at the positions writeToParcel gave them, after
        // orderTotalAmountYuan.
        firstRent = parcel.readByte() != 0;
        reletRent = parcel.readByte() != 0;
        running = parcel.readByte() != 0;
        // The last two reads must stay strings; a field added to writeToParcel needs a read here
        // at the same place.
        gestationalWeeks = parcel.readString();
        gravidaPredictedStr = parcel.readString();
    }
}
