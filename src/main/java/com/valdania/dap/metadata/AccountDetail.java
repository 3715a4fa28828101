/*
 * Holds one account ledger entry: its ids, trade and operation types, the amount before and after,
 * the target user and a nested CashLog. It exposes plain accessors and crosses process boundaries
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same
 * order with matching methods, because a Parcel is a flat sequence with no field names.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable account log entry. Numeric wrapper fields may be null; they are parceled as values.
 */
public class AccountDetail implements Parcelable {

    /**
     * Android finds this creator by name when unparceling, so it must stay public, static and
     * final.
     */
    public static final Creator<AccountDetail> CREATOR = new AccountDetailCreator();
    /**
     * 所属用户账户ID
     */
    private Long accId;
    /**
     * 用户流水ID
     */
    private Long accountLogId;
    /**
     * 记录目标用户ID
     */
    private Long targetAccId;
    /**
     * 交易类型
     */
    private String tradeType;
    /**
     * 操作类型
     */
    private String opType;

    private Long tradeCode;
    /**
     * 操作变化R数值
     */
    private Double opMonny;
    /**
     * 账户操作时间
     */
    private String opTime;
    /**
     * 相关订单号
     */
    private Long orderId;
    /**
     * 交易的请求类型
     */
    private String reqType;
    /**
     * 记录交易前的R数额
     */
    private Double oldValue;
    /**
     * 记录交易后额R数额
     */
    private Double newValue;
    /**
     * 记录交易目标的ID
     */
    private Long targetUserId;
    /**
     * 记录交易目标的类型
     */
    private int targetUserType;

    /**
     * Written with writeParcelable, so a null value also survives the round trip.
     */
    private CashLog cash;

    /**
     * Leaves every wrapper field null and targetUserType at 0.
     */
    public AccountDetail() {
        super();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public Long getAccId() {
        return accId;
    }

    public Long getAccountLogId() {
        return accountLogId;
    }

    public CashLog getCash() {
        return cash;
    }

    public Double getNewValue() {
        return newValue;
    }

    public Double getOldValue() {
        return oldValue;
    }

    public Double getOpMonny() {
        return opMonny;
    }

    public String getOpTime() {
        return opTime;
    }

    public String getOpType() {
        return opType;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getReqType() {
        return reqType;
    }

    public Long getTargetAccId() {
        return targetAccId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }

    /**
     * Boxes a primitive field, so it never returns null; an entry that was never set yields 0.
     */
    public Integer getTargetUserType() {
        return targetUserType;
    }

    public Long getTradeCode() {
        return tradeCode;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setAccId(Long accId) {
        this.accId = accId;
    }

    public void setAccountLogId(Long accountLogId) {
        this.accountLogId = accountLogId;
    }

    public void setCash(CashLog cash) {
        this.cash = cash;
    }

    public void setNewValue(Double newValue) {
        this.newValue = newValue;
    }

    public void setOldValue(Double oldValue) {
        this.oldValue = oldValue;
    }

    public void setOpMonny(Double opMonny) {
        this.opMonny = opMonny;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setTargetAccId(Long targetAccId) {
        this.targetAccId = targetAccId;
    }

    public void setTargetUserId(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setTargetUserType(int targetUserType) {
        this.targetUserType = targetUserType;
    }

    public void setTradeCode(Long tradeCode) {
        this.tradeCode = tradeCode;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null wrapper null instead of unboxing it.
        dest.writeValue(accId);
        dest.writeValue(accountLogId);
        dest.writeValue(targetAccId);
        dest.writeString(tradeType);
        dest.writeString(opType);
        dest.writeValue(tradeCode);
        dest.writeValue(opMonny);
        dest.writeString(opTime);
        dest.writeValue(orderId);
        dest.writeString(reqType);
        dest.writeValue(oldValue);
        dest.writeValue(newValue);
        dest.writeValue(targetUserId);
        // targetUserType is the only primitive, so it alone uses writeInt, and the reader must
        // call readInt at the same position.
        dest.writeInt(targetUserType);
        // Must stay last to match the readParcelable call that ends the Parcel constructor.
        dest.writeParcelable(cash, flags);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; reordering either side shifts
     * every later value and makes the casts fail. readValue returns the boxed object or null, so a
     * field written as null comes back null.
     */
    protected AccountDetail(Parcel in) {
        this.accId = (Long) in.readValue(Long.class.getClassLoader());
        this.accountLogId = (Long) in.readValue(Long.class.getClassLoader());
        this.targetAccId = (Long) in.readValue(Long.class.getClassLoader());
        this.tradeType = in.readString();
        this.opType = in.readString();
        this.tradeCode = (Long) in.readValue(Long.class.getClassLoader());
        this.opMonny = (Double) in.readValue(Double.class.getClassLoader());
        this.opTime = in.readString();
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.reqType = in.readString();
        this.oldValue = (Double) in.readValue(Double.class.getClassLoader());
        this.newValue = (Double) in.readValue(Double.class.getClassLoader());
        this.targetUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.targetUserType = in.readInt();
        // Uses the class loader of CashLog so that the nested Parcelable's creator can be
        // resolved.
        this.cash = in.readParcelable(CashLog.class.getClassLoader());
    }

    /**
     * Auto-unboxes its argument into the int field, so passing null throws a NullPointerException.
     */
    public void setTargetUserType(Integer targetUserType) {
        this.targetUserType = targetUserType;
    }
}
