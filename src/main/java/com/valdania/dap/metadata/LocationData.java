/*
 * Holds a province code, a profile city name, a city code, a located city name and a has-hospital
 * flag, and moves them through Android Parcels. writeToParcel and readFromParcel use one shared
 * five-field order, and CREATOR points at LocationDataCreator for rebuilding instances.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.my.androidlib.utility.StrUtil;

public class LocationData implements Parcelable
{
	private String provinceCode;	// 省ID
	private String cityName;		// 市名称[位于用户资料]
	private String cityCode;		// 城市ID
	private String locCityName;	// 市名称[通过定位](官方的城市名称)
	private boolean hasHospital;// 是否有医院
	
	public final String getCityCode()
	{
		return cityCode;
	}
	
	public final String getCityName()
	{
		return cityName;
	}
	
	public final String getLocCityName()
	{
		return locCityName;
	}
	
	public final String getProvinceCode()
	{
		return provinceCode;
	}
	
	/**
	 * Validity rests only on the province code, so an instance with city fields set but a province
	 * code that StrUtil.isNull flags is invalid.
	 */
	public boolean isValid()
	{
		return !StrUtil.isNull(provinceCode);
	}
	
	public final void setCityCode(String cityCode)
	{
		this.cityCode = cityCode;
	}
	
	public final void setCityName(String cityName)
	{
		this.cityName = cityName;
	}
	
	public void setHasHospital(boolean hasHospital)
	{
		this.hasHospital = hasHospital;
	}
	
	public final void setLocCityName(String locCityName)
	{
		this.locCityName = locCityName;
	}
	
	public final void setProvinceCode(String provinceCode)
	{
		this.provinceCode = provinceCode;
	}
	
	public boolean hasHospital()
	{
		return hasHospital;
	}
	
	public int describeContents()
	{
		return 0;
	}
	
	public void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeString(this.provinceCode);
		parcel.writeString(this.cityName);
		parcel.writeString(this.cityCode);
		parcel.writeString(this.locCityName);
		// The flag goes out as int 1 or 0, and readFromParcel turns only 1 back into true.
		parcel.writeInt((hasHospital ? 1 : 0));
		
	}
	
	/**
	 * Fills this existing instance in place and returns it so the call can be chained. Reads must
	 * keep writeToParcel's exact order, or values land in the wrong fields.
	 */
	final LocationData readFromParcel(Parcel parcel)
	{
		this.provinceCode = parcel.readString();
		this.cityName = parcel.readString();
		this.cityCode = parcel.readString();
		this.locCityName = parcel.readString();
		this.hasHospital = parcel.readInt() == 1;
		
		return this;
	}
	
	public static final Parcelable.Creator<LocationData> CREATOR = new LocationDataCreator();
	
}
