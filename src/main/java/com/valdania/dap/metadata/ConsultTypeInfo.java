package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会诊类型信息
 */

public class ConsultTypeInfo implements Parcelable {
    /**
     * 会诊类型
     */
    private int consultType;

    /**
     * 会诊类型简称
     */
    private String consultTypeSimpleName;
    /**
     * 会诊类型名称
     */
    private String consulaTypeName;


    /**
     * 会诊类型信息
     */
    private String consulaTypeInfo;

    /**
     * 是否被选中
     */
    private boolean isChected;


    public int getConsultType() {
        return consultType;
    }

    public void setConsultType(int consultType) {
        this.consultType = consultType;
    }

    /**
     * Selection state. Unlike a view-only flag, it travels through the Parcel as an int.
     */
    public boolean isChected() {
        return isChected;
    }

    public void setChected(boolean chected) {
        isChected = chected;
    }

    public String getConsultTypeSimpleName() {
        return consultTypeSimpleName;
    }

    public void setConsultTypeSimpleName(String consultTypeSimpleName) {
        this.consultTypeSimpleName = consultTypeSimpleName;
    }

    public String getConsulaTypeName() {
        return consulaTypeName;
    }

    public void setConsulaTypeName(String consulaTypeName) {
        this.consulaTypeName = consulaTypeName;
    }



    public String getConsulaTypeInfo() {
        return consulaTypeInfo;
    }

    public void setConsulaTypeInfo(String consulaTypeInfo) {
        this.consulaTypeInfo = consulaTypeInfo;
    }

    public ConsultTypeInfo() {
    }

    public static final Parcelable.Creator<ConsultTypeInfo> CREATOR = new ConsultTypeInfoCreator();

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, only ints and strings.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.consultType);
        dest.writeString(this.consultTypeSimpleName);
        dest.writeString(this.consulaTypeName);
        dest.writeString(this.consulaTypeInfo);
        // The boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(this.isChected?1:0);
    }

    protected ConsultTypeInfo(Parcel in) {
        this.consultType = in.readInt();
        this.consultTypeSimpleName = in.readString();
        this.consulaTypeName = in.readString();
        this.consulaTypeInfo = in.readString();
        // Only exactly 1 reads back as true; any other int gives false. The reads follow the write
        // order of int, three strings, int, and changing one side alone misaligns the rest.
        this.isChected = in.readInt()==1;
    }

}
