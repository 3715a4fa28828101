/*
 * Carries five strings (jzlsh, binglijlid, binglijlmc, binglijlsj, context) and a checked flag,
 * and copies them across Android Parcels. writeToParcel and the Parcel constructor walk the six
 * fields in one shared order, and CREATOR hands parcels to MRDocCreator.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class MRDoc implements Parcelable
{
	private String jzlsh;
	private String binglijlid;
	private String binglijlmc;
	private String binglijlsj;
	private boolean checked;
	private String context;

	public String getBinglijlid()
	{
		return binglijlid;
	}

	public String getBinglijlmc()
	{
		return binglijlmc;
	}

	public String getBinglijlsj()
	{
		return binglijlsj;
	}

	public String getContext()
	{
		return context;
	}

	public String getJzlsh()
	{
		return jzlsh;
	}

	public boolean isChecked()
	{
		return checked;
	}

	public void setBinglijlid(String binGlijlID)
	{
		this.binglijlid = binGlijlID;
	}

	public void setBinglijlmc(String binGlijlMC)
	{
		this.binglijlmc = binGlijlMC;
	}

	public void setBinglijlsj(String binGlijlSJ)
	{
		this.binglijlsj = binGlijlSJ;
	}

	public void setChecked(boolean isChecked)
	{
		this.checked = isChecked;
	}

	public void setContext(String context)
	{
		this.context = context;
	}

	public void setJzlsh(String jzlsh)
	{
		this.jzlsh = jzlsh;
	}
	/**
	 * Leaves every string null and checked false, for callers that fill the object through
	 * setters.
	 */
	public MRDoc()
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
		dest.writeString(this.jzlsh);
		dest.writeString(this.binglijlid);
		dest.writeString(this.binglijlmc);
		dest.writeString(this.binglijlsj);
		// checked is written between binglijlsj and context as int 1 or 0. The constructor reads
		// it at the same position and treats only 1 as true.
		dest.writeInt(this.checked ? 1 : 0);
		dest.writeString(this.context);
	}

	/**
	 * Each read must mirror writeToParcel's order because Parcel values carry no field names.
	 * Swapping two string reads would silently swap their fields.
	 */
	public MRDoc(Parcel in)
	{
		this.jzlsh = in.readString();
		this.binglijlid = in.readString();
		this.binglijlmc = in.readString();
		this.binglijlsj = in.readString();
		this.checked = in.readInt() == 1;
		this.context = in.readString();
	}

	public static final Parcelable.Creator<MRDoc> CREATOR
			= new MRDocCreator();
}
