/*
 * Extends HospitalInfo with phone, address, website, photo and description strings, and extends
 * the parent's Parcel layout rather than replacing it. Writing calls the parent first, so the two
 * inherited strings lead and the five added ones follow. The Parcel constructor reads in the same
 * order by starting with super(in). The class declares its own CREATOR field, which hides the
 * parent's field of the same name.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalInfo2 extends HospitalInfo {

    private String hospitalTel;

    private String hospitalAddr;

    private String hospitalUrl;

    private String hospitalPhoto;

    private String hospitalDesc;

    public String getHospitalAddr() {
        return hospitalAddr;
    }

    public String getHospitalDesc() {
        return hospitalDesc;
    }

    public String getHospitalPhoto() {
        return hospitalPhoto;
    }

    public String getHospitalTel() {
        return hospitalTel;
    }


    public String getHospitalUrl() {
        return hospitalUrl;
    }

    /**
     * Builds the photo address by appending hospitalPhoto to a fixed prefix, with no checks; a
     * null photo yields a string ending in the text null.
     */
    public String getPhotoUrl() {
        return "https://photo.vendor.example/pImage/" + this.hospitalPhoto;
    }



    public void setHospitalAddr(String hospitalAddr) {
        this.hospitalAddr = hospitalAddr;
    }


    public void setHospitalDesc(String hospitalDesc) {
        this.hospitalDesc = hospitalDesc;
    }

    public void setHospitalPhoto(String hospitalPhoto) {
        this.hospitalPhoto = hospitalPhoto;
    }

    public void setHospitalTel(String hospitalTel) {
        this.hospitalTel = hospitalTel;
    }

    public void setHospitalUrl(String hospitalUrl) {
        this.hospitalUrl = hospitalUrl;
    }


    public HospitalInfo2() {
        super();
    }

    HospitalInfo2(Parcel in) {
        // The parent must consume its two strings first, because writeToParcel emits them before
        // the five added fields.
        super(in);
        hospitalTel = in.readString();
        hospitalAddr = in.readString();
        hospitalUrl = in.readString();
        hospitalPhoto = in.readString();
        hospitalDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest,int flags) {
        // Must stay first, so the inherited strings sit ahead of the added ones exactly where the
        // Parcel constructor expects them.
        super.writeToParcel(dest, flags);
        dest.writeString(hospitalTel);
        dest.writeString(hospitalAddr);
        dest.writeString(hospitalUrl);
        dest.writeString(hospitalPhoto);
        dest.writeString(hospitalDesc);
    }

    public static final Parcelable.Creator<HospitalInfo2> CREATOR = new HospitalInfo2Creator();

    @Override
    public int describeContents() {
        return 0;
    }
}
