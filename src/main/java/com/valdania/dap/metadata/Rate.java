/*
 * Holds one rating record: identifiers for a doctor user, a user and an order, five integer
 * scores, content text, a creation time, a status value and several display strings, each with a
 * plain getter and setter. It implements Parcelable so a Rate can be passed between Android
 * components. writeToParcel flattens every field in a fixed order, and the Parcel constructor
 * reads them back in that same order. Nothing is checked or derived; each value is stored exactly
 * as set.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class Rate implements Parcelable {

	/**
	 * Identifier fields are strings, so they may be null, and a null written with writeString
	 * comes back as null from readString.
	 */
	private String docUserId    ;//医生用户ID
	private String userId       ;//用户编码
	private String orderId      ;//订单编码
	/**
	 * These int scores default to 0 when never set, so a zero cannot be told apart from a score
	 * that was never given.
	 */
	private int handle           ;//服务态度
	private int manner           ;//专业水平
	private int count            ;//综合评分 
	private int goodCount        ;//功效情况
	private int recomCount		 ;//寻医建议
	private String content      ;//评价内容
	private String createTime   ;//评价日期
	private int status           ;//是否平价评价
	private String recommend    ;//寻医建议
	private String regType		;
	private String docName;
	private String id;
	private String patientName;
	private String lastId;
	
	
	public String getContent() {
		return content;
	}
	public int getCount() {
		return count;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getDocName() {
		return docName;
	}
	public String getDocUserId() {
		return docUserId;
	}
	public int getGoodCount() {
		return goodCount;
	}
	public int getHandle() {
		return handle;
	}
	public String getId() {
		return id;
	}
	public String getLastId() {
		return lastId;
	}
	public int getManner() {
		return manner;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getPatientName() {
		return patientName;
	}
	public int getRecomCount() {
		return recomCount;
	}
	public String getRecommend() {
		return recommend;
	}
	public String getRegType() {
		return regType;
	}
	public int getStatus() {
		return status;
	}
	public String getUserId() {
		return userId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setDocName(String docName) {
		this.docName = docName;
	}
	public void setDocUserId(String docUserId) {
		this.docUserId = docUserId;
	}
	public void setGoodCount(int goodCount) {
		this.goodCount = goodCount;
	}
	public void setHandle(int handle) {
		this.handle = handle;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLastId(String lastId) {
		this.lastId = lastId;
	}
	public void setManner(int manner) {
		this.manner = manner;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public void setRecomCount(int recomCount) {
		this.recomCount = recomCount;
	}
	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
	public void setRegType(String regType) {
		this.regType = regType;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	

	/**
	 * Writes 17 values: 3 strings, 5 ints, 2 strings, 1 int, then 6 strings. The Parcel stores no
	 * field names, so each position here must match the same position in Rate(Parcel). A field
	 * added or moved in one place must be added or moved the same way in the other.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(docUserId);
		parcel.writeString(userId);
		parcel.writeString(orderId);
		parcel.writeInt(handle);
		parcel.writeInt(manner);
		parcel.writeInt(count);
		parcel.writeInt(goodCount);
		parcel.writeInt(recomCount);
		parcel.writeString(content);
		parcel.writeString(createTime);
		parcel.writeInt(status);
		parcel.writeString(recommend);
		parcel.writeString(regType);
		parcel.writeString(docName);
		parcel.writeString(id);
		parcel.writeString(patientName);
		parcel.writeString(lastId);

	}
	
	/**
	 * Returns 0 because no field is a file descriptor, which is the only special content this
	 * value reports.
	 */
	@Override
	public int describeContents() {
		// 什么也不需要执行
		return 0;
	}

	/**
	 * Android looks up this public static field by the exact name CREATOR when it rebuilds a Rate
	 * from a Parcel, so it must stay public, static and named this way.
	 */
	public static final Parcelable.Creator<Rate> CREATOR = new RateCreator() ;
	
	/**
	 * Package-private, so only code in this package can build a Rate from a Parcel. Each read uses
	 * the same type and position as the write; handle, for example, is the fourth value and the
	 * first int. Reading the wrong type at any step would shift every later field.
	 */
	Rate(Parcel parcel){
		
		docUserId = parcel.readString();
		userId = parcel.readString();
		orderId = parcel.readString();
		handle = parcel.readInt();
		manner = parcel.readInt();
		count = parcel.readInt();
		goodCount = parcel.readInt();
		recomCount = parcel.readInt();
		content = parcel.readString();
		createTime = parcel.readString();
		status = parcel.readInt();
		recommend = parcel.readString();
		regType = parcel.readString();
		docName = parcel.readString();
		id = parcel.readString();
		patientName = parcel.readString();
		lastId = parcel.readString();
	}

	/**
	 * Leaves every string null and every int 0 until the setters fill the record.
	 */
	public Rate() {
		
	}
}
