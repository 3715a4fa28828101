/*
 * Holds one account's ids, user type and status, a set of Double amounts and totals, a trade
 * password string, a creation date and a cash count, and copies them through Android Parcels.
 * Every field is a boxed Long, Double or String with a plain getter and setter. writeToParcel and
 * the protected Parcel constructor handle the fifteen fields in declaration order, and CREATOR
 * sends parcels to MyAccountCreator.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAccount implements Parcelable
{

    /**
     * Numbers are boxed, so after the no-arg constructor every field, numeric or not, is null
     * until set.
     */
    private Long accId;
    private Long userId;
    private String userType;
    private String accStatus;
    private Double accCredit;
    private Double accBalance;
    private Double accFrozen;
    private Double accImgcoin;
    private Double accCretot;
    private Double accCointot;
    private String accTradepwd;
    private Double accBaltot;
    private Double accRrotot;
    private String createDate;
    private Double countCash;

    public MyAccount()
    {

    }

    public Double getAccBalance()
    {
        return accBalance;
    }

    public void setAccBalance(Double accBalance)
    {
        this.accBalance = accBalance;
    }

    public Double getAccBaltot()
    {
        return accBaltot;
    }

    public void setAccBaltot(Double accBaltot)
    {
        this.accBaltot = accBaltot;
    }

    public Double getAccCointot()
    {
        return accCointot;
    }

    public void setAccCointot(Double accCointot)
    {
        this.accCointot = accCointot;
    }

    public Double getAccCredit()
    {
        return accCredit;
    }

    public void setAccCredit(Double accCredit)
    {
        this.accCredit = accCredit;
    }

    public Double getAccCretot()
    {
        return accCretot;
    }

    public void setAccCretot(Double accCretot)
    {
        this.accCretot = accCretot;
    }

    public Double getAccFrozen()
    {
        return accFrozen;
    }

    public void setAccFrozen(Double accFrozen)
    {
        this.accFrozen = accFrozen;
    }

    public Long getAccId()
    {
        return accId;
    }

    public void setAccId(Long accId)
    {
        this.accId = accId;
    }

    public Double getAccImgcoin()
    {
        return accImgcoin;
    }

    public void setAccImgcoin(Double accImgcoin)
    {
        this.accImgcoin = accImgcoin;
    }

    public Double getAccRrotot()
    {
        return accRrotot;
    }

    public void setAccRrotot(Double accRrotot)
    {
        this.accRrotot = accRrotot;
    }

    public String getAccStatus()
    {
        return accStatus;
    }

    public void setAccStatus(String accStatus)
    {
        this.accStatus = accStatus;
    }

    public String getAccTradepwd()
    {
        return accTradepwd;
    }

    public void setAccTradepwd(String accTradepwd)
    {
        this.accTradepwd = accTradepwd;
    }

    public Double getCountCash()
    {
        return countCash;
    }

    public void setCountCash(Double countCash)
    {
        this.countCash = countCash;
    }

    public String getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(String createDate)
    {
        this.createDate = createDate;
    }

    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    public String getUserType()
    {
        return userType;
    }

    public void setUserType(String userType)
    {
        this.userType = userType;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * writeLong and writeDouble take primitives, so each Long and Double field is unboxed here. A
     * null in any of the eleven numeric fields throws NullPointerException, so all of them must be
     * set before the object is parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.accId);
        dest.writeLong(this.userId);
        // The four String fields may be null, since writeString accepts null and readString
        // returns it.
        dest.writeString(this.userType);
        dest.writeString(this.accStatus);
        dest.writeDouble(this.accCredit);
        dest.writeDouble(this.accBalance);
        dest.writeDouble(this.accFrozen);
        dest.writeDouble(this.accImgcoin);
        dest.writeDouble(this.accCretot);
        dest.writeDouble(this.accCointot);
        dest.writeString(this.accTradepwd);
        dest.writeDouble(this.accBaltot);
        dest.writeDouble(this.accRrotot);
        dest.writeString(this.createDate);
        // countCash is written last, and the constructor must read it last too. The full pattern
        // is two longs, two strings, six doubles, a string, two doubles, a string and a double.
        dest.writeDouble(this.countCash);
    }

    /**
     * Reads primitives and autoboxes them, so a rebuilt copy never has null numbers. A field
     * written as 0.0 comes back as Double 0.0.
     */
    protected MyAccount(Parcel in)
    {
        this.accId = in.readLong();
        this.userId = in.readLong();
        this.userType = in.readString();
        this.accStatus = in.readString();
        this.accCredit = in.readDouble();
        this.accBalance = in.readDouble();
        this.accFrozen = in.readDouble();
        this.accImgcoin = in.readDouble();
        this.accCretot = in.readDouble();
        this.accCointot = in.readDouble();
        this.accTradepwd = in.readString();
        this.accBaltot = in.readDouble();
        this.accRrotot = in.readDouble();
        this.createDate = in.readString();
        this.countCash = in.readDouble();
    }

    /**
     * Parcel finds this static CREATOR by name when unparcelling a MyAccount, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<MyAccount> CREATOR = new MyAccountCreator();
}
