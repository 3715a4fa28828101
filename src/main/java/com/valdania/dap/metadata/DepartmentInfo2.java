package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A department with its description (the department detail reply). Its parcel is the base's
 * fields followed by the description.
 */
public class DepartmentInfo2 extends DepartmentInfo {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public DepartmentInfo2() {
        super();
    }

    DepartmentInfo2(Parcel in) {
        super(in);
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(description);
    }

    /**
     * Hides the base CREATOR, so unparceling as DepartmentInfo2 keeps the description.
     */
    public static final Parcelable.Creator<DepartmentInfo2> CREATOR = new DepartmentInfo2Creator();
}
