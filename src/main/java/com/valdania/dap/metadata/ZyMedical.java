/*
 * Holds one record as forty-six String fields and moves it through an Android Parcel. Values are
 * stored exactly as given, with no parsing, checking, trimming or defaulting, so dates, ages and
 * day counts stay text and any field may be null. writeToParcel writes the fields in declaration
 * order, and the Parcel constructor reads them back in that same order; that order alone ties each
 * parcel slot to its field. The getters and setters are sorted by name rather than by slot, and
 * each only returns or assigns one field.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class ZyMedical implements Parcelable {
    /**
     * Parcel finds the creator through this exact public static final field name, so it must not
     * be renamed or made non-static.
     */
    public static final Creator<ZyMedical> CREATOR = new ZyMedicalCreator();

    /**
     * Slot 1 of the parcel. Every field below takes the next slot in declaration order, and
     * writeToParcel and the Parcel constructor both follow that order.
     */
    private String yljgdm; //医疗机构代码
    private String kh; //就诊卡号或医保号
    private String klx; //卡类型
    private String jzlsh; //就诊流水号
    private String cisid; //临床唯一ID
    private String hzxm; //患者姓名
    private String jzlx; //就诊类型
    private String jzksbm; //就诊科室编码
    private String jzksmc; //就诊科室名称
    private String cyksbm; //出院科室编码
    private String cyksmc; //出院科室名称
    /**
     * rysj and cysj are plain strings, so their format is whatever the setter received, and
     * nothing here compares them.
     */
    private String rysj; //入院时间
    private String cysj; //出院时间
    private String bscsz; //病史陈述者
    /**
     * yhzgx has no note of its own; it travels in slot 15, between bscsz and zs.
     */
    private String yhzgx;
    private String zs; //主诉
    private String xbs; //现病史
    private String jws; //既往史
    private String xthg; //系统回顾
    private String grs; //个人史
    private String hys; //婚育史
    /**
     * jzs and sysjc take slots 22 and 23, just before tsjc.
     */
    private String jzs;
    private String sysjc;
    private String tsjc; //特殊检查
    private String bljc; //病理检查
    private String qt; //其他
    private String bszy; //病史摘要
    private String wys; //外院史:
    /**
     * css, yjs, jbzd, bzfx and zzjg fill slots 29 to 33 in that order, after wys and before jlsj.
     */
    private String css;
    private String yjs;
    private String jbzd;
    private String bzfx;
    private String zzjg;
    private String jlsj; //记录时间
    private String ysxm; //记录医师姓名
    /**
     * sjysxm sits in slot 36, right after ysxm; any misaligned slot before it would also shift
     * xgbz, mj and every later field.
     */
    private String sjysxm;
    private String xgbz; //修改标志
    private String mj; //门急
    private String ylyl1; //备用字段1
    private String ylyl2; //备用字段2
    private String xb; //患者性别
    private String csrq; //出生日期
    /**
     * jzdz is slot 43, between csrq and lxrdh.
     */
    private String jzdz;
    private String lxrdh; //联系人电话
    /**
     * Like zyts below, this is kept as text, so nothing here rejects a negative or non-numeric
     * value; code doing arithmetic must parse it itself.
     */
    private String hznl; //患者年龄
    private String zyts; //住院天数

    public ZyMedical() {
    }

    /**
     * Each getter returns its field exactly as stored, null included, and each setter replaces it
     * without checks. Reading a field right after setting it gives back the same reference.
     */
    public String getBljc() {
        return bljc;
    }

    public String getBscsz() {
        return bscsz;
    }

    public String getBszy() {
        return bszy;
    }

    public String getBzfx() {
        return bzfx;
    }

    public String getCisid() {
        return cisid;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getCss() {
        return css;
    }

    public String getCyksbm() {
        return cyksbm;
    }

    public String getCyksmc() {
        return cyksmc;
    }

    public String getCysj() {
        return cysj;
    }

    public String getGrs() {
        return grs;
    }

    public String getHys() {
        return hys;
    }

    public String getHznl() {
        return hznl;
    }

    public String getHzxm() {
        return hzxm;
    }

    public String getJbzd() {
        return jbzd;
    }

    public String getJlsj() {
        return jlsj;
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

    public String getJzlsh() {
        return jzlsh;
    }

    public String getJzlx() {
        return jzlx;
    }

    public String getJzs() {
        return jzs;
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

    public String getQt() {
        return qt;
    }

    public String getRysj() {
        return rysj;
    }

    public String getSjysxm() {
        return sjysxm;
    }

    public String getSysjc() {
        return sysjc;
    }

    public String getTsjc() {
        return tsjc;
    }

    public String getWys() {
        return wys;
    }

    public String getXb() {
        return xb;
    }

    public String getXbs() {
        return xbs;
    }

    public String getXgbz() {
        return xgbz;
    }

    public String getXthg() {
        return xthg;
    }

    public String getYhzgx() {
        return yhzgx;
    }

    public String getYjs() {
        return yjs;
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

    public String getYsxm() {
        return ysxm;
    }

    public String getZs() {
        return zs;
    }

    public String getZyts() {
        return zyts;
    }

    public String getZzjg() {
        return zzjg;
    }

    /**
     * Setters start here, again in name order. Changing a field after the object was parcelled
     * does not change data already written to a Parcel.
     */
    public void setBljc(String bljc) {
        this.bljc = bljc;
    }

    public void setBscsz(String bscsz) {
        this.bscsz = bscsz;
    }

    public void setBszy(String bszy) {
        this.bszy = bszy;
    }

    public void setBzfx(String bzfx) {
        this.bzfx = bzfx;
    }

    public void setCisid(String cisid) {
        this.cisid = cisid;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setCss(String css) {
        this.css = css;
    }

    public void setCyksbm(String cyksbm) {
        this.cyksbm = cyksbm;
    }

    public void setCyksmc(String cyksmc) {
        this.cyksmc = cyksmc;
    }

    public void setCysj(String cysj) {
        this.cysj = cysj;
    }

    public void setGrs(String grs) {
        this.grs = grs;
    }

    public void setHys(String hys) {
        this.hys = hys;
    }

    public void setHznl(String hznl) {
        this.hznl = hznl;
    }

    public void setHzxm(String hzxm) {
        this.hzxm = hzxm;
    }

    public void setJbzd(String jbzd) {
        this.jbzd = jbzd;
    }

    public void setJlsj(String jlsj) {
        this.jlsj = jlsj;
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

    public void setJzlsh(String jzlsh) {
        this.jzlsh = jzlsh;
    }

    public void setJzlx(String jzlx) {
        this.jzlx = jzlx;
    }

    public void setJzs(String jzs) {
        this.jzs = jzs;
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

    public void setQt(String qt) {
        this.qt = qt;
    }

    public void setRysj(String rysj) {
        this.rysj = rysj;
    }

    public void setSjysxm(String sjysxm) {
        this.sjysxm = sjysxm;
    }

    public void setSysjc(String sysjc) {
        this.sysjc = sysjc;
    }

    public void setTsjc(String tsjc) {
        this.tsjc = tsjc;
    }

    public void setWys(String wys) {
        this.wys = wys;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXbs(String xbs) {
        this.xbs = xbs;
    }

    public void setXgbz(String xgbz) {
        this.xgbz = xgbz;
    }

    public void setXthg(String xthg) {
        this.xthg = xthg;
    }

    public void setYhzgx(String yhzgx) {
        this.yhzgx = yhzgx;
    }

    public void setYjs(String yjs) {
        this.yjs = yjs;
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

    public void setYsxm(String ysxm) {
        this.ysxm = ysxm;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public void setZyts(String zyts) {
        this.zyts = zyts;
    }

    public void setZzjg(String zzjg) {
        this.zzjg = zzjg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.yljgdm);
        dest.writeString(this.kh);
        dest.writeString(this.klx);
        dest.writeString(this.jzlsh);
        dest.writeString(this.cisid);
        dest.writeString(this.hzxm);
        dest.writeString(this.jzlx);
        dest.writeString(this.jzksbm);
        dest.writeString(this.jzksmc);
        dest.writeString(this.cyksbm);
        dest.writeString(this.cyksmc);
        dest.writeString(this.rysj);
        dest.writeString(this.cysj);
        dest.writeString(this.bscsz);
        dest.writeString(this.yhzgx);
        dest.writeString(this.zs);
        dest.writeString(this.xbs);
        dest.writeString(this.jws);
        dest.writeString(this.xthg);
        dest.writeString(this.grs);
        dest.writeString(this.hys);
        // This write of jzs is slot 22, and the twenty-second readString in the constructor reads
        // it back.
        dest.writeString(this.jzs);
        dest.writeString(this.sysjc);
        dest.writeString(this.tsjc);
        dest.writeString(this.bljc);
        dest.writeString(this.qt);
        dest.writeString(this.bszy);
        dest.writeString(this.wys);
        dest.writeString(this.css);
        dest.writeString(this.yjs);
        dest.writeString(this.jbzd);
        dest.writeString(this.bzfx);
        dest.writeString(this.zzjg);
        dest.writeString(this.jlsj);
        dest.writeString(this.ysxm);
        dest.writeString(this.sjysxm);
        dest.writeString(this.xgbz);
        dest.writeString(this.mj);
        dest.writeString(this.ylyl1);
        dest.writeString(this.ylyl2);
        dest.writeString(this.xb);
        dest.writeString(this.csrq);
        dest.writeString(this.jzdz);
        dest.writeString(this.lxrdh);
        dest.writeString(this.hznl);
        // zyts is slot 46, the last one. The constructor stops after reading it, so any write
        // added after this line needs a matching read after the constructor's last read.
        dest.writeString(this.zyts);
    }

    /**
     * Rebuilds the record from a parcel positioned where writeToParcel began. Each readString
     * returns the next slot, giving null where null was written, so a round trip restores every
     * field, nulls included.
     */
    protected ZyMedical(Parcel in) {
        this.yljgdm = in.readString();
        this.kh = in.readString();
        this.klx = in.readString();
        this.jzlsh = in.readString();
        this.cisid = in.readString();
        this.hzxm = in.readString();
        this.jzlx = in.readString();
        this.jzksbm = in.readString();
        this.jzksmc = in.readString();
        this.cyksbm = in.readString();
        this.cyksmc = in.readString();
        this.rysj = in.readString();
        this.cysj = in.readString();
        this.bscsz = in.readString();
        this.yhzgx = in.readString();
        this.zs = in.readString();
        this.xbs = in.readString();
        this.jws = in.readString();
        this.xthg = in.readString();
        this.grs = in.readString();
        this.hys = in.readString();
        // This read is correct only if the 21 before it lined up. If one read above were dropped,
        // jzs would receive the value written for sysjc.
        this.jzs = in.readString();
        this.sysjc = in.readString();
        this.tsjc = in.readString();
        this.bljc = in.readString();
        this.qt = in.readString();
        this.bszy = in.readString();
        this.wys = in.readString();
        this.css = in.readString();
        this.yjs = in.readString();
        this.jbzd = in.readString();
        this.bzfx = in.readString();
        this.zzjg = in.readString();
        this.jlsj = in.readString();
        this.ysxm = in.readString();
        this.sjysxm = in.readString();
        this.xgbz = in.readString();
        this.mj = in.readString();
        this.ylyl1 = in.readString();
        this.ylyl2 = in.readString();
        this.xb = in.readString();
        this.csrq = in.readString();
        this.jzdz = in.readString();
        this.lxrdh = in.readString();
        this.hznl = in.readString();
        // Last read, slot 46, which leaves the parcel's read position just past this object's
        // data.
        this.zyts = in.readString();
    }
}
