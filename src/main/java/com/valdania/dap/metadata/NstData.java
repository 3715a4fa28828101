/*
 * Carries eighteen values, seventeen strings and the int advise, between Android components
 * through a Parcel. Every field has a plain getter and setter with no checks, so any string may be
 * null or hold any text, and advise may be any int. The Parcel layout is the eight unprefixed
 * strings, then the eight s-prefixed strings, then advise as an int, then totalScore.
 * writeToParcel and the Parcel constructor must keep this order in step.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class NstData implements Parcelable {

    /**
     * The eight fields from bfhr to fmd are written first, in declaration order, ahead of the
     * s-prefixed group.
     */
    private String bfhr;
    private String var;
    private String cyc;
    private String acct;
    private String dec;
    private String fmcnt;
    private String fmv;
    private String fmd;
    private String sbfhr;
    private String svar;
    private String scyc;
    private String sacc;
    private String sdec;
    private String sfmcnt;
    private String sfmv;
    private String sfmd;
    /**
     * advise is the only int field, and it sits between sfmd and totalScore in the Parcel, so
     * moving it changes the layout.
     */
    private int advise;
    /**
     * totalScore is held as text rather than a number, and it is the last value in the Parcel.
     */
    private String totalScore;

    /**
     * Leaves every string null and advise at 0 until the setters are called.
     */
    public NstData() {

    }

    public String getAcct() {
	return acct;
    }

    public int getAdvise() {
	return advise;
    }

    public String getBfhr() {
	return bfhr;
    }

    public String getCyc() {
	return cyc;
    }   

    public String getDec() {
	return dec;
    }

    public String getFmcnt() {
	return fmcnt;
    }

    public String getFmd() {
	return fmd;
    }

    public String getFmv() {
	return fmv;
    }

    public String getSacc() {
	return sacc;
    }

    public String getSbfhr() {
	return sbfhr;
    }

    public String getScyc() {
	return scyc;
    }

    public String getSdec() {
	return sdec;
    }

    public String getSfmcnt() {
	return sfmcnt;
    }

    public String getSfmd() {
	return sfmd;
    }

    public String getSfmv() {
	return sfmv;
    }

    public String getSvar() {
	return svar;
    }

    public String getTotalScore() {
	return totalScore;
    }

    public String getVar() {
	return var;
    }

    public void setAcct(String acct) {
	this.acct = acct;
    }

    public void setAdvise(int advise) {
	this.advise = advise;
    }

    public void setBfhr(String bfhr) {
	this.bfhr = bfhr;
    }

    public void setCyc(String cyc) {
	this.cyc = cyc;
    }

    public void setDec(String dec) {
	this.dec = dec;
    }

    public void setFmcnt(String fmcnt) {
	this.fmcnt = fmcnt;
    }

    public void setFmd(String fmd) {
	this.fmd = fmd;
    }

    public void setFmv(String fmv) {
	this.fmv = fmv;
    }

    public void setSacc(String sacc) {
	this.sacc = sacc;
    }

    public void setSbfhr(String sbfhr) {
	this.sbfhr = sbfhr;
    }

    public void setScyc(String scyc) {
	this.scyc = scyc;
    }

    public void setSdec(String sdec) {
	this.sdec = sdec;
    }

    public void setSfmcnt(String sfmcnt) {
	this.sfmcnt = sfmcnt;
    }

    public void setSfmd(String sfmd) {
	this.sfmd = sfmd;
    }

    public void setSfmv(String sfmv) {
	this.sfmv = sfmv;
    }

    public void setSvar(String svar) {
	this.svar = svar;
    }

    public void setTotalScore(String totalScore) {
	this.totalScore = totalScore;
    }

    public void setVar(String var) {
	this.var = var;
    }

    @Override
    public int describeContents() {
	return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	// Writes in declaration order; writeString accepts null, so unset fields travel as null and
	// come back as null.
	dest.writeString(this.bfhr);
        dest.writeString(this.var);
        dest.writeString(this.cyc);
        dest.writeString(this.acct);
        dest.writeString(this.dec);
        dest.writeString(this.fmcnt);
        dest.writeString(this.fmv);
        dest.writeString(this.fmd);
        dest.writeString(this.sbfhr);
        dest.writeString(this.svar);
        dest.writeString(this.scyc);
        dest.writeString(this.sacc);
        dest.writeString(this.sdec);
        dest.writeString(this.sfmcnt);
        dest.writeString(this.sfmv);
        dest.writeString(this.sfmd);
        // advise goes out as a 4-byte int, so the reader must call readInt at exactly this spot,
        // not readString.
        dest.writeInt(this.advise);
        dest.writeString(this.totalScore);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; reading a string where the int
     * was written would misalign every field after it.
     */
    protected NstData(Parcel in) {
        this.bfhr = in.readString();
        this.var = in.readString();
        this.cyc = in.readString();
        this.acct = in.readString();
        this.dec = in.readString();
        this.fmcnt = in.readString();
        this.fmv = in.readString();
        this.fmd = in.readString();
        this.sbfhr = in.readString();
        this.svar = in.readString();
        this.scyc = in.readString();
        this.sacc = in.readString();
        this.sdec = in.readString();
        this.sfmcnt = in.readString();
        this.sfmv = in.readString();
        this.sfmd = in.readString();
        this.advise = in.readInt();
        this.totalScore = in.readString();
    }

    /**
     * Android finds this field by name to rebuild NstData from a Parcel; it is an instance of
     * NstDataCreator.
     */
    public static final Parcelable.Creator<NstData> CREATOR = new NstDataCreator();
}
