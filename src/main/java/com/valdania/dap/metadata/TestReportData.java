/*
 * Holds eight strings and an int, hasSave, with getters and setters, and carries them through an
 * Android Parcel. writeToParcel writes isDelete, yljgdm, bgdh, bgrq, brxm, sqrq, bbmc and bgdlb as
 * strings and then hasSave as an int; the protected Parcel constructor reads them in that same
 * sequence. CREATOR delegates rebuilding to TestReportDataCreator.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class TestReportData implements Parcelable{

    
    @Override
    public int describeContents() {
        
        return 0;
    }
    
    public static final Creator<TestReportData> CREATOR = new TestReportDataCreator();

    /**
     * isDelete is kept as a String rather than a boolean, so it crosses the Parcel with
     * writeString like the other seven strings.
     */
    private String isDelete;
    private String yljgdm;
    private String bgdh;
    private String bgrq;
    private String brxm;
    private String sqrq;
    private String bbmc;
    private String bgdlb;
    /**
     * hasSave is the only int field and is written last, so it must also be read last.
     */
    private int hasSave;
    
    public String getBbmc() {
        return bbmc;
    }

    public String getBgdh() {
        return bgdh;
    }

    public String getBgdlb() {
        return bgdlb;
    }

    public String getBgrq() {
        return bgrq;
    }


    public String getBrxm() {
        return brxm;
    }

    public int getHasSave() {
        return hasSave;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getSqrq() {
        return sqrq;
    }

    public String getYljgdm() {
        return yljgdm;
    }


    public void setBbmc(String bbmc) {
        this.bbmc = bbmc;
    }

    public void setBgdh(String bgdh) {
        this.bgdh = bgdh;
    }

    public void setBgdlb(String bgdlb) {
        this.bgdlb = bgdlb;
    }

    public void setBgrq(String bgrq) {
        this.bgrq = bgrq;
    }


    public void setBrxm(String brxm) {
        this.brxm = brxm;
    }

    public void setHasSave(int hasSave) {
        this.hasSave = hasSave;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setSqrq(String sqrq) {
        this.sqrq = sqrq;
    }

    public void setYljgdm(String yljgdm) {
        this.yljgdm = yljgdm;
    }
    
    public TestReportData() {}


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(isDelete);
        parcel.writeString(yljgdm);
        parcel.writeString(bgdh);
        parcel.writeString(bgrq);
        parcel.writeString(brxm);
        parcel.writeString(sqrq);
        parcel.writeString(bbmc);
        parcel.writeString(bgdlb);
        parcel.writeInt(hasSave);
    }

    /**
     * Reads positionally: adding a field means adding matching write and read calls at the same
     * position in both methods.
     */
    protected TestReportData(Parcel parcel)
    {
        isDelete = parcel.readString();
        yljgdm = parcel.readString();
        bgdh = parcel.readString();
        bgrq = parcel.readString();
        brxm = parcel.readString();
        sqrq = parcel.readString();
        bbmc = parcel.readString();
        bgdlb = parcel.readString();
        hasSave = parcel.readInt();
    }

}
