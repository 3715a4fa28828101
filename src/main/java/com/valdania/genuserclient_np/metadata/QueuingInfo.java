/*
 * Holds a snapshot of one queue at a department or doctor, together with one patient's reservation
 * and card details. Every one of its twenty fields is a String, including counts and queue numbers
 * such as waitCnt, nowCallNum, nextNum and maxNum, so nothing here parses, compares or orders
 * them. writeToParcel writes all twenty in declaration order, and the protected Parcel constructor
 * reads them back in that order. A new field must be added at the same position in both.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class QueuingInfo implements Parcelable {
 private String hosDeptId;//科室id
 private String hosDeptName;//科室名
 private String deptAddr;//科室地址
 private String hosDocId;//医生id
 private String hosDocName;//医生姓名
 private String numName;//排队名
 private String nowCallNum;//当前排队号
 private String nowCallTime;//当前呼叫时间
 private String waitCnt;//排队等待人数
 /**
  * resType and resState are strings, so the reserved states noted on them, 0 and 2, must be
  * compared as text, not as ints.
  */
 private String resType;//已预约是 0
 private String patientNum;//患者排号
 private String patientName;//患者姓名
 private String patientMobile;//患者电话
 private String cardId;//卡号
 private String cardType;//卡类型
 private String resDate;//预约日期
 private String resState;//预约状态资源状态,已预约是 2
 private String addr;//就诊地址
 private String nextNum;//下一个排队号
 private String maxNum;//最大排队号
 
/**
 * Creates an empty record with every field null; values come from the setters or from a Parcel.
 */
public QueuingInfo() {
}
 public String getAddr() {
	return addr;
}
public String getCardId() {
	return cardId;
}
public String getCardType() {
	return cardType;
}
public String getDeptAddr() {
	return deptAddr;
}
public String getHosDeptId() {
	return hosDeptId;
}
public String getHosDeptName() {
	return hosDeptName;
}
public String getHosDocId() {
	return hosDocId;
}
public String getHosDocName() {
	return hosDocName;
}
public String getMaxNum() {
	return maxNum;
}
public String getNextNum() {
	return nextNum;
}
public String getNowCallNum() {
	return nowCallNum;
}
public String getNowCallTime() {
	return nowCallTime;
}
public String getNumName() {
	return numName;
}
public String getPatientMobile() {
	return patientMobile;
}
public String getPatientName() {
	return patientName;
}
public String getPatientNum() {
	return patientNum;
}
public String getResDate() {
	return resDate;
}
public String getResState() {
	return resState;
}
public String getResType() {
	return resType;
}
public String getWaitCnt() {
	return waitCnt;
}
public void setAddr(String addr) {
	this.addr = addr;
}
public void setCardId(String cardId) {
	this.cardId = cardId;
}
public void setCardType(String cardType) {
	this.cardType = cardType;
}
public void setDeptAddr(String deptAddr) {
	this.deptAddr = deptAddr;
}
public void setHosDeptId(String hosDeptId) {
	this.hosDeptId = hosDeptId;
}
public void setHosDeptName(String hosDeptName) {
	this.hosDeptName = hosDeptName;
}
public void setHosDocId(String hosDocId) {
	this.hosDocId = hosDocId;
}
public void setHosDocName(String hosDocName) {
	this.hosDocName = hosDocName;
}
public void setMaxNum(String maxNum) {
	this.maxNum = maxNum;
}
public void setNextNum(String nextNum) {
	this.nextNum = nextNum;
}
public void setNowCallNum(String nowCallNum) {
	this.nowCallNum = nowCallNum;
}
public void setNowCallTime(String nowCallTime) {
	this.nowCallTime = nowCallTime;
}
public void setNumName(String numName) {
	this.numName = numName;
}
public void setPatientMobile(String patientMobile) {
	this.patientMobile = patientMobile;
}
public void setPatientName(String patientName) {
	this.patientName = patientName;
}
public void setPatientNum(String patientNum) {
	this.patientNum = patientNum;
}
public void setResDate(String resDate) {
	this.resDate = resDate;
}
public void setResState(String resState) {
	this.resState = resState;
}
public void setResType(String resType) {
	this.resType = resType;
}

public void setWaitCnt(String waitCnt) {
	this.waitCnt = waitCnt;
}
/**
 * Writes twenty strings and nothing else. A null field is written as a null string and read back
 * as null by readString, so unset fields survive the round trip.
 */
@Override
public void writeToParcel(Parcel dest, int flags) {
	dest.writeString(hosDeptId);
	dest.writeString(hosDeptName);
	dest.writeString(deptAddr);
	dest.writeString(hosDocId);
	dest.writeString(hosDocName);
	dest.writeString(numName);
	dest.writeString(nowCallNum);
	dest.writeString(nowCallTime);
	dest.writeString(waitCnt);
	dest.writeString(resType);
	dest.writeString(patientNum);
	dest.writeString(patientName);
	dest.writeString(patientMobile);
	dest.writeString(cardId);
	dest.writeString(cardType);
	dest.writeString(resDate);
	dest.writeString(resState);
	dest.writeString(addr);
	dest.writeString(nextNum);
	dest.writeString(maxNum);
}

	/**
	 * Declared with the short name Creator, which resolves to Parcelable.Creator because the class
	 * implements Parcelable.
	 */
	public static final Creator<QueuingInfo> CREATOR = new QueuingInfoCreator();

	/**
	 * Reads the twenty strings in the exact order writeToParcel wrote them. Because a Parcel
	 * stores no field names, a mismatch would not fail; it would put values into the wrong fields.
	 */
	protected QueuingInfo(Parcel in) {
		hosDeptId = in.readString();
		hosDeptName = in.readString();
		deptAddr = in.readString();
		hosDocId = in.readString();
		hosDocName = in.readString();
		numName = in.readString();
		nowCallNum = in.readString();
		nowCallTime = in.readString();
		waitCnt = in.readString();
		resType = in.readString();
		patientNum = in.readString();
		patientName = in.readString();
		patientMobile = in.readString();
		cardId = in.readString();
		cardType = in.readString();
		resDate = in.readString();
		resState = in.readString();
		addr = in.readString();
		nextNum = in.readString();
		maxNum = in.readString();
	}

	/**
	 * Returns 0 because no field is a file descriptor, the only content that describeContents
	 * flags.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

}
