/*
 * Holds an int no and six strings (name, result, range, unit, flag, listType) with getters and
 * setters, and serializes them through an Android Parcel. writeToParcel writes no first and then
 * the strings in declaration order; the package-private Parcel constructor reads them back in
 * exactly that order, and CREATOR hands rebuilding to TestIndicatorCreator.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class TestIndicator implements Parcelable {

    
    /**
     * Returns 0 because the parcel carries only an int and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        
        return 0;
    }

    
    public static final Parcelable.Creator<TestIndicator> CREATOR = new TestIndicatorCreator();
    public String getFlag() {
        return flag;
    }

    public String getListType() {
        return listType;
    }

    public String getName() {
        return name;
    }

    public int getNo() {
        return no;
    }

    public String getRange() {
        return range;
    }

    public String getResult() {
        return result;
    }

    public String getUnit() {
        return unit;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * All fields default to 0 or null, and null strings come back as null after the parcel round
     * trip.
     */
    private int no;
    private String name;
    private String result;
    private String range;
    private String unit;
    private String flag;
    private String listType;

    
    public TestIndicator() {}


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // no goes first as an int; moving it here without moving its read would misalign every
        // string read after it.
        parcel.writeInt(no);
        parcel.writeString(name);
        parcel.writeString(result);
        parcel.writeString(range);
        parcel.writeString(unit);
        parcel.writeString(flag);
        parcel.writeString(listType);
    }

    TestIndicator(Parcel parcel){
        no = parcel.readInt();
        name = parcel.readString();
        result = parcel.readString();
        range = parcel.readString();
        unit = parcel.readString();
        flag = parcel.readString();
        listType = parcel.readString();
    }
}
