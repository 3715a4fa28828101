/*
 * Describes one file attached to a consultation and moves it through a Parcel. writeToParcel
 * writes the ten strings in declaration order, and the protected constructor reads them back in
 * that order. getBufferFileName derives a local file name from the consultation id, the file name
 * and the file type.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class Attachment implements Parcelable{

	
	/** 文件名称 */
	private String fileName;
	/** 备注名*/
	private String noteName;
	/** 文件路径 */
	private String filePath;
	/** 文件类型 */
	private String fileType;
	/** 创建时间 */
	private String createTime;
	/** 会诊单ID */
	private String consultationId;
	/** 检查类型编码 */
	private String checkType;
	/** 附件类型 */
	private String attachType;
	
	/**附件ID*/
	private String fileId;
	
	/** 路径Id */
	private String filePathId;
	
	public Attachment() {
		super();
	}
	public String getAttachType() {
		return attachType;
	}
	
	/**
	 * Joins consultationId and fileName with an underscore and lowercases the result. A name
	 * already ending in .jpeg, .jpg or .png is returned as it is, and any other name gets a dot
	 * and fileType appended. For example, consultationId "C7" with fileName "Scan.PNG" gives
	 * "c7_scan.png", while fileName "report" with fileType "pdf" gives "c7_report.pdf". A null
	 * field is concatenated as the text "null", and fileType is appended without lowercasing.
	 */
	public String getBufferFileName() {
		String fileName = this.consultationId + "_" + this.fileName;
		fileName = fileName.toLowerCase();
		if (fileName.endsWith(".jpeg") || fileName.endsWith(".jpg") || fileName.endsWith(".png"))
			return fileName; 
		return fileName + "." + fileType;
	}
	public String getCheckType() {
		return checkType;
	}
	public String getConsultationId() {
		return consultationId;
	}
	public String getCreateTime() {
		return createTime;
	}
	
	public String getFileId() {
		return fileId;
	}
	public String getFileName() {
		return fileName;
	}
	public String getFilePath() {
		return filePath;
	}
	
	public String getFilePathId() {
		return filePathId;
	}
	public String getFileType() {
		return fileType;
	}
	public String getNoteName() {
		return noteName;
	}
	public void setAttachType(String attachType) {
		this.attachType = attachType;
	}
	
	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}
	public void setConsultationId(String consultationId) {
		this.consultationId = consultationId;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	public void setFileId(String fileId) {
		this.fileId = fileId;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
	public void setFilePathId(String filePathId) {
		this.filePathId = filePathId;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	public void setNoteName(String noteName) {
		this.noteName = noteName;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * These ten writes must match the reads in the Parcel constructor. AttachmentEx appends its
	 * own fields after them and starts reading where that constructor stops, so any change here
	 * must be made in both lists.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(fileName);
		dest.writeString(noteName);
		dest.writeString(filePath);
		dest.writeString(fileType);
		dest.writeString(createTime);
		dest.writeString(consultationId);
		dest.writeString(checkType);
		dest.writeString(attachType);
		dest.writeString(fileId);
		dest.writeString(filePathId);
	}
	 /**
	  * Protected so that AttachmentEx can call it first and then continue reading its own fields
	  * from the same Parcel position.
	  */
	 protected Attachment(Parcel in) {
		fileName = in.readString();
		noteName = in.readString();
		filePath = in.readString();
		fileType = in.readString();
		createTime = in.readString();
		consultationId = in.readString();
		checkType = in.readString();
		attachType = in.readString();
		fileId = in.readString();
		filePathId = in.readString();
	}
	 
	 public final static Parcelable.Creator<Attachment> CREATOR=new AttachmentCreator();
}
