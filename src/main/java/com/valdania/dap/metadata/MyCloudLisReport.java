/*
 * Holds one report record: an int id, hosId, bgdh, save time, a deleted marker kept as text,
 * patient name, bgType, patientId, hosPatientId and bgDateStr. It copies these through Android
 * Parcels. The protected Parcel constructor is also the first step for MyCloudLisReportData, whose
 * fields follow these ten in the same parcel. CREATOR sends parcels to MyCloudLisReportCreator.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCloudLisReport implements Parcelable
{
	/**
	 * id is a primitive int, so a new instance starts at 0 rather than null.
	 */
	private int id;
	private String hosId;
	private String bgdh;				// 病例号
	private String saveTime;		// 报告保存时间
	/**
	 * The deleted marker is a String rather than a boolean, so any deleted check works on its
	 * text. Parcelling passes it through unchanged.
	 */
	private String isDelete;	// 是否已删除
	private String patientName;
	private String bgType;	// extra
	private String patientId;
	private String hosPatientId;
	private String bgDateStr;	// 时间扩展字段，例：尿常规12345678

	public String getBgDateStr()
	{
		return bgDateStr;
	}

	public void setBgDateStr(String bgDateStr)
	{
		this.bgDateStr = bgDateStr;
	}

	public String getBgType()
	{
		return bgType;
	}

	public void setBgType(String bgType)
	{
		this.bgType = bgType;
	}

	public String getBgdh()
	{
		return bgdh;
	}

	public void setBgdh(String bgdh)
	{
		this.bgdh = bgdh;
	}

	public String getHosId()
	{
		return hosId;
	}

	public void setHosId(String hosId)
	{
		this.hosId = hosId;
	}

	public String getHosPatientId()
	{
		return hosPatientId;
	}

	public void setHosPatientId(String hosPatientId)
	{
		this.hosPatientId = hosPatientId;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getIsDelete()
	{
		return isDelete;
	}

	public void setIsDelete(String isDelete)
	{
		this.isDelete = isDelete;
	}

	public String getPatientId()
	{
		return patientId;
	}

	public void setPatientId(String patientId)
	{
		this.patientId = patientId;
	}

	public String getPatientName()
	{
		return patientName;
	}

	public void setPatientName(String patientName)
	{
		this.patientName = patientName;
	}

	public String getSaveTime()
	{
		return saveTime;
	}

	public void setSaveTime(String saveTime)
	{
		this.saveTime = saveTime;
	}

	public MyCloudLisReport()
	{
		
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The ten values go out id first, then nine strings in declaration order. MyCloudLisReportData
	 * appends its own fields after these, so adding or reordering anything here also shifts the
	 * subclass's reads.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(this.id);
		dest.writeString(this.hosId);
		dest.writeString(this.bgdh);
		dest.writeString(this.saveTime);
		dest.writeString(this.isDelete);
		dest.writeString(this.patientName);
		dest.writeString(this.bgType);
		dest.writeString(this.patientId);
		dest.writeString(this.hosPatientId);
		dest.writeString(this.bgDateStr);
	}

	/**
	 * Protected so MyCloudLisReportData can call it through super(in). It consumes exactly the ten
	 * values writeToParcel wrote, which leaves the parcel at the subclass's first field.
	 */
	protected MyCloudLisReport(Parcel in)
	{
		this.id = in.readInt();
		this.hosId = in.readString();
		this.bgdh = in.readString();
		this.saveTime = in.readString();
		this.isDelete = in.readString();
		this.patientName = in.readString();
		this.bgType = in.readString();
		this.patientId = in.readString();
		this.hosPatientId = in.readString();
		this.bgDateStr = in.readString();
	}

	/**
	 * MyCloudLisReportData declares its own CREATOR that hides this one, so each class rebuilds
	 * its own type.
	 */
	public static final Parcelable.Creator<MyCloudLisReport> CREATOR = new MyCloudLisReportCreator();
}
