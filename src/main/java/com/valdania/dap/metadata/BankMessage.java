/*
 * Holds one user's bank card record in public fields with plain getters and setters, and flattens
 * it into an Android Parcel so it can pass between components. writeToParcel and the Parcel
 * constructor handle the eight fields in declaration order: two strings, the int userId, the long
 * userBankId, then four more strings. Changing the order on only one side does not fail; it
 * silently moves values into the wrong fields.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *@Description 用户的银行信息
 */
public class BankMessage implements Parcelable{

    /**
     * Android looks up a public static final field named CREATOR when it rebuilds a Parcelable, so
     * this field's name and modifiers must stay as they are.
     */
    public static final Creator<BankMessage> CREATOR = new BankMessageCreator();

    public String bankName;// 银行名称
    public String bankUrl;// 银行图片地址
    public int userId;// 用户ID
    public long userBankId;// 用户银行ID
    public String bankCard;// 用户银行账号
    public String bankNameInit;// 银行缩写
    public String cashName;
    public String cityCode; // 城市code

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNameInit() {
        return bankNameInit;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public String getCashName() {
        return cashName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public long getUserBankId() {
        return userBankId;
    }

    public int getUserId() {
        return userId;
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

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public void setCashName(String cashName) {
        this.cashName = cashName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setUserBankId(long userBankId) {
        this.userBankId = userBankId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankName);
        dest.writeString(this.bankUrl);
        // userId is written with writeInt and userBankId with writeLong, so the reader must use
        // readInt and readLong at these two positions or every later string is misread.
        dest.writeInt(this.userId);
        dest.writeLong(this.userBankId);
        dest.writeString(this.bankCard);
        dest.writeString(this.bankNameInit);
        dest.writeString(this.cashName);
        dest.writeString(this.cityCode);
    }

    /**
     * Leaves every string null and both numbers 0 until the setters or the public fields fill
     * them.
     */
    public BankMessage() {
    }

    /**
     * Package-private, so only code in this package, such as a creator class, can rebuild the
     * object from a Parcel. It reads the values in the order writeToParcel writes them.
     */
    BankMessage(Parcel in) {
        this.bankName = in.readString();
        this.bankUrl = in.readString();
        this.userId = in.readInt();
        this.userBankId = in.readLong();
        this.bankCard = in.readString();
        this.bankNameInit = in.readString();
        this.cashName = in.readString();
        this.cityCode = in.readString();
    }
}
