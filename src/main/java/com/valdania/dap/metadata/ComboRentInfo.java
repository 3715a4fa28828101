/*
 * Holds one combo record: string ids and names, int and long counts and ids, double amounts, and
 * two date strings. It carries that record between Android components through a Parcel. Setters
 * and getters touch only their own field, with no derived values or validation. writeToParcel and
 * the protected Parcel constructor go through the 21 fields in the same order and with the same
 * primitive type at each position. The round trip depends on that match.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Numeric fields stay 0 and string fields stay null until set, and those defaults are parceled
 * unchanged.
 */
public class ComboRentInfo implements Parcelable {

    private String hospitalId;
    private long comboId;
    private String comboName;
    private int rentSum;
    private int rentAmount;
    private int creatId;
    private String creatName;
    private long creatTime;
    private int deleteId;
    private int deposit;
    private int overSum;

    /**
     * Despite the Str suffix these three fields are doubles and are sent with writeDouble and
     * readDouble. Changing a type means changing both parcel methods at the same position.
     */
    private double depositStr;
    private double overSumStr;
    private double rentAmountStr;

    private String startDate;
    private String endDate;
    /**
     * rentAmountStrX is an int while overSumStrX and depositStrX are doubles, so its slot uses
     * writeInt and readInt. Swapping in a double call here would misread every later value,
     * because an int and a double take different widths in a Parcel.
     */
    private int rentAmountStrX;
    private double overSumStrX;
    private double depositStrX;
    private String consultPrice;
    private int leastDeposit;

    public String getHospitalId() {
        return hospitalId;
    }

    public long getComboId() {
        return comboId;
    }

    public String getComboName() {
        return comboName;
    }

    public int getRentSum() {
        return rentSum;
    }

    public int getRentAmount() {
        return rentAmount;
    }

    public int getCreatId() {
        return creatId;
    }

    public String getCreatName() {
        return creatName;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public int getDeleteId() {
        return deleteId;
    }

    public int getDeposit() {
        return deposit;
    }

    public int getOverSum() {
        return overSum;
    }

    public double getDepositStr() {
        return depositStr;
    }

    public double getOverSumStr() {
        return overSumStr;
    }

    public double getRentAmountStr() {
        return rentAmountStr;
    }



    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }


    public int getRentAmountStrX() {
        return rentAmountStrX;
    }

    public double getOverSumStrX() {
        return overSumStrX;
    }

    public double getDepositStrX() {
        return depositStrX;
    }

    public String getConsultPrice() {
        return consultPrice;
    }

    public int getLeastDeposit() {
        return leastDeposit;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setComboId(long comboId) {
        this.comboId = comboId;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public void setRentSum(int rentSum) {
        this.rentSum = rentSum;
    }

    public void setRentAmount(int rentAmount) {
        this.rentAmount = rentAmount;
    }

    public void setCreatId(int creatId) {
        this.creatId = creatId;
    }

    public void setCreatName(String creatName) {
        this.creatName = creatName;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setDeleteId(int deleteId) {
        this.deleteId = deleteId;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public void setOverSum(int overSum) {
        this.overSum = overSum;
    }

    public void setDepositStr(double depositStr) {
        this.depositStr = depositStr;
    }

    public void setOverSumStr(double overSumStr) {
        this.overSumStr = overSumStr;
    }

    public void setRentAmountStr(double rentAmountStr) {
        this.rentAmountStr = rentAmountStr;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setRentAmountStrX(int rentAmountStrX) {
        this.rentAmountStrX = rentAmountStrX;
    }

    public void setOverSumStrX(double overSumStrX) {
        this.overSumStrX = overSumStrX;
    }

    public void setDepositStrX(double depositStrX) {
        this.depositStrX = depositStrX;
    }

    public void setConsultPrice(String consultPrice) {
        this.consultPrice = consultPrice;
    }

    public void setLeastDeposit(int leastDeposit) {
        this.leastDeposit = leastDeposit;
    }


    /**
     * Creates an empty record for callers to fill through the setters.
     */
    public ComboRentInfo() {
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hospitalId);
        // comboId and creatTime are longs, so each must stay paired with readLong at the same
        // position in the constructor.
        dest.writeLong(this.comboId);
        dest.writeString(this.comboName);
        dest.writeInt(this.rentSum);
        dest.writeInt(this.rentAmount);
        dest.writeInt(this.creatId);
        dest.writeString(this.creatName);
        dest.writeLong(this.creatTime);
        dest.writeInt(this.deleteId);
        dest.writeInt(this.deposit);
        dest.writeInt(this.overSum);
        dest.writeDouble(this.depositStr);
        dest.writeDouble(this.overSumStr);
        dest.writeDouble(this.rentAmountStr);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeInt(this.rentAmountStrX);
        dest.writeDouble(this.overSumStrX);
        dest.writeDouble(this.depositStrX);
        dest.writeString(this.consultPrice);
        dest.writeInt(this.leastDeposit);
    }

    /**
     * Restores fields in writeToParcel's order with the matching type at each step. For example,
     * the second value is read with readLong because it was written with writeLong, so every field
     * comes back with the value it was sent with.
     */
    protected ComboRentInfo(Parcel in) {
        this.hospitalId = in.readString();
        this.comboId = in.readLong();
        this.comboName = in.readString();
        this.rentSum = in.readInt();
        this.rentAmount = in.readInt();
        this.creatId = in.readInt();
        this.creatName = in.readString();
        this.creatTime = in.readLong();
        this.deleteId = in.readInt();
        this.deposit = in.readInt();
        this.overSum = in.readInt();
        this.depositStr = in.readDouble();
        this.overSumStr = in.readDouble();
        this.rentAmountStr = in.readDouble();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.rentAmountStrX = in.readInt();
        this.overSumStrX = in.readDouble();
        this.depositStrX = in.readDouble();
        this.consultPrice = in.readString();
        this.leastDeposit = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a ComboRentInfo
     * from a Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<ComboRentInfo> CREATOR = new ComboRentInfoCreator();
}
