/*
 * Describes one patient: identity and contact data, an identity document type and number, a
 * balance, a selection flag and a card-type flag. Instances travel between Android components as a
 * Parcel, with writeToParcel and the Parcel constructor using one fixed order of eleven values.
 * fromPatientInfo copies part of the data into the PatientInfo type of the
 * com.valdania.dap.metadata package.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class PatientInfo implements Parcelable {
	/**
	 * patient id
	 */
	private String id;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 手机号
	 */
	private String mobilePhone;
	/**
	 * 证件类型
1 : 身份证
2. 护照号
3.军官证
4. 驾驶证
	 */
	private String cardType;
	/**
	 * 证件号码
	 */
	private String cardNo;
	/**
	 * 猜测 是 user id
	 */
	private String ownUserId;
	/**
	 * 是否选中当前患者
	 */
	private boolean checked;
	/**
	 * 余额
	 */
	private String balance;
	/**
	 * idNum is parceled between balance and cardTypeFlag but is not copied by fromPatientInfo.
	 */
	private String idNum;
	
	
	/**
	 * 卡类型标識：無卡為0，社保卡為1，自费卡为2
	 */
	private int cardTypeFlag;
	/**
	 * hospitalization/住院id（对应recordid）
	 */
	private String hosPatientId;
	

	/**
	 * Named values for cardTypeFlag; the field itself is a plain int, and setCardTypeFlag does not
	 * check that a value is one of these three.
	 */
	public static final int FLAG_NO_CARD = 0;
	public static final int FLAG_SOCIAL_CARD = 1;
	public static final int FLAG_CASH_CARD = 2;
	

	public PatientInfo() {

	}
	
	
	public PatientInfo(Parcel in) {
		id = in.readString();
		name = in.readString();
		mobilePhone = in.readString();
		cardType = in.readString();
		cardNo = in.readString();
		ownUserId = in.readString();

		// checked travels as an int: writeToParcel writes 1 for true and 0 for false, and any
		// value other than 1 reads back as false.
		checked = in.readInt() == 1;
		balance = in.readString();
		idNum = in.readString();

		cardTypeFlag = in.readInt();
		hosPatientId = in.readString();

	}

	public static final Parcelable.Creator<PatientInfo> CREATOR = new PatientInfoCreator();

	
	/**
	 * Uses only its argument, not this, to build the other type and copies six fields: id, cardNo,
	 * cardType, mobilePhone, name and ownUserId. balance, idNum, checked, cardTypeFlag and
	 * hosPatientId are left out. A null argument throws NullPointerException at the first getter
	 * call.
	 */
	public com.valdania.dap.metadata.PatientInfo fromPatientInfo(PatientInfo info) {
		com.valdania.dap.metadata.PatientInfo ret = new com.valdania.dap.metadata.PatientInfo();
		ret.setId(info.getId());
		ret.setCardNo(info.cardNo);
		ret.setCardType(info.getCardType());
		ret.setMobilePhone(info.getMobilePhone());
		ret.setName(info.getName());
		ret.setOwnUserId(info.getOwnUserId());
		return ret;
	}

	public String getBalance() {
		return balance;
	}


	public String getCardNo() {
		return cardNo;
	}

	public String getCardType() {
		return cardType;
	}

	public int getCardTypeFlag() {
		return cardTypeFlag;
	}


	public String getHosPatientId() {
		return hosPatientId;
	}

	
	public String getId() {
		return id;
	}


	public String getIdNum() {
		return idNum;
	}
	
	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getName() {
		return name;
	}

	
	public String getOwnUserId() {
		return ownUserId;
	}
	public boolean isChecked() {
		return checked;
	}



	public void setBalance(String balance) {
		this.balance = balance;
	}
	
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setCardTypeFlag(int cardTypeFlag) {
		this.cardTypeFlag = cardTypeFlag;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setHosPatientId(String hosPatientId) {
		this.hosPatientId = hosPatientId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdNum(String idNum) {
		this.idNum = idNum;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwnUserId(String ownUserId) {
		this.ownUserId = ownUserId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(mobilePhone);
		dest.writeString(cardType);
		dest.writeString(cardNo);
		dest.writeString(ownUserId);

		dest.writeInt(checked ? 1 : 0);
		dest.writeString(balance);
		dest.writeString(idNum);

		dest.writeInt(cardTypeFlag);
		dest.writeString(hosPatientId);
	}

	
}
