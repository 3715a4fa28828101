/*
 * Holds a province and a city, each as a code and a name, and carries them between Android
 * components through writeToParcel and the Parcel constructor.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网上医院的省/市
 */
public class NetCity implements Parcelable {
    public NetCity() {

    }

    // 城市代码
    private String cityCode;
    // 城市名称
    private String cityName;
    // 省的代码
    private String provinceCode;
    // 省的名称
    private String provinceName;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    @Override
    public int describeContents() {
	
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The four strings go out in a fixed order, and the Parcel constructor reads them back in
        // that same order, so reordering either side would swap values on the receiving end.
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeString(provinceCode);
        dest.writeString(provinceName);

    }

    /**
     * Android finds this public static field by name when it rebuilds NetCity from a Parcel.
     */
    public static final Parcelable.Creator<NetCity> CREATOR = new NetCityCreator();

    public NetCity(Parcel in) {
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.provinceCode = in.readString();
        this.provinceName = in.readString();
    }

}
