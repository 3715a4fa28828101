/*
 * Holds the criteria for a report search and carries them between Android components as a Parcel.
 * The criteria are a hospital, an examination type, a time window, a free-text word, patient and
 * doctor details, a set of string flags, and a direction, count and last id. Callers fill it
 * through setters on a no-arg instance. writeToParcel flattens every field in a fixed order, and
 * the protected Parcel constructor reads them back in that same order. Strings left unset stay
 * null, which Parcel.writeString accepts and readString returns as null, and unset ints stay 0.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plain mutable holder whose setters store values as given, with no checks or normalisation, so
 * any format rules for the dates, flags and type strings are left to whoever builds or reads the
 * object.
 */
public class ApplyReportSearch implements Parcelable{
	
	
	/**
	 * Only this field, direction and count are ints. writeToParcel uses writeInt for these three
	 * and writeString for the rest, and the reader must use the matching type at each position.
	 */
	private int yunPacsType;
    private String state; 
    
    private String hospitalId; 
    private String examineType;
    private String timeType;
    private String applyType;
    private String searchType;
    private String searchWord;
    private String startDate;
    private String endDate;
    private String patientId; 
    private String patientName; 
    private String examineNumber; 
    private String patientType; 
    private String examineBodyPart; 
    private String applyDoctorName; 
    private String applyDeptName; 
    private String writeDoctorName; 
    private String auditDoctorName; 
    private String diagnosisKeyword; 
    private String masculineFlag; 
    private String infectiousFlag; 
    private String crisisFlag; 
    private String readFilmFlag; 
    private String flowupFlag;
    /**
     * direction, count and lastId travel last, after the flags. Their order here as declarations
     * does not matter, but their write and read calls must stay paired.
     */
    private int direction; 
    private int count; 
    private String lastId;
    
	
	
	public String getApplyDeptName() {
		return applyDeptName;
	}
	public String getApplyDoctorName() {
		return applyDoctorName;
	}
	public String getApplyType() {
		return applyType;
	}
	public String getAuditDoctorName() {
		return auditDoctorName;
	}
	public int getCount() {
		return count;
	}
	public String getCrisisFlag() {
		return crisisFlag;
	}
	public String getDiagnosisKeyword() {
		return diagnosisKeyword;
	}
	public int getDirection() {
		return direction;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getExamineBodyPart() {
		return examineBodyPart;
	}
	public String getExamineNumber() {
		return examineNumber;
	}
	public String getExamineType() {
		return examineType;
	}
	public String getFlowupFlag() {
		return flowupFlag;
	}
	public String getHospitalId() {
		return hospitalId;
	}
	public String getInfectiousFlag() {
		return infectiousFlag;
	}
	public String getLastId() {
		return lastId;
	}
	public String getMasculineFlag() {
		return masculineFlag;
	}
	public String getPatientId() {
		return patientId;
	}
	public String getPatientName() {
		return patientName;
	}
	public String getPatientType() {
		return patientType;
	}
	public String getReadFilmFlag() {
		return readFilmFlag;
	}
	public String getSearchType() {
		return searchType;
	}
	public String getSearchWord() {
		return searchWord;
	}
	public String getStartDate() {
		return startDate;
	}
	public String getState() {
		return state;
	}
	public String getTimeType() {
		return timeType;
	}
	public String getWriteDoctorName() {
		return writeDoctorName;
	}
	public int getYunPacsType() {
		return yunPacsType;
	}
	public void setApplyDeptName(String applyDeptName) {
		this.applyDeptName = applyDeptName;
	}
	public void setApplyDoctorName(String applyDoctorName) {
		this.applyDoctorName = applyDoctorName;
	}
	public void setApplyType(String applyType) {
		this.applyType = applyType;
	}
	public void setAuditDoctorName(String auditDoctorName) {
		this.auditDoctorName = auditDoctorName;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setCrisisFlag(String crisisFlag) {
		this.crisisFlag = crisisFlag;
	}
	public void setDiagnosisKeyword(String diagnosisKeyword) {
		this.diagnosisKeyword = diagnosisKeyword;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setExamineBodyPart(String examineBodyPart) {
		this.examineBodyPart = examineBodyPart;
	}
	public void setExamineNumber(String examineNumber) {
		this.examineNumber = examineNumber;
	}
	public void setExamineType(String examineType) {
		this.examineType = examineType;
	}
	public void setFlowupFlag(String flowupFlag) {
		this.flowupFlag = flowupFlag;
	}
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	public void setInfectiousFlag(String infectiousFlag) {
		this.infectiousFlag = infectiousFlag;
	}
	public void setLastId(String lastId) {
		this.lastId = lastId;
	}
	public void setMasculineFlag(String masculineFlag) {
		this.masculineFlag = masculineFlag;
	}
	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public void setPatientType(String patientType) {
		this.patientType = patientType;
	}
	public void setReadFilmFlag(String readFilmFlag) {
		this.readFilmFlag = readFilmFlag;
	}
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	public void setSearchWord(String searchWord) {
		this.searchWord = searchWord;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setTimeType(String timeType) {
		this.timeType = timeType;
	}
	public void setWriteDoctorName(String writeDoctorName) {
		this.writeDoctorName = writeDoctorName;
	}
	public void setYunPacsType(int yunPacsType) {
		this.yunPacsType = yunPacsType;
	}
	/**
	 * Parcel finds the factory through a public static field with exactly this name, CREATOR, so
	 * the name and modifiers must stay as they are for unparcelling to work.
	 */
	public final static Parcelable.Creator<ApplyReportSearch> CREATOR=new ApplyReportSearchCreator();
    
	
	/**
	 * Returns 0 because no field is a file descriptor, which is the only special content this
	 * value reports.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Writes all 28 fields, and this count and order form a contract with the Parcel constructor
	 * below, since a Parcel carries no field names. For example, inserting a new string between
	 * state and hospitalId without a matching read at the same place would shift every later field
	 * by one slot.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(yunPacsType);
		dest.writeString(state);
		dest.writeString(hospitalId);
		dest.writeString(examineType);
		dest.writeString(timeType);
		dest.writeString(applyType);
		dest.writeString(searchType);
		dest.writeString(searchWord);
		dest.writeString(startDate);
		dest.writeString(endDate);
		dest.writeString(patientId);
		dest.writeString(patientName);
		dest.writeString(examineNumber);
		dest.writeString(patientType);
		dest.writeString(examineBodyPart);
		dest.writeString(applyDoctorName);
		dest.writeString(applyDeptName);
		dest.writeString(writeDoctorName);
		dest.writeString(auditDoctorName);
		dest.writeString(diagnosisKeyword);
		dest.writeString(masculineFlag);
		dest.writeString(infectiousFlag);
		dest.writeString(crisisFlag);
		dest.writeString(readFilmFlag);
		dest.writeString(flowupFlag);
		dest.writeInt(direction);
		dest.writeInt(count);
		dest.writeString(lastId);
	}
	
	
	
	/**
	 * Rebuilds the object by reading each field in exactly the order writeToParcel wrote it. It is
	 * protected, so code outside the package that is not a subclass goes through CREATOR instead.
	 */
	protected ApplyReportSearch(Parcel in) {
		yunPacsType = in.readInt();
		state = in.readString();
		hospitalId = in.readString();
		examineType = in.readString();
		timeType = in.readString();
		applyType = in.readString();
		searchType = in.readString();
		searchWord = in.readString();
		startDate = in.readString();
		endDate = in.readString();
		patientId = in.readString();
		patientName = in.readString();
		examineNumber = in.readString();
		patientType = in.readString();
		examineBodyPart = in.readString();
		applyDoctorName = in.readString();
		applyDeptName = in.readString();
		writeDoctorName = in.readString();
		auditDoctorName = in.readString();
		diagnosisKeyword = in.readString();
		masculineFlag = in.readString();
		infectiousFlag = in.readString();
		crisisFlag = in.readString();
		readFilmFlag = in.readString();
		flowupFlag = in.readString();
		direction = in.readInt();
		count = in.readInt();
		lastId = in.readString();
	}
	/**
	 * Leaves every string null and every int 0 until the setters are called.
	 */
	public ApplyReportSearch() {
	}
	

}
