/*
 * Holds one medical record entry linking a user, a patient and a hospital visit. Every id and time
 * is kept as a string, and there is one boolean flag, isCheck. It is passed between components as
 * a Parcel: writeToParcel writes the sixteen strings in declaration order, then isCheck as a byte.
 * The protected Parcel constructor reads them back in that same order. Nothing checks that the
 * values are consistent, so the admission and discharge strings and their Str variants are stored
 * exactly as they are set.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class CaseDocumentData implements Parcelable {

    public static final Creator<CaseDocumentData> CREATOR = new CaseDocumentDataCreator();

    /**
     * Primary key of the visit record, held as a string like the other ids in this class.
     */
    private String id;// 就诊记录主键
    private String userId;// 用户主键
    private String hosId;// 医院id
    private String bingliId;
    private String saveTime;
    private String isDelete;
    private String patientId;
    private String patientName;

    private String bingliLx;
    /**
     * Admission time as a string. rysjStr is a separate field, and neither value is derived from
     * the other in this class.
     */
    private String rysj;//进院时间
    /**
     * Discharge time as a string. It is kept apart from cysjStr in the same way as rysj is kept
     * apart from rysjStr.
     */
    private String cysj;//出院时间
    private String hosName;//医院名称
    /**
     * Serial number of the visit, stored and parcelled as a plain string.
     */
    private String jzlsh;//就诊流水号
    private String tbCource;
    private String rysjStr;
    private String cysjStr;
    /**
     * The only non-string field. It is parcelled last, as one byte.
     */
    private boolean isCheck;

    /**
     * Sets isCheck to false, which is also the default for a boolean field. The Parcel constructor
     * does not do this; it restores whatever value was parcelled.
     */
    public CaseDocumentData() {
        isCheck = false;
    }

    public String getBingliId() {
        return bingliId;
    }

    public String getBingliLx() {
        return bingliLx;
    }

    public String getCysj() {
        return cysj;
    }

    public String getCysjStr() {
        return cysjStr;
    }

    public String getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public String getId() {
        return id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getJzlsh() {
        return jzlsh;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getRysj() {
        return rysj;
    }

    public String getRysjStr() {
        return rysjStr;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public String getTbCource() {
        return tbCource;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBingliId(String bingliId) {
        this.bingliId = bingliId;
    }

    public void setBingliLx(String bingliLx) {
        this.bingliLx = bingliLx;
    }

    /**
     * Writes the same isCheck field that isCheck() reads, even though the setter is named
     * setCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCysj(String cysj) {
        this.cysj = cysj;
    }

    public void setCysjStr(String cysjStr) {
        this.cysjStr = cysjStr;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setJzlsh(String jzlsh) {
        this.jzlsh = jzlsh;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setRysj(String rysj) {
        this.rysj = rysj;
    }

    public void setRysjStr(String rysjStr) {
        this.rysjStr = rysjStr;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public void setTbCource(String tbCource) {
        this.tbCource = tbCource;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.hosId);
        dest.writeString(this.bingliId);
        dest.writeString(this.saveTime);
        dest.writeString(this.isDelete);
        dest.writeString(this.patientId);
        dest.writeString(this.patientName);
        dest.writeString(this.bingliLx);
        dest.writeString(this.rysj);
        dest.writeString(this.cysj);
        dest.writeString(this.hosName);
        dest.writeString(this.jzlsh);
        dest.writeString(this.tbCource);
        dest.writeString(this.rysjStr);
        dest.writeString(this.cysjStr);
        // isCheck is written as 1 for true and 0 for false, after all sixteen strings.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Protected, so a subclass or a class in the same package can call it. The sixteen readString
     * calls must stay in the same order as the writeString calls, because a swap between two
     * strings goes unnoticed.
     */
    protected CaseDocumentData(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.hosId = in.readString();
        this.bingliId = in.readString();
        this.saveTime = in.readString();
        this.isDelete = in.readString();
        this.patientId = in.readString();
        this.patientName = in.readString();
        this.bingliLx = in.readString();
        this.rysj = in.readString();
        this.cysj = in.readString();
        this.hosName = in.readString();
        this.jzlsh = in.readString();
        this.tbCource = in.readString();
        this.rysjStr = in.readString();
        this.cysjStr = in.readString();
        // Any nonzero byte reads as true.
        this.isCheck = in.readByte() != 0;
    }
}
