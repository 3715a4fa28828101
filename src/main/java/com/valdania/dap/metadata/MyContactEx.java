/*
 * Pairs a checked flag with a MyContact and a DoctorInfo and moves all three across a Parcel. The
 * flag travels as one byte, and each nested object is written with writeParcelable. Each one is
 * read back with readParcelable using its own class loader, in the same order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 联系人实体类扩展.
 *
 */
public class MyContactEx implements Parcelable {
	
	/**
	 * False for a new instance, and separate from the isChecked field inside MyContact.
	 */
	private boolean checked;

	private MyContact contact;
	
	private DoctorInfo doct;
	
	public MyContactEx() {
	
	}
	
	public final boolean isChecked() {
		return checked;
	}

	public final void setChecked(boolean checked) {
		this.checked = checked;
	}

	public final MyContact getContact() {
		return contact;
	}

	public final void setContact(MyContact contact) {
		this.contact = contact;
	}

	public final DoctorInfo getDoct() {
		return doct;
	}

	public final void setDoct(DoctorInfo doct) {
		this.doct = doct;
	}

	public static final Creator<MyContactEx> CREATOR = new MyContactExCreator();

    private static class MyContactExCreator
    implements Creator<MyContactEx> {

    	public MyContactEx createFromParcel(Parcel src) {
            return new MyContactEx(src);
        }

        public MyContactEx[] newArray(int size) {
            return new MyContactEx[size];
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Either nested object may be null, in which case writeParcelable records a null marker and
     * readParcelable then returns null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeParcelable(contact, flags);
        dest.writeParcelable(doct, flags);
    }

    protected MyContactEx(Parcel in) {
        checked = in.readByte() != 0;
        contact = in.readParcelable(MyContact.class.getClassLoader());
        doct = in.readParcelable(DoctorInfo.class.getClassLoader());
    }
}
