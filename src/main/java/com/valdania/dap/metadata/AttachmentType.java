/*
 * Wraps one entry of an attachment list and passes it through a Parcel. An entry has an attachment
 * type code, an item type, and slots for related objects: an extended attachment, a DICOM study,
 * cloud RIS report data, cloud LIS report data, case document data and a plain attachment. The
 * ATTACH_TYPE constants are the string codes for these kinds, plus one for an add entry.
 * writeToParcel nests the six objects with writeParcelable and writes the two strings after them,
 * and the protected constructor reads everything back in that order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing here ties attachmentType to which object slots are filled. The setters store each value
 * on its own, so callers decide which slots to set for a given code.
 */
public class AttachmentType implements Parcelable{
   /** 图片附件 */
	public final static String ATTACH_TYPE_IMAGE = "0";
	/** PDF附件 */
	public final static String ATTACH_TYPE_PDF = "1";
	/** RIS报告 */
	public final static String ATTACH_TYPE_RIS = "2";
	/** LIS报告 */
	public final static String ATTACH_TYPE_LIS = "3";
	/** Dicom影像 */
	public final static String ATTACH_TYPE_DICOM = "4";
	/** 文档附件*/
	public final static String ATTACH_TYPE_DOCUMENT = "5";
	/** 添加 */
	public final static String ATTACH_TYPE_ADD = "6";
	private String attachmentType;
	private String itemType;
	/**
	 * Typed as AttachmentEx, while mAttachment holds a plain Attachment. Both slots can be set at
	 * the same time.
	 */
	private AttachmentEx attachment;
	/** dicom影订单*/
	private  DicomStudy patientStudy;
	/**云RIS报告单*/
	private MyCloudRisReportData myCloudRisReportData;
	private MyCloudLisReportData myCloudLisReportData;
	private CaseDocumentData caseDocumentData;
	private Attachment mAttachment;
	
	public AttachmentEx getAttachment() {
		return attachment;
	}
	public String getAttachmentType() {
		return attachmentType;
	}
	public CaseDocumentData getCaseDocumentData() {
		return caseDocumentData;
	}
	public String getItemType() {
		return itemType;
	}
	public MyCloudLisReportData getMyCloudLisReportData() {
		return myCloudLisReportData;
	}
	public MyCloudRisReportData getMyCloudRisReportData() {
		return myCloudRisReportData;
	}
	public DicomStudy getPatientStudy() {
		return patientStudy;
	}
	public Attachment getmAttachment() {
		return mAttachment;
	}
	public void setAttachment(AttachmentEx attachment) {
		this.attachment = attachment;
	}
	public void setAttachmentType(String attachmentType) {
		this.attachmentType = attachmentType;
	}
	public void setCaseDocumentData(CaseDocumentData caseDocumentData) {
		this.caseDocumentData = caseDocumentData;
	}
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	public void setMyCloudLisReportData(MyCloudLisReportData myCloudLisReportData) {
		this.myCloudLisReportData = myCloudLisReportData;
	}
	public void setMyCloudRisReportData(MyCloudRisReportData myCloudRisReportData) {
		this.myCloudRisReportData = myCloudRisReportData;
	}
	public void setPatientStudy(DicomStudy patientStudy) {
		this.patientStudy = patientStudy;
	}
	public void setmAttachment(Attachment mAttachment) {
		this.mAttachment = mAttachment;
	}
	
	
	public AttachmentType() {
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * writeParcelable records each object's class name, or a null marker, so any of these six may
	 * be null and reads back null. The Parcel constructor reads them, then the two strings, in
	 * this same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(attachment, flags);
		dest.writeParcelable(patientStudy, flags);
		dest.writeParcelable(myCloudRisReportData, flags);
		dest.writeParcelable(myCloudLisReportData, flags);
		dest.writeParcelable(caseDocumentData, flags);
		dest.writeParcelable(mAttachment, flags);
		dest.writeString(attachmentType);
		dest.writeString(itemType);
	}
	protected AttachmentType(Parcel in)
	{
		// Because of the cast, the object at this position must be an AttachmentEx or null; if the
		// Parcel recorded a plain Attachment here, the cast throws ClassCastException.
		// Attachment's class loader is used to find whichever class name was recorded.
		attachment = (AttachmentEx) in.readParcelable(Attachment.class.getClassLoader());
		patientStudy = in.readParcelable(DicomStudy.class.getClassLoader());
		myCloudRisReportData = in.readParcelable(MyCloudRisReportData.class.getClassLoader());
		myCloudLisReportData = in.readParcelable(MyCloudLisReportData.class.getClassLoader());
		caseDocumentData = in.readParcelable(CaseDocumentData.class.getClassLoader());
		// The declared type is Attachment, so either Attachment or AttachmentEx written here comes
		// back without a cast.
		mAttachment = in.readParcelable(Attachment.class.getClassLoader());
		attachmentType = in.readString();
		itemType = in.readString();
	}
	/**
	 * Parcel looks up this public static CREATOR field by name to rebuild AttachmentType objects.
	 */
	public final static Parcelable.Creator<AttachmentType> CREATOR=new AttachmentTypeCreator();
	
	
	
}
