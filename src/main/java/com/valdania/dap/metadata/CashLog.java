/*
 * Records one withdrawal to a bank card: the user and user type, the cardholder, card number and
 * bank, the time, the amount, a status code, and province and city codes. It is passed between
 * components as a Parcel. writeToParcel writes the eleven fields in declaration order, using
 * writeInt, writeString, writeLong and writeDouble to match each field's type. The protected
 * Parcel constructor reads them back with the matching read calls in the same order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *@Description 提现银行卡明细
 */
public class CashLog implements Parcelable {


    public static final Creator<CashLog> CREATOR = new CashLogCreator();

    private int userId; // 用户ID
    private int userType;// 用户类型
    private String cashName;// 银行卡用户
    private String bankCard;// 银行卡号
    private String bankName;// 银行名称
    private String bankNameInit;// 银行缩写
    /**
     * Kept as a long and parcelled with writeLong. Casting it to int would drop the high 32 bits.
     */
    private long createTime;// 时间
    /**
     * The withdrawal amount is a double. writeDouble and readDouble carry its exact bits, so the
     * value that comes back is the same one that went in.
     */
    private double cashAccount;// 提现金额
    /**
     * Plain int status code with no range check. Any value is stored and parcelled as it is.
     */
    private int status;// 状态
    private String provinceCode;// 省ID
    private String cityCode;// 城市ID

    /**
     * Leaves the ints at 0, createTime at 0, cashAccount at 0.0 and every string null.
     */
    public CashLog() {
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNameInit() {
        return bankNameInit;
    }

    public double getCashAccount() {
        return cashAccount;
    }

    public String getCashName() {
        return cashName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNameInit(String bankNameInit) {
        this.bankNameInit = bankNameInit;
    }

    public void setCashAccount(double cashAccount) {
        this.cashAccount = cashAccount;
    }

    public void setCashName(String cashName) {
        this.cashName = cashName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeInt(this.userType);
        dest.writeString(this.cashName);
        dest.writeString(this.bankCard);
        dest.writeString(this.bankName);
        dest.writeString(this.bankNameInit);
        // The long and the double take 8 bytes each in the parcel, against 4 for an int. Reading
        // either with readInt would misalign every value after it.
        dest.writeLong(this.createTime);
        dest.writeDouble(this.cashAccount);
        dest.writeInt(this.status);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
    }

    /**
     * Protected, so a subclass or a class in the same package can call it. The type of each read
     * must match the write at the same position.
     */
    protected CashLog(Parcel in) {
        this.userId = in.readInt();
        this.userType = in.readInt();
        this.cashName = in.readString();
        this.bankCard = in.readString();
        this.bankName = in.readString();
        this.bankNameInit = in.readString();
        this.createTime = in.readLong();
        this.cashAccount = in.readDouble();
        this.status = in.readInt();
        this.provinceCode = in.readString();
        this.cityCode = in.readString();
    }
}
