/*
 * Groups one date string, boxed income and cost totals and a list of AccountDetail entries, and
 * moves them across Android Parcels. The parcel code keeps a null income or cost null. CREATOR
 * passes parcels to MoneyCreator.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Money implements Parcelable
{

	private String date;
	private Double inCome;
	private Double cost;

	public ArrayList<AccountDetail> getmAccountList()
	{
		return mAccountList;
	}

	public void setmAccountList(ArrayList<AccountDetail> mAccountList1)
	{
		mAccountList = mAccountList1;
	}

	private ArrayList<AccountDetail> mAccountList;

	public Double getCost()
	{
		return cost;
	}

	/**
	 * Takes a primitive, so a cost set here is never null, unlike setInCome, which accepts a null
	 * Double.
	 */
	public void setCost(double cost1)
	{
		this.cost = cost1;
	}

	public Double getInCome()
	{
		return inCome;
	}

	public void setInCome(Double Income)
	{
		this.inCome = Income;
	}

	public String getDate()
	{
		return date;
	}

	public void setDate(String date)
	{
		this.date = date;
	}


	public Money()
	{

	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.date);
		// writeValue keeps a null inCome or cost null instead of unboxing it.
		dest.writeValue(this.inCome);
		dest.writeValue(this.cost);
		// writeList writes each element through Parcel's generic value writing, so list elements
		// must be of a type that Parcel can write as a value.
		dest.writeList(this.mAccountList);
	}

	public Money(Parcel in)
	{
		this.date = in.readString();
		this.inCome = (Double) in.readValue(Double.class.getClassLoader());
		this.cost = (Double) in.readValue(Double.class.getClassLoader());
		// readList adds into an existing list instead of returning one, so a fresh list is made
		// first. AccountDetail's loader lets the element classes be found.
		this.mAccountList = new ArrayList<>();
		in.readList(this.mAccountList, AccountDetail.class.getClassLoader());
	}

	public static final Parcelable.Creator<Money> CREATOR
			= new MoneyCreator();
}
