/*
 * Holds one fetal heart monitoring record: patient fields, the monitor session, consultation and
 * payment details, attached GravidaMessage items and display strings, each with a plain getter and
 * setter. writeToParcel flattens every field into a Parcel in one fixed sequence. The protected
 * Parcel constructor reads the fields back in that same sequence, so the two methods must always
 * change together. Two derived getters build download file names from gravidaId and monitorId.
 * Instances come either from the no-argument constructor plus setters, or from a Parcel through
 * CREATOR.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FetalHeartMonitor implements Parcelable {

	/**
	 * Fields travel through the Parcel in the order set by writeToParcel, not in this declaration
	 * order; for example, monitorType is declared ninth but written thirty-fourth.
	 */
	private String uuid;
	/**
	 * Together with monitorId, this forms the base of both download file names built below.
	 */
	private String gravidaId;
	private String gravidaName;
	private String griavdaMoble;
	private int gravidaAge;
	private String monitorId;
	private String monitorTime;
	private int monitorLength;
	private int monitorType;
	private String audioFilePath;
	private String dataFilePath;
	private int creatorType;
	private String consultDoctorName;
	private String consultDoctorId;
	private String consultContent;
	private String consultTime;
	private String consultStatus;
	private boolean replayed;
	private String gravidaPredicted;
	private String gestationalWeeks;
	private boolean waitReplay;
	// 尚未开始检查
	private boolean notStartConsult;
	// 检查计时
	private String parseMonitorLength;
	// 检查价格
	private String consultPrice;
	
	private String monitorLengthStr;
	// 是否已选
	private boolean isChecked;
	private boolean isOptional;
	private String gravidaPredictedStr;
	//交款编号
	private String payNo;
	private String deviceNo;
	private String hospitalId;
	private String hospitalName;
	private String payFee;
	//胎心扩展消息
	private ArrayList<GravidaMessage> gravidaMessages;
	
	//胎心消息
	private String msgTime;
	private String msgDocName;
	
	//会诊申请
	private String applyDocId;
	private String applyDocName;
	private String applyTime;

	public String getGriavdaMoble() {
		return griavdaMoble;
	}

	public void setGriavdaMoble(String griavdaMoble) {
		this.griavdaMoble = griavdaMoble;
	}

	public String getGravidaId() {
		return gravidaId;
	}

	public void setGravidaId(String gravidaId) {
		this.gravidaId = gravidaId;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getMonitorTime() {
		return monitorTime;
	}

	public void setMonitorTime(String monitorTime) {
		this.monitorTime = monitorTime;
	}

	public int getMonitorLength() {
		return monitorLength;
	}

	public void setMonitorLength(int monitorLength) {
		this.monitorLength = monitorLength;
	}

	public int getMonitorType() {
		return monitorType;
	}

	public void setMonitorType(int monitorType) {
		this.monitorType = monitorType;
	}

	public String getAudioFilePath() {
		return audioFilePath;
	}

	public void setAudioFilePath(String audioFilePath) {
		this.audioFilePath = audioFilePath;
	}

	public String getDataFilePath() {
		return dataFilePath;
	}

	public void setDataFilePath(String dataFilePath) {
		this.dataFilePath = dataFilePath;
	}

	/**
	 * Joins gravidaId and monitorId with an underscore and adds a .wav extension; for example,
	 * gravidaId g7 and monitorId m42 give g7_m42.wav. A null id is concatenated as the text null.
	 */
	public String getDownloadAudioFileName() {
		return gravidaId + "_" + monitorId + ".wav";
	}

	/**
	 * Uses the same base name as the audio file but with .json, so the two files of one monitoring
	 * pair up; for example, g7 and m42 give g7_m42.json.
	 */
	public String getDownloadDataFileName() {
		return gravidaId + "_" + monitorId + ".json";
	}

	public int getCreatorType() {
		return creatorType;
	}

	public void setCreatorType(int creatorType) {
		this.creatorType = creatorType;
	}

	public String getConsultDoctorName() {
		return consultDoctorName;
	}

	public void setConsultDoctorName(String consultDoctorName) {
		this.consultDoctorName = consultDoctorName;
	}

	public String getConsultDoctorId() {
		return consultDoctorId;
	}

	public void setConsultDoctorId(String consultDoctorId) {
		this.consultDoctorId = consultDoctorId;
	}

	public String getConsultContent() {
		return consultContent;
	}

	public void setConsultContent(String consultContent) {
		this.consultContent = consultContent;
	}

	public String getConsultTime() {
		return consultTime;
	}

	public void setConsultTime(String consultTime) {
		this.consultTime = consultTime;
	}

	public String getGravidaName() {
		return gravidaName;
	}

	public void setGravidaName(String gravidaName) {
		this.gravidaName = gravidaName;
	}

	public int getGravidaAge() {
		return gravidaAge;
	}

	public void setGravidaAge(int gravidaAge) {
		this.gravidaAge = gravidaAge;
	}

	public String getConsultStatus() {
		return consultStatus;
	}

	public void setConsultStatus(String consultStatus) {
		this.consultStatus = consultStatus;
	}

	public String getGravidaPredicted() {
		return gravidaPredicted;
	}

	public void setGravidaPredicted(String gravidaPredicted) {
		this.gravidaPredicted = gravidaPredicted;
	}

	public boolean isReplayed() {
		return replayed;
	}

	public void setReplayed(boolean replayed) {
		this.replayed = replayed;
	}

	public String getGestationalWeeks() {
		return gestationalWeeks;
	}

	public void setGestationalWeeks(String gestationalWeeks) {
		this.gestationalWeeks = gestationalWeeks;
	}

	public boolean isWaitReplay() {
		return waitReplay;
	}

	public void setWaitReplay(boolean waitReplay) {
		this.waitReplay = waitReplay;
	}

	public boolean isNotStartConsult() {
		return notStartConsult;
	}

	public void setNotStartConsult(boolean notStartConsult) {
		this.notStartConsult = notStartConsult;
	}

	public String getParseMonitorLength() {
		return parseMonitorLength;
	}

	public void setParseMonitorLength(String parseMonitorLength) {
		this.parseMonitorLength = parseMonitorLength;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public boolean isOptional() {
		return isOptional;
	}

	public void setOptional(boolean isOptional) {
		this.isOptional = isOptional;
	}

	public String getGravidaPredictedStr() {
		return gravidaPredictedStr;
	}

	public void setGravidaPredictedStr(String gravidaPredictedStr) {
		this.gravidaPredictedStr = gravidaPredictedStr;
	}

	public String getMonitorLengthStr() {
		return monitorLengthStr;
	}

	public void setMonitorLengthStr(String monitorLengthStr) {
		this.monitorLengthStr = monitorLengthStr;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getConsultPrice() {
		return consultPrice;
	}

	public void setConsultPrice(String consultPrice) {
		this.consultPrice = consultPrice;
	}
	
	public String getPayNo() {
		return payNo;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	public String getDeviceNo() {
		return deviceNo;
	}

	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getPayFee() {
		return payFee;
	}

	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}
	
	/**
	 * Returns the stored list itself, so any change a caller makes to it shows up in this object
	 * and in what writeToParcel later writes.
	 */
	public ArrayList<GravidaMessage> getGravidaMessages() {
		return gravidaMessages;
	}

	/**
	 * Keeps the caller's list reference as given, with no copy, so later changes to that list
	 * affect this record.
	 */
	public void setGravidaMessages(ArrayList<GravidaMessage> gravidaMessages) {
		this.gravidaMessages = gravidaMessages;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}

	public String getMsgDocName() {
		return msgDocName;
	}

	public void setMsgDocName(String msgDocName) {
		this.msgDocName = msgDocName;
	}

	public String getApplyDocId() {
		return applyDocId;
	}

	public void setApplyDocId(String applyDocId) {
		this.applyDocId = applyDocId;
	}

	public String getApplyDocName() {
		return applyDocName;
	}

	public void setApplyDocName(String applyDocName) {
		this.applyDocName = applyDocName;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	/**
	 * Returns 0, marking that the flattened form carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The sequence of writes here is the wire format. The Parcel constructor reads values purely
	 * by position. Adding, removing or reordering a write without the matching read shifts every
	 * later field; for example, an int would then be read where a string was written. The flags
	 * argument is not consulted.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.uuid);
		dest.writeString(this.gravidaId);
		dest.writeString(this.gravidaName);
		dest.writeString(this.gravidaPredicted);
		dest.writeInt(this.gravidaAge);
		dest.writeString(this.consultPrice);
		dest.writeString(this.monitorId);
		dest.writeString(this.monitorTime);
		dest.writeInt(this.monitorLength);
		dest.writeInt(this.creatorType);
		dest.writeString(this.consultDoctorId);
		dest.writeString(this.consultDoctorName);
		dest.writeString(this.consultStatus);
		dest.writeString(this.consultTime);
		dest.writeString(this.consultContent);
		// Each boolean goes out as a single byte, 1 for true and 0 for false. The constructor
		// treats any nonzero byte as true.
		dest.writeByte(this.waitReplay ? (byte) 1 : (byte) 0);
		dest.writeByte(this.notStartConsult ? (byte) 1 : (byte) 0);
		dest.writeString(this.parseMonitorLength);
		dest.writeByte(this.replayed ? (byte) 1 : (byte) 0);
		dest.writeString(this.gravidaPredictedStr);
		dest.writeString(this.gestationalWeeks);
		dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isOptional ? (byte) 1 : (byte) 0);
		dest.writeString(this.audioFilePath);
		dest.writeString(this.dataFilePath);
		dest.writeString(this.monitorLengthStr);
		dest.writeString(this.griavdaMoble);
		dest.writeString(this.payNo);
		// Writes a length prefix and then flattens each GravidaMessage in turn. A null list is
		// written as a null marker, so it reads back as null rather than as an empty list.
		dest.writeTypedList(this.gravidaMessages);
		dest.writeString(this.deviceNo);
		dest.writeString(this.hospitalId);
		dest.writeString(this.hospitalName);
		dest.writeString(this.payFee);
		dest.writeInt(this.monitorType);
		dest.writeString(this.msgDocName);
		dest.writeString(this.msgTime);
		dest.writeString(this.applyDocId);
		dest.writeString(this.applyDocName);
		dest.writeString(this.applyTime);
	}

	/**
	 * Leaves every field at its Java default (null, 0 or false) for callers that fill the record
	 * through setters.
	 */
	public FetalHeartMonitor() {
	}

	/**
	 * Must consume values in exactly the sequence writeToParcel wrote them, since a Parcel holds
	 * no field names, only values in order.
	 */
	protected FetalHeartMonitor(Parcel in) {
		this.uuid = in.readString();
		this.gravidaId = in.readString();
		this.gravidaName = in.readString();
		this.gravidaPredicted = in.readString();
		this.gravidaAge = in.readInt();
		this.consultPrice = in.readString();
		this.monitorId = in.readString();
		this.monitorTime = in.readString();
		this.monitorLength = in.readInt();
		this.creatorType = in.readInt();
		this.consultDoctorId = in.readString();
		this.consultDoctorName = in.readString();
		this.consultStatus = in.readString();
		this.consultTime = in.readString();
		this.consultContent = in.readString();
		// Any nonzero byte counts as true, which matches the 1 written for true.
		this.waitReplay = in.readByte() != 0;
		this.notStartConsult = in.readByte() != 0;
		this.parseMonitorLength = in.readString();
		this.replayed = in.readByte() != 0;
		this.gravidaPredictedStr = in.readString();
		this.gestationalWeeks = in.readString();
		this.isChecked = in.readByte() != 0;
		this.isOptional = in.readByte() != 0;
		this.audioFilePath = in.readString();
		this.dataFilePath = in.readString();
		this.monitorLengthStr = in.readString();
		this.griavdaMoble = in.readString();
		this.payNo = in.readString();
		// Rebuilds the list element by element through GravidaMessage.CREATOR. The null marker
		// written for a null list yields null here, not an empty list.
		this.gravidaMessages = in.createTypedArrayList(GravidaMessage.CREATOR);
		this.deviceNo = in.readString();
		this.hospitalId = in.readString();
		this.hospitalName = in.readString();
		this.payFee = in.readString();
		this.monitorType = in.readInt();
		this.msgDocName = in.readString();
		this.msgTime = in.readString();
		this.applyDocId = in.readString();
		this.applyDocName = in.readString();
		this.applyTime = in.readString();
	}

	/**
	 * Android finds this public static field by name when it rebuilds a FetalHeartMonitor from a
	 * Parcel, for example from Intent extras or a Bundle.
	 */
	public static final Parcelable.Creator<FetalHeartMonitor> CREATOR = new FetalHeartMonitorCreator();
}
