/*
 * Holds one examination or lab report entry: identifying numbers, category and subcategory,
 * department, service name, findings and diagnosis texts, times, issuer and an image URL, plus a
 * checked flag that starts out true. Getters and setters give plain field access. writeToParcel
 * writes the eighteen strings and then the flag as an int, and the public Parcel constructor reads
 * them back in the same order. CREATOR hands parcels to that constructor when Android rebuilds
 * instances.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class HSExam implements Parcelable {
  /**报告Id*/
  private String reportId;
  /**就诊卡号*/
  private String visitNumber;
  /**检验（查）大类ID*/
  private String classID;
  /**检验（查）大类名称*/
  private String className;
  /**检验（查）子类ID*/
  private String subClassID;
  /**检验（查）子类名称*/
  private String subClassName;
  /**申请单号*/
  private String fillerOrderNo;
  /**检验（查）科室*/
  private String techDeptCode;
  /**检验（查）名称*/
  private String serviceName;
  /**影像诊断*/
  private String imageConclusion;
  /**影像所见*/
  private String imageFindings;
  /**肉眼所见*/
  private String nakedEyeFindings;
  /**镜检所见*/
  private String microscopeFindings;
  /**病理诊断*/
  private String pathologyDiagnosis;
  /**观察时间*/
  private String observationTime;
  /**发布时间*/
  private String issueTime;
  /**发布医生*/
  private String issueBy;
  /**图片访问URL*/
  private String imageUrl;
  /**是否选中*/
  private boolean checked;

  public String getReportId() {
    return reportId;
  }

  public void setReportId(String reportId) {
    this.reportId = reportId;
  }

  public String getVisitNumber() {
    return visitNumber;
  }

  public void setVisitNumber(String visitNumber) {
    this.visitNumber = visitNumber;
  }

  public String getClassID() {
    return classID;
  }

  public void setClassID(String classID) {
    this.classID = classID;
  }

  public String getClassName() {
    return className;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public String getSubClassID() {
    return subClassID;
  }

  public void setSubClassID(String subClassID) {
    this.subClassID = subClassID;
  }

  public String getSubClassName() {
    return subClassName;
  }

  public void setSubClassName(String subClassName) {
    this.subClassName = subClassName;
  }

  public String getFillerOrderNo() {
    return fillerOrderNo;
  }

  public void setFillerOrderNo(String fillerOrderNo) {
    this.fillerOrderNo = fillerOrderNo;
  }

  public String getTechDeptCode() {
    return techDeptCode;
  }

  public void setTechDeptCode(String techDeptCode) {
    this.techDeptCode = techDeptCode;
  }

  public String getServiceName() {
    return serviceName;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  public String getImageConclusion() {
    return imageConclusion;
  }

  public void setImageConclusion(String imageConclusion) {
    this.imageConclusion = imageConclusion;
  }

  public String getImageFindings() {
    return imageFindings;
  }

  public void setImageFindings(String imageFindings) {
    this.imageFindings = imageFindings;
  }

  public String getNakedEyeFindings() {
    return nakedEyeFindings;
  }

  public void setNakedEyeFindings(String nakedEyeFindings) {
    this.nakedEyeFindings = nakedEyeFindings;
  }

  public String getMicroscopeFindings() {
    return microscopeFindings;
  }

  public void setMicroscopeFindings(String microscopeFindings) {
    this.microscopeFindings = microscopeFindings;
  }

  public String getPathologyDiagnosis() {
    return pathologyDiagnosis;
  }

  public void setPathologyDiagnosis(String pathologyDiagnosis) {
    this.pathologyDiagnosis = pathologyDiagnosis;
  }

  public String getObservationTime() {
    return observationTime;
  }

  public void setObservationTime(String observationTime) {
    this.observationTime = observationTime;
  }

  public String getIssueTime() {
    return issueTime;
  }

  public void setIssueTime(String issueTime) {
    this.issueTime = issueTime;
  }

  public String getIssueBy() {
    return issueBy;
  }

  public void setIssueBy(String issueBy) {
    this.issueBy = issueBy;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  /**
   * Reports the selection state; for a new object it stays true unless setIsChecked(false) has
   * been called.
   */
  public boolean isChecked() {
    return checked;
  }

  /**
   * Changes the flag that writeToParcel sends as its last value.
   */
  public void setIsChecked(boolean checked) {
    this.checked = checked;
  }

  /**
   * Unlike every other field, which defaults to null, checked starts true, so a freshly built exam
   * counts as selected.
   */
  public HSExam() {
    this.checked = true;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order here is the whole format: the eighteen strings must match the reads in
   * HSExam(Parcel) one for one, and the flag goes last as a four-byte int rather than a single
   * byte.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.reportId);
    dest.writeString(this.visitNumber);
    dest.writeString(this.classID);
    dest.writeString(this.className);
    dest.writeString(this.subClassID);
    dest.writeString(this.subClassName);
    dest.writeString(this.fillerOrderNo);
    dest.writeString(this.techDeptCode);
    dest.writeString(this.serviceName);
    dest.writeString(this.imageConclusion);
    dest.writeString(this.imageFindings);
    dest.writeString(this.nakedEyeFindings);
    dest.writeString(this.microscopeFindings);
    dest.writeString(this.pathologyDiagnosis);
    dest.writeString(this.observationTime);
    dest.writeString(this.issueTime);
    dest.writeString(this.issueBy);
    dest.writeString(this.imageUrl);
    // true is written as 1 and false as 0.
    dest.writeInt(this.checked ? 1 : 0);
  }

  /**
   * Public, so any code can build an HSExam straight from a Parcel positioned at one; checked is
   * set true first, but the int read last from the parcel decides its final value.
   */
  public HSExam(Parcel in) {
    this.checked = true;
    this.reportId = in.readString();
    this.visitNumber = in.readString();
    this.classID = in.readString();
    this.className = in.readString();
    this.subClassID = in.readString();
    this.subClassName = in.readString();
    this.fillerOrderNo = in.readString();
    this.techDeptCode = in.readString();
    this.serviceName = in.readString();
    this.imageConclusion = in.readString();
    this.imageFindings = in.readString();
    this.nakedEyeFindings = in.readString();
    this.microscopeFindings = in.readString();
    this.pathologyDiagnosis = in.readString();
    this.observationTime = in.readString();
    this.issueTime = in.readString();
    this.issueBy = in.readString();
    this.imageUrl = in.readString();
    // Only an int equal to 1 gives true; 0 or any other value gives false. Example: a parcel whose
    // last int is 2 yields checked false, whereas the byte flags in GravidaMessage would read any
    // nonzero value as true.
    this.checked = in.readInt() == 1;
  }

  /**
   * Android reads this static CREATOR field by name to rebuild HSExam objects from a parcel.
   */
  public static final Parcelable.Creator<HSExam> CREATOR = new Parcelable.Creator<HSExam>() {
    @Override
    public HSExam createFromParcel(Parcel source) {
      return new HSExam(source);
    }

    @Override
    public HSExam[] newArray(int size) {
      return new HSExam[size];
    }
  };
}
