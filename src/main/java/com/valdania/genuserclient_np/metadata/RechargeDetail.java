/*
 * Records one recharge order: who it was for, when, how much, the resulting balance, how it was
 * paid, which card it went to, the hospital system's state and the business state. The parcel
 * order is patientId, patientName, orderDate, id, balance, rechargeCount, then the remaining
 * strings, and finally the int orderStateFlag. readFromParcel reads that same order into an
 * existing object. No constructor is declared, so Java's default one makes the empty object.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeDetail implements Parcelable {
	/*
	 * 充值orderId
	 */
	private String id;
	/*
	 * 就诊人id
	 */
	private String patientId;
	/*
	 * 就诊人姓名
	 */
	private String patientName;
	/*
	 * 充值日期,Format:2016-2-25 11:47:21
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
	 * 充值类型1支付宝,2门诊充值,3住院预缴费,4体检预缴费
	 */
	private String rechargeType;
	/**
	 * 充值方式：0.翼支付;1.支付宝;2.微信
	 */
	private String payWay;
	/*
	 * 门诊卡类型
	 */
	private String cardType;
	/*
	 * 充值成功时His门诊卡号
	 */
	private String cardNum;
	/*
	 * his返回的支付状态：
	 *  -1-门诊建档失败
        -2-门诊预充值失败
        -3-门诊支付失败
        -4-门诊充值金额与订单不符
        -5-缺少必填项
        -6-患者信息错误（空指针检测）
        0-已支付金额待充值
        1-已充值
        2-已发药退费
        3-无需充值
	 */
	private String hisState;
	/*
	 * 充值业务状态：
	 * 0-充值成功
		1-充值中
		2-充值失败
		3-充值已高
	 */
	private String orderState;
	
	/**
	 * Holds the business state as an int next to the string orderState. No code here derives one
	 * from the other, so setting one does not update the other.
	 */
	private int orderStateFlag;

	/**
	 * Package-private and final. It overwrites every field of this object and returns this, so it
	 * can be chained after new RechargeDetail(). The first six reads do not follow declaration
	 * order (id is fourth, and balance comes before rechargeCount), so they must stay in step with
	 * writeToParcel rather than with the field list.
	 */
	final RechargeDetail readFromParcel(Parcel in) {
		patientId = in.readString();
		patientName = in.readString();
		orderDate = in.readString();
		id = in.readString();
		balance = in.readString();
		rechargeCount = in.readString();

		rechargeType = in.readString();
		payWay = in.readString();
		cardType = in.readString();
		cardNum = in.readString();
		hisState = in.readString();
		orderState = in.readString();

		orderStateFlag = in.readInt();
		return this;
	}


	public String getBalance() {
		return balance;
	}

	public String getCardNum() {
		return cardNum;
	}

	public String getCardType() {
		return cardType;
	}

	public String getHisState() {
		return hisState;
	}

	public String getId() {
		return id;
	}

	
	public String getOrderDate() {
		return orderDate;
	}

	public String getOrderState() {
		return orderState;
	}

	public int getOrderStateFlag() {
		return orderStateFlag;
	}

	public String getPatientId() {
		return patientId;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getPayWay() {
		return payWay;
	}

	
	public String getRechargeCount() {
		return rechargeCount;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	
	public void setHisState(String hisState) {
		this.hisState = hisState;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}
	
	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public void setOrderStateFlag(int orderStateFlag) {
		this.orderStateFlag = orderStateFlag;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public void setRechargeCount(String rechargeCount) {
		this.rechargeCount = rechargeCount;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(patientId);
		dest.writeString(patientName);
		dest.writeString(orderDate);
		dest.writeString(id);
		dest.writeString(balance);
		dest.writeString(rechargeCount);

		dest.writeString(rechargeType);
		dest.writeString(payWay);
		dest.writeString(cardType);
		dest.writeString(cardNum);
		dest.writeString(hisState);
		dest.writeString(orderState);

		// Written last and as an int, after twelve strings; readFromParcel reads it with readInt
		// at the same position.
		dest.writeInt(orderStateFlag);
	}

	public static final Parcelable.Creator<RechargeDetail> CREATOR = new RechargeDetailCreator();

	/**
	 * Four int codes from 0 to 3; setOrderStateFlag accepts any int and does not check it against
	 * them.
	 */
	public static final int FLAG_ORDER_STATE_SUCCESS = 0;
	public static final int FLAG_ORDER_STATE_ING = 1;
	public static final int FLAG_ORDER_STATE_FAIL = 2;
	public static final int FLAG_ORDER_STATE_CLOSE = 3;
	
}
