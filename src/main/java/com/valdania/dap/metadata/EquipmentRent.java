/*
 * Carries one device rental record as a Parcelable: ids for the rental, hospital, device, gravida
 * and combo, an int status, date and time strings, money amounts, flags and audit fields. It does
 * no calculation: each getter returns exactly what its setter or the Parcel stored. Related
 * values, such as the float and String forms of the deposits, are never derived from one another.
 * writeToParcel writes every field in declaration order and the protected Parcel constructor reads
 * them back in that same order, so both must change together. CREATOR holds an
 * EquipmentRentCreator, which Android uses to rebuild instances.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备租赁
 */
public class EquipmentRent implements Parcelable {

    private String rentId;
    private String hospitalId;//医院id
    private String equipmentNumber;//设备编号
    private String gravidaId;//孕妇Id
    private String comboId;//套餐id
    /**
     * Kept as a raw int with no values defined or checked here; a rental that was never set starts
     * at 0.
     */
    private int rentStatus;//租赁状态
    private String finishReason;//出借停机原因／／终止原因
    /**
     * startDate, endDate and finishTime are plain strings that are never parsed here, so their
     * format is whatever the caller supplies.
     */
    private String startDate;//出借开始日期
    private String endDate;//出借截止日期
    private String finishTime;
    /**
     * Money is held as float, so a decimal such as 0.1 is stored only approximately, and the
     * Parcel carries that float unchanged. paidDepositAmount and surplusDepositAmount also have
     * String forms further down; setting one form never updates the other.
     */
    private float paidDepositAmount;//已缴纳租赁保证金额
    /**
     * Unlike paidDepositAmountYuan and surplusDepositAmountYuan, which are Strings, this
     * Yuan-suffixed amount is a float.
     */
    private float paidRentAmountYuan;//已付租金额（单位元）
    private int beyoundDays;//超过天数
    private float beyoundAmount;//超过金额
    private float surplusDepositAmount;//剩余总额
    private String payId;
    /**
     * A second rental id kept as a string; nothing here links it to rentId or checks that it
     * differs.
     */
    private String parentRentId;
    private String creator; // 创建人 id
    private String creatorName; //姓名
    private String createTime; // 创建时间
    private String modifier;  // 更新人ID
    private String modifierName; // 更新人名称
    private String modifyTime;    // 更新时间

    /**
     * beyoundDays, beyoundDayAmount and beyoundAmount are stored independently. For example,
     * setting 3 days at 10 per day leaves beyoundAmount at 0 until it is set itself.
     */
    private float beyoundDayAmount; // 超过天数，每天的价格

    /**
     * Stored as given; it is not summed here from the deposit, rent or consulting amounts.
     */
    private float orderTotalAmount;//订单总额

    /**
     * comboName is set separately from comboId, so changing the id does not change the name.
     */
    private String comboName; //套餐名
    private String surplusDepositAmountYuan;//剩余租赁保证金额
    /**
     * isAllowRelet, isUserApp and isNextCombo default to false. Their setters drop the is prefix
     * (setAllowRelet, setUserApp, setNextCombo), while their getters keep it.
     */
    private boolean isAllowRelet;
    private boolean isUserApp;//判断是用户端的APP还是服务端的APP

    private String paidDepositAmountYuan; // 已缴纳租赁保证金额

    private float consultingAmount;//缴纳咨询服务金额

    private int rentSum; // 到期时间（月）
    /**
     * rentDeposit is another float beside paidDepositAmount and paidDepositAmountYuan; the class
     * keeps all three without comparing them.
     */
    private float rentDeposit; // 缴纳租赁保证金
    /**
     * refundAmount and returnAmount are separate floats, and no rule links them here.
     */
    private float refundAmount;
    private float returnAmount; // 需退保证金额
    private String returnCause; // 退租原因

    /**
     * isNextCombo is not derived from whether nextComboId or nextComboName is set; a caller can
     * set any of the three without the others.
     */
    private String nextComboId; // 下一个套餐ID
    private String nextComboName; // 下一个套餐名
    private boolean isNextCombo; // 判断是否是续租

    /**
     * Leaves strings null, numbers 0 and flags false until the setters or the Parcel constructor
     * fill them.
     */
    public EquipmentRent() {
    }

    public float getBeyoundAmount() {
        return beyoundAmount;
    }

    public float getBeyoundDayAmount() {
        return beyoundDayAmount;
    }

    public int getBeyoundDays() {
        return beyoundDays;
    }

    public String getComboId() {
        return comboId;
    }

    public String getComboName() {
        return comboName;
    }

    public float getConsultingAmount() {
        return consultingAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public String getFinishReason() {
        return finishReason;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getGravidaId() {
        return gravidaId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getModifier() {
        return modifier;
    }

    public String getModifierName() {
        return modifierName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getNextComboId() {
        return nextComboId;
    }

    public String getNextComboName() {
        return nextComboName;
    }

    public float getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public float getPaidDepositAmount() {
        return paidDepositAmount;
    }

    public String getPaidDepositAmountYuan() {
        return paidDepositAmountYuan;
    }

    public float getPaidRentAmountYuan() {
        return paidRentAmountYuan;
    }

    public String getParentRentId() {
        return parentRentId;
    }

    public String getPayId() {
        return payId;
    }

    public float getRefundAmount() {
        return refundAmount;
    }

    public float getRentDeposit() {
        return rentDeposit;
    }

    public String getRentId() {
        return rentId;
    }

    public int getRentStatus() {
        return rentStatus;
    }

    public int getRentSum() {
        return rentSum;
    }

    public float getReturnAmount() {
        return returnAmount;
    }

    public String getReturnCause() {
        return returnCause;
    }

    public String getStartDate() {
        return startDate;
    }

    public float getSurplusDepositAmount() {
        return surplusDepositAmount;
    }

    public String getSurplusDepositAmountYuan() {
        return surplusDepositAmountYuan;
    }

    public boolean isAllowRelet() {
        return isAllowRelet;
    }

    public boolean isNextCombo() {
        return isNextCombo;
    }

    public boolean isUserApp() {
        return isUserApp;
    }

    public void setAllowRelet(boolean allowRelet) {
        isAllowRelet = allowRelet;
    }

    public void setBeyoundAmount(float beyoundAmount) {
        this.beyoundAmount = beyoundAmount;
    }

    public void setBeyoundDayAmount(float beyoundDayAmount) {
        this.beyoundDayAmount = beyoundDayAmount;
    }

    public void setBeyoundDays(int beyoundDays) {
        this.beyoundDays = beyoundDays;
    }

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public void setConsultingAmount(float consultingAmount) {
        this.consultingAmount = consultingAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEquipmentNumber(String equipmentNumber) {
        this.equipmentNumber = equipmentNumber;
    }

    public void setFinishReason(String finishReason) {
        this.finishReason = finishReason;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setGravidaId(String gravidaId) {
        this.gravidaId = gravidaId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNextCombo(boolean nextCombo) {
        isNextCombo = nextCombo;
    }

    public void setNextComboId(String nextComboId) {
        this.nextComboId = nextComboId;
    }

    public void setNextComboName(String nextComboName) {
        this.nextComboName = nextComboName;
    }

    public void setOrderTotalAmount(float orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public void setPaidDepositAmount(float paidDepositAmount) {
        this.paidDepositAmount = paidDepositAmount;
    }

    public void setPaidDepositAmountYuan(String paidDepositAmountYuan) {
        this.paidDepositAmountYuan = paidDepositAmountYuan;
    }

    public void setPaidRentAmountYuan(float paidRentAmountYuan) {
        this.paidRentAmountYuan = paidRentAmountYuan;
    }

    public void setParentRentId(String parentRentId) {
        this.parentRentId = parentRentId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRentDeposit(float rentDeposit) {
        this.rentDeposit = rentDeposit;
    }

    public void setRentId(String rentId) {
        this.rentId = rentId;
    }

    public void setRentStatus(int rentStatus) {
        this.rentStatus = rentStatus;
    }

    public void setRentSum(int rentSum) {
        this.rentSum = rentSum;
    }

    public void setReturnAmount(float returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setReturnCause(String returnCause) {
        this.returnCause = returnCause;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSurplusDepositAmount(float surplusDepositAmount) {
        this.surplusDepositAmount = surplusDepositAmount;
    }

    public void setSurplusDepositAmountYuan(String surplusDepositAmountYuan) {
        this.surplusDepositAmountYuan = surplusDepositAmountYuan;
    }

    public void setUserApp(boolean userApp) {
        isUserApp = userApp;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, one Parcel call per type: writeString, writeInt or
     * writeFloat for values, and writeByte or writeInt for the flags. A null string round-trips as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rentId);
        dest.writeString(this.hospitalId);
        dest.writeString(this.equipmentNumber);
        dest.writeString(this.gravidaId);
        dest.writeString(this.comboId);
        dest.writeInt(this.rentStatus);
        dest.writeString(this.finishReason);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.finishTime);
        dest.writeFloat(this.paidDepositAmount);
        dest.writeFloat(this.paidRentAmountYuan);
        dest.writeInt(this.beyoundDays);
        dest.writeFloat(this.beyoundAmount);
        dest.writeFloat(this.surplusDepositAmount);
        dest.writeString(this.payId);
        dest.writeString(this.parentRentId);
        dest.writeString(this.creator);
        dest.writeString(this.creatorName);
        dest.writeString(this.createTime);
        dest.writeString(this.modifier);
        dest.writeString(this.modifierName);
        dest.writeString(this.modifyTime);
        dest.writeFloat(this.beyoundDayAmount);
        dest.writeFloat(this.orderTotalAmount);
        dest.writeString(this.comboName);
        dest.writeString(this.surplusDepositAmountYuan);
        // isAllowRelet and isUserApp are written as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.isAllowRelet ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUserApp ? (byte) 1 : (byte) 0);
        dest.writeString(this.paidDepositAmountYuan);
        dest.writeFloat(this.consultingAmount);
        dest.writeInt(this.rentSum);
        dest.writeFloat(this.rentDeposit);
        dest.writeFloat(this.refundAmount);
        dest.writeFloat(this.returnAmount);
        dest.writeString(this.returnCause);
        dest.writeString(this.nextComboId);
        dest.writeString(this.nextComboName);
        // Only this flag is written with writeInt rather than writeByte, so its matching read must
        // use readInt.
        dest.writeInt(this.isNextCombo ? 1 : 0);
    }

    /**
     * Reads values in the exact sequence writeToParcel used. The Parcel stores no field names, so
     * a mismatch in order or type puts values into the wrong fields.
     */
    protected EquipmentRent(Parcel in) {
        this.rentId = in.readString();
        this.hospitalId = in.readString();
        this.equipmentNumber = in.readString();
        this.gravidaId = in.readString();
        this.comboId = in.readString();
        this.rentStatus = in.readInt();
        this.finishReason = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.finishTime = in.readString();
        this.paidDepositAmount = in.readFloat();
        this.paidRentAmountYuan = in.readFloat();
        this.beyoundDays = in.readInt();
        this.beyoundAmount = in.readFloat();
        this.surplusDepositAmount = in.readFloat();
        this.payId = in.readString();
        this.parentRentId = in.readString();
        this.creator = in.readString();
        this.creatorName = in.readString();
        this.createTime = in.readString();
        this.modifier = in.readString();
        this.modifierName = in.readString();
        this.modifyTime = in.readString();
        this.beyoundDayAmount = in.readFloat();
        this.orderTotalAmount = in.readFloat();
        this.comboName = in.readString();
        this.surplusDepositAmountYuan = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0 here.
        this.isAllowRelet = in.readByte() != 0;
        this.isUserApp = in.readByte() != 0;
        this.paidDepositAmountYuan = in.readString();
        this.consultingAmount = in.readFloat();
        this.rentSum = in.readInt();
        this.rentDeposit = in.readFloat();
        this.refundAmount = in.readFloat();
        this.returnAmount = in.readFloat();
        this.returnCause = in.readString();
        this.nextComboId = in.readString();
        this.nextComboName = in.readString();
        // Only exactly 1 reads as true, which matches the 1 or 0 that writeToParcel writes for
        // this flag.
        this.isNextCombo = in.readInt() == 1;
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels an
     * EquipmentRent.
     */
    public static final Parcelable.Creator<EquipmentRent> CREATOR = new EquipmentRentCreator();

}
