/*
 * Holds one pregnancy-stage record, with length, weight, description text, a month number and a
 * creation time, and passes it through Android parcels. The protected Parcel constructor and
 * writeToParcel must agree on order. Both put the int month last, after createTime, even though it
 * is declared before createTime.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class PregnancyDevelopments implements Parcelable {
    private String pregnancyMonth;
    private String length; //身长
    private String weight; //体重
    private String info;  //描述信息
    /**
     * The only numeric field; it sits beside the String pregnancyMonth, and the class never
     * derives one from the other.
     */
    private int month;
    private String createTime; //创建时间

    public PregnancyDevelopments() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInfo() {
        return info;
    }

    public String getLength() {
        return length;
    }

    public int getMonth() {
        return month;
    }

    public String getPregnancyMonth() {
        return pregnancyMonth;
    }

    public String getWeight() {
        return weight;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPregnancyMonth(String pregnancyMonth) {
        this.pregnancyMonth = pregnancyMonth;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    //为了实现自定义数据传输
    protected PregnancyDevelopments(Parcel in) {
        // Reads five strings and then one int. Moving the month read back to its declared position
        // without changing writeToParcel would misread the stream.
        pregnancyMonth = in.readString();
        length = in.readString();
        weight = in.readString();
        info = in.readString();
        createTime = in.readString();
        month = in.readInt();
    }

    public static final Creator<PregnancyDevelopments> CREATOR = new Creator<PregnancyDevelopments>() {
        @Override
        public PregnancyDevelopments createFromParcel(Parcel in) {
            return new PregnancyDevelopments(in);
        }

        @Override
        public PregnancyDevelopments[] newArray(int size) {
            return new PregnancyDevelopments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pregnancyMonth);
        dest.writeString(length);
        dest.writeString(weight);
        dest.writeString(info);
        dest.writeString(createTime);
        dest.writeInt(month);
    }
}
