/*
 * Holds one equipment record and carries it across a Parcel: equipment number and name, hospital
 * id, monitoring doctor id and name, a gravida id, a status flag and a checked flag. writeToParcel
 * writes six strings and two int-encoded flags in a fixed interleaved order, and the Parcel
 * constructor reads them back in exactly that order. Any field added or moved on one side must be
 * mirrored on the other, or every later read shifts.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalDeviceInfo implements Parcelable {

    private String equipmentNumber;

    private String equipmentName;

    private String MonitorDoctorName;

    private String hospitalId;

    private Boolean equipmentStatus;

    private String MonitorDoctorId;

    private String gravidaId;

    /**
     * Starts as false, so a fresh instance always has a non-null checked value; equipmentStatus
     * has no default and starts null.
     */
    private Boolean checked = false;

    public Boolean getChecked() {
        return this.checked;
    }

    public String getEquipmentName() {
        return this.equipmentName;
    }

    public String getEquipmentNumber() {
        return this.equipmentNumber;
    }

    public Boolean getEquipmentStatus() {
        return this.equipmentStatus;
    }

    public String getGravidaId() {
        return this.gravidaId;
    }

    public String getHospitalId() {
        return this.hospitalId;
    }

    public String getMonitorDoctorId() {
        return this.MonitorDoctorId;
    }

    public String getMonitorDoctorName() {
        return this.MonitorDoctorName;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public void setEquipmentNumber(String equipmentNumber) {
        this.equipmentNumber = equipmentNumber;
    }

    public void setEquipmentStatus(Boolean equipmentStatus) {
        this.equipmentStatus = equipmentStatus;
    }

    public void setGravidaId(String gravidaId) {
        this.gravidaId = gravidaId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setMonitorDoctorId(String MonitorDoctorId) {
        this.MonitorDoctorId = MonitorDoctorId;
    }

    public void setMonitorDoctorName(String MonitorDoctorName) {
        this.MonitorDoctorName = MonitorDoctorName;
    }

    /**
     * Leaves every field except checked null until the setters are called.
     */
    public HospitalDeviceInfo() {
    }

    protected HospitalDeviceInfo(Parcel in) {
        equipmentNumber = in.readString();

        equipmentName = in.readString();
        MonitorDoctorName = in.readString();
        hospitalId = in.readString();
        // Each flag comes back as an int where only 1 means true, so the restored Boolean is never
        // null; a written 0 reads as false.
        equipmentStatus = in.readInt() == 1;
        MonitorDoctorId = in.readString();
        gravidaId = in.readString();
        checked = in.readInt() == 1;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(equipmentNumber);
        dest.writeString(equipmentName);
        dest.writeString(MonitorDoctorName);
        dest.writeString(hospitalId);
        // The ternaries unbox equipmentStatus and checked, so both must be non-null before
        // writing; a null here throws NullPointerException.
        dest.writeInt(equipmentStatus ? 1 : 0);
        dest.writeString(MonitorDoctorId);
        dest.writeString(gravidaId);
        dest.writeInt(checked ? 1 : 0);


    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HospitalDeviceInfo> CREATOR = new HospitalDeviceInfoCreator();


}
