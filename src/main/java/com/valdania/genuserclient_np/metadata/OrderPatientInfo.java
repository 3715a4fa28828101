/*
 * Holds a patient's id, name, department name and resNo as four strings that can travel as a
 * Parcel. writeToParcel and the public Parcel constructor both use the order id, name, deptName,
 * resNo, and changing one without the other would mix up the values.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPatientInfo implements Parcelable {
	private String id;
	private String name;
	private String deptName;
	private String resNo;
	
	public OrderPatientInfo() {

	}
    public String getDeptName() {
		return deptName;
	}

	public String getId() {
		return id;
	}

	
	public String getName() {
		return name;
	}

	public String getResNo() {
		return resNo;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
	public void setResNo(String resNo) {
		this.resNo = resNo;
	}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeString(id);
        dest.writeString(name);
        dest.writeString(deptName);
        dest.writeString(resNo);
    }
    
    public static final Parcelable.Creator<OrderPatientInfo> CREATOR = new OrderPatientInfoCreator();

    /**
     * Public, so code outside this package can also rebuild an instance from a Parcel positioned
     * at these four strings.
     */
    public OrderPatientInfo(Parcel in)
    {
    	id = in.readString();
    	name = in.readString();
        deptName = in.readString();
        resNo = in.readString();
    }

}
