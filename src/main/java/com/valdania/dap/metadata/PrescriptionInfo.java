/*
 * Holds a prescription with its id, order id, integer status and a list of MedicinesInfo entries,
 * and passes it all through Android parcels. The medicine list is written as a typed list and
 * rebuilt with MedicinesInfo.CREATOR, so each entry is parcelled by MedicinesInfo itself.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PrescriptionInfo implements Parcelable {
    private String prescriptionId;
    private String orderId;
    private int prescriptionStatus;
    /**
     * May be null. A null list comes back from a parcel as null, while an empty list comes back
     * empty.
     */
    private ArrayList<MedicinesInfo> medicinesInfoList;

    public PrescriptionInfo() {
    }

    public ArrayList<MedicinesInfo> getMedicinesInfoList() {
        return medicinesInfoList;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public int getPrescriptionStatus() {
        return prescriptionStatus;
    }

    public void setMedicinesInfoList(ArrayList<MedicinesInfo> medicinesInfoList) {
        this.medicinesInfoList = medicinesInfoList;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionStatus(int prescriptionStatus) {
        this.prescriptionStatus = prescriptionStatus;
    }

    //为了实现自定义数据传输
    protected PrescriptionInfo(Parcel in) {
        prescriptionId = in.readString();
        orderId = in.readString();
        prescriptionStatus = in.readInt();
        // Must come last because writeToParcel writes the list after the three scalar values. The
        // result is a newly created ArrayList, not the instance that was written.
        medicinesInfoList = in.createTypedArrayList(MedicinesInfo.CREATOR);
    }

    public static final Creator<PrescriptionInfo> CREATOR = new Creator<PrescriptionInfo>() {
        @Override
        public PrescriptionInfo createFromParcel(Parcel in) {
            return new PrescriptionInfo(in);
        }

        @Override
        public PrescriptionInfo[] newArray(int size) {
            return new PrescriptionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prescriptionId);
        dest.writeString(orderId);
        dest.writeInt(prescriptionStatus);
        dest.writeTypedList(medicinesInfoList);
    }
}
