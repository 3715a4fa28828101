/*
 * Describes one medicine line with count, days, dosage, frequency, id, name, unit, usage, maker,
 * specs, price, memo and a hospital order id, and moves it through Android Parcels. The fields are
 * public and also have matching getters and setters, so both routes read and write the same state.
 * writeToParcel and the protected Parcel constructor share one field order, and CREATOR routes
 * parcels to MedicinesInfoCreator.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class MedicinesInfo implements Parcelable
{
	/**
	 * Count, days, dosage and frequency are held as strings, so any arithmetic on them needs
	 * parsing first.
	 */
	public String medicineCount; // 数量
	public String medicineDay;   // 天数
	public String medicineDosage;   // 每次几粒
	public String medicineFrequency; // 每天几次
	public String medicineId; // ndmid
	public String medicineName; //药品名称
	public String medicineUnit; //单位
	public String medicineUsage; // 服用方法
	public String factory;	// 生产厂家
	public String medicineSpecs;	// 药品规格
	/**
	 * Because the price is an int in fen, a price of 12.50 is held as 1250.
	 */
	public int price; // 药品价格[单位:分]
	public String memo;	// 备注
	public String orderId;	// 医院订单号

	/**
	 * Leaves every string null and price 0 until setters or direct field writes fill them.
	 */
	public MedicinesInfo()
	{

	}

	public String getFactory()
	{
		return factory;
	}

	public String getMedicineCount()
	{
		return medicineCount;
	}

	public String getMedicineDay()
	{
		return medicineDay;
	}

	public String getMedicineDosage()
	{
		return medicineDosage;
	}

	public String getMedicineFrequency()
	{
		return medicineFrequency;
	}

	public String getMedicineId()
	{
		return medicineId;
	}

	public String getMedicineName()
	{
		return medicineName;
	}

	public String getMedicineSpecs()
	{
		return medicineSpecs;
	}

	public String getMedicineUnit()
	{
		return medicineUnit;
	}

	public String getMedicineUsage()
	{
		return medicineUsage;
	}

	public String getMemo()
	{
		return memo;
	}

	public String getOrderId()
	{
		return orderId;
	}

	public int getPrice()
	{
		return price;
	}

	public void setFactory(String factory)
	{
		this.factory = factory;
	}

	public void setMedicineCount(String medicineCount)
	{
		this.medicineCount = medicineCount;
	}

	public void setMedicineDay(String medicineDay)
	{
		this.medicineDay = medicineDay;
	}

	public void setMedicineDosage(String medicineDosage)
	{
		this.medicineDosage = medicineDosage;
	}

	public void setMedicineFrequency(String medicineFrequency)
	{
		this.medicineFrequency = medicineFrequency;
	}

	public void setMedicineId(String medicineId)
	{
		this.medicineId = medicineId;
	}

	public void setMedicineName(String medicineName)
	{
		this.medicineName = medicineName;
	}

	public void setMedicineSpecs(String medicineSpecs)
	{
		this.medicineSpecs = medicineSpecs;
	}

	public void setMedicineUnit(String medicineUnit)
	{
		this.medicineUnit = medicineUnit;
	}

	public void setMedicineUsage(String medicineUsage)
	{
		this.medicineUsage = medicineUsage;
	}

	public void setMemo(String memo)
	{
		this.memo = memo;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public void setPrice(int price)
	{
		this.price = price;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The wire order differs from declaration order: memo comes before medicineSpecs, and price
	 * sits between medicineSpecs and factory. The constructor below must keep this order exactly.
	 * For example, swapping the memo and medicineSpecs reads would put the memo text into
	 * medicineSpecs and the specs into memo without any error, because both are strings.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.medicineCount);
		dest.writeString(this.medicineDay);
		dest.writeString(this.medicineDosage);
		dest.writeString(this.medicineFrequency);
		dest.writeString(this.medicineId);
		dest.writeString(this.medicineName);
		dest.writeString(this.medicineUnit);
		dest.writeString(this.medicineUsage);
		dest.writeString(this.memo);
		dest.writeString(this.medicineSpecs);
		// price is the only non-string value, so this writeInt pairs with the readInt at the same
		// slot in the constructor.
		dest.writeInt(this.price);
		dest.writeString(this.factory);
		dest.writeString(this.orderId);
	}

	/**
	 * Protected, so code outside the package reaches it only through subclasses or through
	 * CREATOR.
	 */
	protected MedicinesInfo(Parcel in)
	{
		this.medicineCount = in.readString();
		this.medicineDay = in.readString();
		this.medicineDosage = in.readString();
		this.medicineFrequency = in.readString();
		this.medicineId = in.readString();
		this.medicineName = in.readString();
		this.medicineUnit = in.readString();
		this.medicineUsage = in.readString();
		this.memo = in.readString();
		this.medicineSpecs = in.readString();
		this.price = in.readInt();
		this.factory = in.readString();
		this.orderId = in.readString();
	}

	public static final Parcelable.Creator<MedicinesInfo> CREATOR
			= new MedicinesInfoCreator();
}
