/*
 * Holds the display fields of one recharge order as strings and carries them across a Parcel. A
 * Parcel has no field names, so writeToParcel and readFromParcel must keep the same field order.
 * readFromParcel is package-private and returns this so that it can be chained.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the recharge record list (RechargeListResponse); RechargeDetail holds the full
 * record of one order.
 */
public class RechargeData implements Parcelable {
	/*
	 * 充值订单号
	 */
	private String id;
	/*
	 * 就诊人姓名
	 */
	private String patientName;
	/*
	 * 充值日期,Format:2016-02-25
	 */
	private String orderDate;
	/*
	 * 充值金额
	 */
	private String rechargeCount;
	/*
	 * 账户余额
	 */
	private String balance;
	/*
	 * 充值类型（产品名称）
	 */
	private String rechargeType;
	/*
	 * 订单状态文字
	 */
	private String orderStatus;

	/**
	 * Reads in writeToParcel's order and returns this so the call can be chained.
	 */
	final RechargeData readFromParcel(Parcel in) {
		// Adding or moving a field here without the same change in writeToParcel shifts every
		// later field; for example, balance would land in rechargeType.
		id = in.readString();
		patientName = in.readString();
		orderDate = in.readString();
		rechargeCount = in.readString();
		balance = in.readString();
		rechargeType = in.readString();
		orderStatus = in.readString();
		return this;
	}

	public String getId() {
		return id;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public String getRechargeCount() {
		return rechargeCount;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public void setRechargeCount(String rechargeCount) {
		this.rechargeCount = rechargeCount;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the seven strings in the order readFromParcel reads them; a null string is
		// written as null and read back as null.
		dest.writeString(id);
		dest.writeString(patientName);
		dest.writeString(orderDate);
		dest.writeString(rechargeCount);
		dest.writeString(balance);
		dest.writeString(rechargeType);
		dest.writeString(orderStatus);
	}

	/**
	 * Android looks up this static field by name when it unparcels a RechargeData, so it must stay
	 * public static final and keep the name CREATOR.
	 */
	public static final Parcelable.Creator<RechargeData> CREATOR = new RechargeDataCreator();
}
