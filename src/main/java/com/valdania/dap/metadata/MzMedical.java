/*
 * Holds one record of thirty-six String fields and moves it across Android Parcels. Nothing is
 * parsed or checked, so every value stays text exactly as set, and the class holds no other state
 * and no logic beyond storing and copying these values. The Parcel constructor and writeToParcel
 * both walk the fields in declaration order. The nested creator published as CREATOR calls that
 * constructor, so all three parts must change together.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class MzMedical
implements Parcelable{

    /**
     * Declaration order here is also the parcel order. Inserting a field in the middle means
     * inserting its read and its write at the matching position in both the constructor and
     * writeToParcel.
     */
    private String yljgdm;// 医疗机构代码
    private String jzlsh;// 就诊流水号
    private String kh;// 卡号
    private String klx;// 卡类型

    private String hzxm;// 患者姓名
    private String jzlx;// 就诊类型
    private String jzksbm;// 就诊科室代码

    private String jzksmc;// 就诊科室名称
    private String jzksrq;// 就诊开始时间

    private String zzysgh;// 主治医生

    private String zzysxm;// 主治医生姓名

    private String jzzdbm;// 就诊诊断编码
    private String bmlx;//病名类型

    private String jzzdsm;// 就诊诊断说明

    private String zs;// 主诉
    private String zzms;// 症状描述

    private String zzdm;// 症状代码
    private String zzmc;// 症状名称
    private String ssy;// 收缩压
    private String szy;// 舒张压

    private String tw;// 体温
    private String fbs;// 空腹血糖
    private String jws;// 既往史
    private String zlclyj;// 治疗处理意见

    private String fbrq;// 发病日期
    private String zdrq;// 诊断日期
    private String brqx;// 病人去向
    private String xgbz;//相关标志
    private String mj;//媒介

    /**
     * The last seven fields have no notes, and they are parcelled after mj, at the tail of the
     * stream.
     */
    private String ylyl1;
    private String ylyl2;
    private String xb;
    private String csrq;
    private String jzdz;
    private String lxrdh;
    private String hznl;
    /**
     * Leaves all thirty-six fields null until the setters fill them one by one.
     */
    public MzMedical(){

    }


    /**
     * Each readString takes the next string from the parcel, so this sequence must equal
     * writeToParcel's exactly. Because every value is a string, a slip in order raises no error:
     * reading kh and klx in swapped order would just exchange their contents. Dropping one read
     * would give each later field the value meant for the one before it and leave hznl's written
     * value unread. A null written by writeString comes back as null here.
     */
    protected MzMedical(Parcel in) {
        yljgdm = in.readString();
        jzlsh = in.readString();
        kh = in.readString();
        klx = in.readString();
        hzxm = in.readString();
        jzlx = in.readString();
        jzksbm = in.readString();
        jzksmc = in.readString();
        jzksrq = in.readString();
        zzysgh = in.readString();
        zzysxm = in.readString();
        jzzdbm = in.readString();
        bmlx = in.readString();
        jzzdsm = in.readString();
        zs = in.readString();
        zzms = in.readString();
        zzdm = in.readString();
        zzmc = in.readString();
        ssy = in.readString();
        szy = in.readString();
        tw = in.readString();
        fbs = in.readString();
        jws = in.readString();
        zlclyj = in.readString();
        fbrq = in.readString();
        zdrq = in.readString();
        brqx = in.readString();
        xgbz = in.readString();
        mj = in.readString();
        ylyl1 = in.readString();
        ylyl2 = in.readString();
        xb = in.readString();
        csrq = in.readString();
        jzdz = in.readString();
        lxrdh = in.readString();
        hznl = in.readString();
    }

    /**
     * Getters and setters below are plain field access listed in alphabetical order, which is
     * unrelated to the parcel order, and none of them trims or validates a value.
     */
    public String getBmlx() {
        return bmlx;
    }

    public String getBrqx() {
        return brqx;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getFbrq() {
        return fbrq;
    }

    public String getFbs() {
        return fbs;
    }

    public String getHznl() {
        return hznl;
    }

    public String getHzxm() {
        return hzxm;
    }

    public String getJws() {
        return jws;
    }

    public String getJzdz() {
        return jzdz;
    }

    public String getJzksbm() {
        return jzksbm;
    }

    public String getJzksmc() {
        return jzksmc;
    }

    public String getJzksrq() {
        return jzksrq;
    }

    public String getJzlsh() {
        return jzlsh;
    }

    public String getJzlx() {
        return jzlx;
    }

    public String getJzzdbm() {
        return jzzdbm;
    }

    public String getJzzdsm() {
        return jzzdsm;
    }

    public String getKh() {
        return kh;
    }

    public String getKlx() {
        return klx;
    }

    public String getLxrdh() {
        return lxrdh;
    }

    public String getMj() {
        return mj;
    }

    public String getSsy() {
        return ssy;
    }

    public String getSzy() {
        return szy;
    }

    public String getTw() {
        return tw;
    }

    public String getXb() {
        return xb;
    }

    public String getXgbz() {
        return xgbz;
    }

    public String getYljgdm() {
        return yljgdm;
    }

    public String getYlyl1() {
        return ylyl1;
    }

    public String getYlyl2() {
        return ylyl2;
    }

    public String getZdrq() {
        return zdrq;
    }

    public String getZlclyj() {
        return zlclyj;
    }

    public String getZs() {
        return zs;
    }

    public String getZzdm() {
        return zzdm;
    }

    public String getZzmc() {
        return zzmc;
    }

    public String getZzms() {
        return zzms;
    }

    public String getZzysgh() {
        return zzysgh;
    }

    public String getZzysxm() {
        return zzysxm;
    }

    /**
     * Any String, including null or empty, is stored as given and later parcelled as given.
     */
    public void setBmlx(String bmlx) {
        this.bmlx = bmlx;
    }

    public void setBrqx(String brqx) {
        this.brqx = brqx;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setFbrq(String fbrq) {
        this.fbrq = fbrq;
    }

    public void setFbs(String fbs) {
        this.fbs = fbs;
    }

    public void setHznl(String hznl) {
        this.hznl = hznl;
    }

    public void setHzxm(String hzxm) {
        this.hzxm = hzxm;
    }

    public void setJws(String jws) {
        this.jws = jws;
    }

    public void setJzdz(String jzdz) {
        this.jzdz = jzdz;
    }

    public void setJzksbm(String jzksbm) {
        this.jzksbm = jzksbm;
    }

    public void setJzksmc(String jzksmc) {
        this.jzksmc = jzksmc;
    }

    public void setJzksrq(String jzksrq) {
        this.jzksrq = jzksrq;
    }

    public void setJzlsh(String jzlsh) {
        this.jzlsh = jzlsh;
    }

    public void setJzlx(String jzlx) {
        this.jzlx = jzlx;
    }

    public void setJzzdbm(String jzzdbm) {
        this.jzzdbm = jzzdbm;
    }

    public void setJzzdsm(String jzzdsm) {
        this.jzzdsm = jzzdsm;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setKlx(String klx) {
        this.klx = klx;
    }

    public void setLxrdh(String lxrdh) {
        this.lxrdh = lxrdh;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public void setSsy(String ssy) {
        this.ssy = ssy;
    }

    public void setSzy(String szy) {
        this.szy = szy;
    }

    public void setTw(String tw) {
        this.tw = tw;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXgbz(String xgbz) {
        this.xgbz = xgbz;
    }

    public void setYljgdm(String yljgdm) {
        this.yljgdm = yljgdm;
    }

    public void setYlyl1(String ylyl1) {
        this.ylyl1 = ylyl1;
    }

    public void setYlyl2(String ylyl2) {
        this.ylyl2 = ylyl2;
    }

    public void setZdrq(String zdrq) {
        this.zdrq = zdrq;
    }

    public void setZlclyj(String zlclyj) {
        this.zlclyj = zlclyj;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public void setZzdm(String zzdm) {
        this.zzdm = zzdm;
    }

    public void setZzmc(String zzmc) {
        this.zzmc = zzmc;
    }

    public void setZzms(String zzms) {
        this.zzms = zzms;
    }

    public void setZzysgh(String zzysgh) {
        this.zzysgh = zzysgh;
    }

    public void setZzysxm(String zzysxm) {
        this.zzysxm = zzysxm;
    }

    /**
     * Writes the thirty-six strings in declaration order, starting with yljgdm and ending with
     * hznl. A new field must be written and read at the same position, or every value after it
     * lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.yljgdm);
        dest.writeString(this.jzlsh);
        dest.writeString(this.kh);
        dest.writeString(this.klx);
        dest.writeString(this.hzxm);
        dest.writeString(this.jzlx);
        dest.writeString(this.jzksbm);
        dest.writeString(this.jzksmc);
        dest.writeString(this.jzksrq);
        dest.writeString(this.zzysgh);
        dest.writeString(this.zzysxm);
        dest.writeString(this.jzzdbm);
        dest.writeString(this.bmlx);
        dest.writeString(this.jzzdsm);
        dest.writeString(this.zs);
        dest.writeString(this.zzms);
        dest.writeString(this.zzdm);
        dest.writeString(this.zzmc);
        dest.writeString(this.ssy);
        dest.writeString(this.szy);
        dest.writeString(this.tw);
        dest.writeString(this.fbs);
        dest.writeString(this.jws);
        dest.writeString(this.zlclyj);
        dest.writeString(this.fbrq);
        dest.writeString(this.zdrq);
        dest.writeString(this.brqx);
        dest.writeString(this.xgbz);
        dest.writeString(this.mj);
        dest.writeString(this.ylyl1);
        dest.writeString(this.ylyl2);
        dest.writeString(this.xb);
        dest.writeString(this.csrq);
        dest.writeString(this.jzdz);
        dest.writeString(this.lxrdh);
        // hznl is the final value in the stream, and its matching read must stay last in the
        // constructor.
        dest.writeString(this.hznl);
    }

    /**
     * Returns 0 since only strings are written and no file descriptor needs flagging.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this static field on the class to rebuild instances from a parcel.
     */
    public static final Creator<MzMedical> CREATOR = new MzMedicalCreator();

    private static class MzMedicalCreator
            implements Parcelable.Creator<MzMedical> {
        /**
         * Delegates to the protected Parcel constructor, which this nested creator can reach.
         */
        public MzMedical createFromParcel(Parcel src) {
            return new MzMedical(src);
        }

        /**
         * Returns an array of the requested size filled with nulls, as Java initialises object
         * arrays.
         */
        public MzMedical[] newArray(int size) {
            return new MzMedical[size];
        }
    }
}
