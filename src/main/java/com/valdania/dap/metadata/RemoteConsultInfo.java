/*
 * Holds consultation limits, namely the maximum attendee count and the maximum lengths for name,
 * requirement, illness and diagnosis text, along with a list of consultation type entries. It is
 * Parcelable. writeToParcel writes the list first and then the five ints. The protected Parcel
 * constructor builds a fresh list before reading the ints in the same order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 查询会诊基本信息、会诊分类及会诊类别
 */
public class RemoteConsultInfo implements Parcelable{

	private int maxAttendee;//最多参会人数
	private int maxNameLength;//会诊名称最大长度
	private int maxRequireLength;//会诊要求最大长度
	private int maxIllnessLength;//疾病名称最大长度
	private int maxDiagnosisLength;//诊断字数
	private ArrayList<ConsultTypeInfo> consulaTypeInfoList;//会诊分类及会诊类别
	
	public RemoteConsultInfo(){
		
	}
	
	/**
	 * Returns the stored list itself, so changes a caller makes to it are seen by this object.
	 */
	public ArrayList<ConsultTypeInfo> getConsulaTypeInfoList() {
		return consulaTypeInfoList;
	}

	public int getMaxAttendee() {
		return maxAttendee;
	}

	public int getMaxDiagnosisLength() {
		return maxDiagnosisLength;
	}

	public int getMaxIllnessLength() {
		return maxIllnessLength;
	}

	public int getMaxNameLength() {
		return maxNameLength;
	}

	public int getMaxRequireLength() {
		return maxRequireLength;
	}

	public void setConsulaTypeInfoList(ArrayList<ConsultTypeInfo> consulaTypeInfoList) {
		this.consulaTypeInfoList = consulaTypeInfoList;
	}

	public void setMaxAttendee(int maxAttendee) {
		this.maxAttendee = maxAttendee;
	}

	public void setMaxDiagnosisLength(int maxDiagnosisLength) {
		this.maxDiagnosisLength = maxDiagnosisLength;
	}

	public void setMaxIllnessLength(int maxIllnessLength) {
		this.maxIllnessLength = maxIllnessLength;
	}

	public void setMaxNameLength(int maxNameLength) {
		this.maxNameLength = maxNameLength;
	}

	public void setMaxRequireLength(int maxRequireLength) {
		this.maxRequireLength = maxRequireLength;
	}

	@Override
	public int describeContents() {
		// 什么也不需要执行
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {

		// writeList tags each element with its kind so that readList can rebuild it; an element of
		// a type the Parcel cannot write makes this call fail at runtime.
		parcel.writeList(consulaTypeInfoList);
		parcel.writeInt(maxAttendee);
		parcel.writeInt(maxNameLength);
		parcel.writeInt(maxRequireLength);
		parcel.writeInt(maxIllnessLength);
		parcel.writeInt(maxDiagnosisLength);
	
	}

	public static final Parcelable.Creator<RemoteConsultInfo> CREATOR = new RemoteConsultInfoCreator();
	
	protected RemoteConsultInfo(Parcel parcel){
		
		// 读取顺序须与 writeToParcel 一致：先读列表
		consulaTypeInfoList = new ArrayList<ConsultTypeInfo>();
		// The class loader of ConsultTypeInfo is passed so that elements written as that type can
		// be found and recreated when the list is read back.
		parcel.readList(consulaTypeInfoList, ConsultTypeInfo.class.getClassLoader());
		maxAttendee = parcel.readInt();
		maxNameLength = parcel.readInt();
		maxRequireLength = parcel.readInt();
		maxIllnessLength = parcel.readInt();
		maxDiagnosisLength = parcel.readInt();
	}
	
}
