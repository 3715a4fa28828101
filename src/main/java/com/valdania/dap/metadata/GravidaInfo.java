/*
 * Plain data holder for one gravida record: personal and contact details, predicted delivery date,
 * bound and responsible doctor and hospital, several counts, timestamps, free text and a list of
 * GravidaEmergency entries, each reachable through a getter and setter pair. writeToParcel
 * flattens every field into a Parcel in a fixed order, and the protected Parcel constructor reads
 * them back in exactly that order. The static CREATOR is what Android's unparceling calls to run
 * that constructor. No value is checked or defaulted beyond Java's null and zero, except that the
 * emergency list comes back from a parcel as a fresh ArrayList.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GravidaInfo implements Parcelable {
    /** 孕产妇ID*/
    private String gravidaId;
    /** 孕产妇名称*/
    private String gravidaName;
    /** 孕产妇手机号码*/
    private String gravidaMobile;
    /** 身份证号码*/
    private String gravidaIdCard;
    /** 预计生产日期*/
    private String gravidaPredicted;
    /** 预计生产日期-字符串（yyyy-mm-dd）*/
    private String gravidaPredictedStr;
    /** 孕产妇年龄*/
    private int gravidaAge;
    /** 胎儿个数*/
    private int FetusCount;
    /** 绑定医生ID*/
    private String bindDoctorId;
    /** 绑定医生名字*/
    private String  bindDoctorName;
    /** 负责医生ID*/
    private String majorDoctorId;
    /** 负责医生名字*/
    private String majorDoctorName;
    /** 绑定医院ID*/
    private String bindHospitalId;
    /** 绑定医院名字*/
    private String bindHospitalName;
    /** 绑定设备*/
    private int rentFlag;
    /** 孕产妇住址*/
    private String address;
    /** 备注*/
    private String memo;
    /** 扩展字段1*/
    private String gravidaExt1;
    /** 扩展字段2*/
    private String gravidaExt2;
    /** 扩展字段3*/
    private String gravidaExt3;
    /** 创建人*/
    private String creator;
    /** 创建时间*/
    private String createTime;
    /** 更新时间*/
    private String modifyTime;
    /** 确认天数*/
    private int nowDays;
    /** 当前会话折合价格*/
    private String consultPrice;
    /** 胎心监护数量*/
    private int graMonitorCount;
    /** 孕周*/
    private String gestationalWeeks;
    /** 病 症*/
    private String illDesc;
    /** 紧急联系人列表*/
    private List<GravidaEmergency> emergenciesList;

    public String getGravidaId() {
        return gravidaId;
    }

    public void setGravidaId(String gravidaId) {
        this.gravidaId = gravidaId;
    }

    public String getGravidaName() {
        return gravidaName;
    }

    public void setGravidaName(String gravidaName) {
        this.gravidaName = gravidaName;
    }

    public String getGravidaMobile() {
        return gravidaMobile;
    }

    public void setGravidaMobile(String gravidaMobile) {
        this.gravidaMobile = gravidaMobile;
    }

    public String getGravidaIdCard() {
        return gravidaIdCard;
    }

    public void setGravidaIdCard(String gravidaIdCard) {
        this.gravidaIdCard = gravidaIdCard;
    }

    public String getGravidaPredicted() {
        return gravidaPredicted;
    }

    public void setGravidaPredicted(String gravidaPredicted) {
        this.gravidaPredicted = gravidaPredicted;
    }

    public String getGravidaPredictedStr() {
        return gravidaPredictedStr;
    }

    public void setGravidaPredictedStr(String gravidaPredictedStr) {
        this.gravidaPredictedStr = gravidaPredictedStr;
    }

    public int getGravidaAge() {
        return gravidaAge;
    }

    public void setGravidaAge(int gravidaAge) {
        this.gravidaAge = gravidaAge;
    }

    public int getFetusCount() {
        return FetusCount;
    }

    /**
     * The field is spelled FetusCount and the parameter fetusCount, so the names differ by case
     * and the assignment needs no this prefix.
     */
    public void setFetusCount(int fetusCount) {
        FetusCount = fetusCount;
    }

    public String getBindDoctorId() {
        return bindDoctorId;
    }

    public void setBindDoctorId(String bindDoctorId) {
        this.bindDoctorId = bindDoctorId;
    }

    public String getBindDoctorName() {
        return bindDoctorName;
    }

    public void setBindDoctorName(String bindDoctorName) {
        this.bindDoctorName = bindDoctorName;
    }

    public String getMajorDoctorId() {
        return majorDoctorId;
    }

    public void setMajorDoctorId(String majorDoctorId) {
        this.majorDoctorId = majorDoctorId;
    }

    public String getMajorDoctorName() {
        return majorDoctorName;
    }

    public void setMajorDoctorName(String majorDoctorName) {
        this.majorDoctorName = majorDoctorName;
    }

    public String getBindHospitalId() {
        return bindHospitalId;
    }

    public void setBindHospitalId(String bindHospitalId) {
        this.bindHospitalId = bindHospitalId;
    }

    public String getBindHospitalName() {
        return bindHospitalName;
    }

    public void setBindHospitalName(String bindHospitalName) {
        this.bindHospitalName = bindHospitalName;
    }

    public int getRentFlag() {
        return rentFlag;
    }

    public void setRentFlag(int rentFlag) {
        this.rentFlag = rentFlag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getGravidaExt1() {
        return gravidaExt1;
    }

    public void setGravidaExt1(String gravidaExt1) {
        this.gravidaExt1 = gravidaExt1;
    }

    public String getGravidaExt2() {
        return gravidaExt2;
    }

    public void setGravidaExt2(String gravidaExt2) {
        this.gravidaExt2 = gravidaExt2;
    }

    public String getGravidaExt3() {
        return gravidaExt3;
    }

    public void setGravidaExt3(String gravidaExt3) {
        this.gravidaExt3 = gravidaExt3;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getNowDays() {
        return nowDays;
    }

    public void setNowDays(int nowDays) {
        this.nowDays = nowDays;
    }

    public String getConsultPrice() {
        return consultPrice;
    }

    public void setConsultPrice(String consultPrice) {
        this.consultPrice = consultPrice;
    }

    public int getGraMonitorCount() {
        return graMonitorCount;
    }

    public void setGraMonitorCount(int graMonitorCount) {
        this.graMonitorCount = graMonitorCount;
    }

    public String getGestationalWeeks() {
        return gestationalWeeks;
    }

    public void setGestationalWeeks(String gestationalWeeks) {
        this.gestationalWeeks = gestationalWeeks;
    }

    public String getIllDesc() {
        return illDesc;
    }

    public void setIllDesc(String illDesc) {
        this.illDesc = illDesc;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object; it is null on a no-arg instance until setEmergenciesList is called.
     */
    public List<GravidaEmergency> getEmergenciesList() {
        return emergenciesList;
    }

    /**
     * Keeps the caller's reference, so later edits to that list show up here and are what
     * writeToParcel sends.
     */
    public void setEmergenciesList(List<GravidaEmergency> emergenciesList) {
        this.emergenciesList = emergenciesList;
    }

    /**
     * Leaves every String and the list null and every int 0; fields get values only through the
     * setters.
     */
    public GravidaInfo() {
    }

    /**
     * Zero tells the Parcelable framework that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 29 values: 23 strings, 5 ints and the list, in declaration order. A Parcel carries no
     * field names, so this sequence is the whole format and must stay identical to the reads in
     * GravidaInfo(Parcel). Example: writing rentFlag before bindHospitalName would make the reader
     * take an int where a string was written and shift every later field. A new field must go into
     * both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gravidaId);
        dest.writeString(this.gravidaName);
        dest.writeString(this.gravidaMobile);
        dest.writeString(this.gravidaIdCard);
        dest.writeString(this.gravidaPredicted);
        dest.writeString(this.gravidaPredictedStr);
        dest.writeInt(this.gravidaAge);
        dest.writeInt(this.FetusCount);
        dest.writeString(this.bindDoctorId);
        dest.writeString(this.bindDoctorName);
        dest.writeString(this.majorDoctorId);
        dest.writeString(this.majorDoctorName);
        dest.writeString(this.bindHospitalId);
        dest.writeString(this.bindHospitalName);
        dest.writeInt(this.rentFlag);
        dest.writeString(this.address);
        dest.writeString(this.memo);
        dest.writeString(this.gravidaExt1);
        dest.writeString(this.gravidaExt2);
        dest.writeString(this.gravidaExt3);
        dest.writeString(this.creator);
        dest.writeString(this.createTime);
        dest.writeString(this.modifyTime);
        dest.writeInt(this.nowDays);
        dest.writeString(this.consultPrice);
        dest.writeInt(this.graMonitorCount);
        dest.writeString(this.gestationalWeeks);
        dest.writeString(this.illDesc);
        // writeList records the list size ahead of the elements, which lets readList on the other
        // side know how many entries to rebuild.
        dest.writeList(this.emergenciesList);
    }

    /**
     * Protected, so outside this package and subclasses instances come from a parcel only through
     * CREATOR; each read mirrors one write in writeToParcel, ints and strings interleaved in the
     * same places.
     */
    protected GravidaInfo(Parcel in) {
        this.gravidaId = in.readString();
        this.gravidaName = in.readString();
        this.gravidaMobile = in.readString();
        this.gravidaIdCard = in.readString();
        this.gravidaPredicted = in.readString();
        this.gravidaPredictedStr = in.readString();
        this.gravidaAge = in.readInt();
        this.FetusCount = in.readInt();
        this.bindDoctorId = in.readString();
        this.bindDoctorName = in.readString();
        this.majorDoctorId = in.readString();
        this.majorDoctorName = in.readString();
        this.bindHospitalId = in.readString();
        this.bindHospitalName = in.readString();
        this.rentFlag = in.readInt();
        this.address = in.readString();
        this.memo = in.readString();
        this.gravidaExt1 = in.readString();
        this.gravidaExt2 = in.readString();
        this.gravidaExt3 = in.readString();
        this.creator = in.readString();
        this.createTime = in.readString();
        this.modifyTime = in.readString();
        this.nowDays = in.readInt();
        this.consultPrice = in.readString();
        this.graMonitorCount = in.readInt();
        this.gestationalWeeks = in.readString();
        this.illDesc = in.readString();
        // A new list is made first because readList fills a list it is given rather than returning
        // one; as a result emergenciesList is never null after unparceling.
        this.emergenciesList = new ArrayList<GravidaEmergency>();
        // Passing the GravidaEmergency class loader lets parcelable elements of that type be found
        // and rebuilt.
        in.readList(this.emergenciesList, GravidaEmergency.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when it rebuilds a
     * GravidaInfo, so renaming or removing it breaks unparceling.
     */
    public static final Parcelable.Creator<GravidaInfo> CREATOR = new Parcelable.Creator<GravidaInfo>() {
        @Override
        public GravidaInfo createFromParcel(Parcel source) {
            return new GravidaInfo(source);
        }

        @Override
        public GravidaInfo[] newArray(int size) {
            return new GravidaInfo[size];
        }
    };
}
