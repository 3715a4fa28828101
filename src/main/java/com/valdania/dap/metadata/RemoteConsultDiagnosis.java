/*
 * Holds a consultation diagnosis record: a modify time, a delete marker kept as a string,
 * consultation and consulting-user identifiers, the user name, the diagnosis text, and a flag for
 * showing a print icon. All seven values are parceled, including that display flag, so a receiver
 * gets the same icon state as the sender. writeToParcel and the protected Parcel constructor use
 * the same order: six strings, then the flag as an int.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * '创建/修改会诊诊断信息、得到会诊诊断信息' 接口服务返回的 会诊诊断信息实体类
 *
 */
public class RemoteConsultDiagnosis implements Parcelable{

	private String modifyTime;
	/**
	 * isDelete is stored and parceled as a string; nothing here turns it into a boolean.
	 */
	private String isDelete;
	private String consultationId;
	private String consultUserId;
	private String consultUserName;
	private String consultationDiagnosis;
	
	// 查看会诊诊断时使用：此会诊诊断内容是否显示打印图标
	private boolean isShowPrint;
	public RemoteConsultDiagnosis(){
		
	}
	
	public String getConsultUserId() {
		return consultUserId;
	}

	public String getConsultUserName() {
		return consultUserName;
	}

	public String getConsultationDiagnosis() {
		return consultationDiagnosis;
	}

	public String getConsultationId() {
		return consultationId;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public boolean isShowPrint() {
		return isShowPrint;
	}

	public void setConsultUserId(String consultUserId) {
		this.consultUserId = consultUserId;
	}

	public void setConsultUserName(String consultUserName) {
		this.consultUserName = consultUserName;
	}

	public void setConsultationDiagnosis(String consultationDiagnosis) {
		this.consultationDiagnosis = consultationDiagnosis;
	}

	public void setConsultationId(String consultationId) {
		this.consultationId = consultationId;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setShowPrint(boolean isShowPrint) {
		this.isShowPrint = isShowPrint;
	}
	
	
	@Override
	public int describeContents() {
		// 什么也不需要执行
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(modifyTime);
		parcel.writeString(isDelete);
		parcel.writeString(consultationId);
		parcel.writeString(consultUserId);
		parcel.writeString(consultUserName);
		parcel.writeString(consultationDiagnosis);
		// The flag is written as 1 or 0; on reading, only 1 restores true, so any other int gives
		// false.
		parcel.writeInt(isShowPrint?1:0);
	}
	public static final Parcelable.Creator<RemoteConsultDiagnosis> CREATOR = new RemoteConsultDiagnosisCreator();
	/**
	 * Protected, so it can be called from this package and from subclasses; it reads in write
	 * order.
	 */
	protected RemoteConsultDiagnosis(Parcel parcel){
		
		modifyTime = parcel.readString();
		isDelete = parcel.readString();
		consultationId = parcel.readString();
		consultUserId = parcel.readString();
		consultUserName = parcel.readString();
		consultationDiagnosis = parcel.readString();
		isShowPrint = parcel.readInt()==1?true:false;
	
	}
}
