/*
 * Carries two int limits, conclusionMaxLenth and diagnosisMaxLenth, plus a list of
 * ConsultTypeInfo. It moves them through an Android Parcel as two ints followed by the list, and
 * reads them back in that same order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class YunPacsinfo implements Parcelable {
    public static final Creator<YunPacsinfo> CREATOR = new YunPacsinfoCreator();

    private int conclusionMaxLenth;
    private int diagnosisMaxLenth;
    private ArrayList<ConsultTypeInfo> consulaTypeInfoList;

    public YunPacsinfo() {
    }

    public int getConclusionMaxLenth() {
        return conclusionMaxLenth;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object and in
     * any later parcel.
     */
    public ArrayList<ConsultTypeInfo> getConsulaTypeInfoList() {
        return consulaTypeInfoList;
    }

    public int getDiagnosisMaxLenth() {
        return diagnosisMaxLenth;
    }

    public void setConclusionMaxLenth(int conclusionMaxLenth) {
        this.conclusionMaxLenth = conclusionMaxLenth;
    }

    public void setConsulaTypeInfoList(
            ArrayList<ConsultTypeInfo> consulaTypeInfoList) {
        this.consulaTypeInfoList = consulaTypeInfoList;
    }

    public void setDiagnosisMaxLenth(int diagnosisMaxLenth) {
        this.diagnosisMaxLenth = diagnosisMaxLenth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.conclusionMaxLenth);
        dest.writeInt(this.diagnosisMaxLenth);
        // writeList writes each element with writeValue, so every element must be a type Parcel
        // can write. The list is the third value, after both ints.
        dest.writeList(this.consulaTypeInfoList);
    }

    protected YunPacsinfo(Parcel in) {
        this.conclusionMaxLenth = in.readInt();
        this.diagnosisMaxLenth = in.readInt();
        // readList fills the given list, so it must exist first
        this.consulaTypeInfoList = new ArrayList<ConsultTypeInfo>();
        // The ConsultTypeInfo class loader lets Parcel resolve element classes, and the field is
        // non-null after this constructor.
        in.readList(this.consulaTypeInfoList, ConsultTypeInfo.class.getClassLoader());
    }
}
