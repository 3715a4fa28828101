package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable entry for a doctor in a friend list. The two flags carry UI selection state through
 * the parcel along with the profile fields.
 */
public class DoctorFriend implements Parcelable
{
    /**
     * A candidate value for friendRelation. Nothing in this class checks the field against it.
     */
    public static final int RELATION_IS = 1;
	private String doctorId;
	private String doctorName;
	private String deptId;
	private String deptName;
	private String hospitalId;
	private String hospitalName;
	private String professionalTitle;
	private String photoUrl;
	private int friendRelation;
	private boolean isSelect;
	private boolean checked;

	/**
	 * @return the deptId
	 */
	public String getDeptId()
	{
		return deptId;
	}

	/**
	 * @return the deptName
	 */
	public String getDeptName()
	{
		return deptName;
	}

	/**
	 * @return the doctorId
	 */
	public String getDoctorId()
	{
		return doctorId;
	}

	/**
	 * @return the doctorName
	 */
	public String getDoctorName()
	{
		return doctorName;
	}

	/**
	 * @return the friendRelation
	 */
	public final int getFriendRelation()
	{
		return friendRelation;
	}

	/**
	 * @return the hospitalId
	 */
	public String getHospitalId()
	{
		return hospitalId;
	}

	/**
	 * @return the hospitalName
	 */
	public String getHospitalName()
	{
		return hospitalName;
	}

	/**
	 * @return the photoUrl
	 */
	public String getPhotoUrl()
	{
		return photoUrl;
	}

	/**
	 * @return the professionalTitle
	 */
	public String getProfessionalTitle()
	{
		return professionalTitle;
	}

	/**
	 * @return the checked
	 */
	public final boolean isChecked()
	{
		return checked;
	}

	public boolean isSelect()
	{
		return isSelect;
	}

	/**
	 * @param checked
	 *            the checked to set
	 */
	public final void setChecked(final boolean checked)
	{
		this.checked = checked;
	}

	/**
	 * @param deptId
	 *            the deptId to set
	 */
	public void setDeptId(final String deptId)
	{
		this.deptId = deptId;
	}

	/**
	 * @param deptName
	 *            the deptName to set
	 */
	public void setDeptName(final String deptName)
	{
		this.deptName = deptName;
	}

	/**
	 * @param doctorId
	 *            the doctorId to set
	 */
	public void setDoctorId(final String doctorId)
	{
		this.doctorId = doctorId;
	}

	/**
	 * @param doctorName
	 *            the doctorName to set
	 */
	public void setDoctorName(final String doctorName)
	{
		this.doctorName = doctorName;
	}

	/**
	 * @param friendRelation
	 *            the friendRelation to set
	 */
	public final void setFriendRelation(final int friendRelation)
	{
		this.friendRelation = friendRelation;
	}

	/**
	 * @param hospitalId
	 *            the hospitalId to set
	 */
	public void setHospitalId(final String hospitalId)
	{
		this.hospitalId = hospitalId;
	}

	/**
	 * @param hospitalName
	 *            the hospitalName to set
	 */
	public void setHospitalName(final String hospitalName)
	{
		this.hospitalName = hospitalName;
	}

	public void setIsSelect(boolean select)
	{
		this.isSelect = select;
	}

	/**
	 * @param photoUrl
	 *            the photoUrl to set
	 */
	public void setPhotoUrl(final String photoUrl)
	{
		this.photoUrl = photoUrl;
	}

	/**
	 * @param professionalTitle
	 *            the professionalTitle to set
	 */
	public void setProfessionalTitle(final String professionalTitle)
	{
		this.professionalTitle = professionalTitle;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * This write order is the parcel format. The Parcel constructor must read the same fields in
	 * the same order and with the same types, or every later field is misread.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.doctorId);
		dest.writeString(this.doctorName);
		dest.writeString(this.deptId);
		dest.writeString(this.deptName);
		dest.writeString(this.hospitalId);
		dest.writeString(this.hospitalName);
		dest.writeString(this.professionalTitle);
		dest.writeString(this.photoUrl);
		dest.writeInt(this.friendRelation);
		// Booleans travel as ints, 1 for true and 0 for false. On reading, any value other than 1
		// becomes false.
		dest.writeInt(this.checked ? 1 : 0);
		dest.writeInt(this.isSelect ? 1 : 0);
	}

	public DoctorFriend()
	{
	}

	/**
	 * Package-private so the creator in this package can call it. It mirrors writeToParcel step
	 * for step.
	 */
	DoctorFriend(Parcel in)
	{
		this.doctorId = in.readString();
		this.doctorName = in.readString();
		this.deptId = in.readString();
		this.deptName = in.readString();
		this.hospitalId = in.readString();
		this.hospitalName = in.readString();
		this.professionalTitle = in.readString();
		this.photoUrl = in.readString();
		this.friendRelation = in.readInt();
		this.checked = in.readInt() == 1;
		this.isSelect=in.readInt()==1;
	}

	/**
	 * Android looks this field up by the name CREATOR when unparcelling, so it must stay public
	 * static and keep that name.
	 */
	public static final Creator<DoctorFriend> CREATOR = new DoctorFriendCreator();
}
