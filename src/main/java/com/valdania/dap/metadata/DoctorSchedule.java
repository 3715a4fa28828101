/*
 * Holds one day's schedule as a date string, a weekday int and up to three ScheduleItem slots for
 * morning, afternoon and night, and carries it through a Parcel. writeToParcel and the public
 * Parcel constructor use the same five steps in the same order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorSchedule implements Parcelable {
    private String date;
    private int weekDay;
    private ScheduleItem morningItem;
    private ScheduleItem afternoonItem;
    private ScheduleItem nightItem;

    public DoctorSchedule() {
    }

    public ScheduleItem getAfternoonItem() {
        return afternoonItem;
    }

    public String getDate() {
        return date;
    }

    public ScheduleItem getMorningItem() {
        return morningItem;
    }

    public ScheduleItem getNightItem() {
        return nightItem;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setAfternoonItem(ScheduleItem afternoonItem) {
        this.afternoonItem = afternoonItem;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMorningItem(ScheduleItem morningItem) {
        this.morningItem = morningItem;
    }

    public void setNightItem(ScheduleItem nightItem) {
        this.nightItem = nightItem;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeInt(this.weekDay);
        // writeParcelable stores each item's class name before its data. A null slot is written as
        // a null marker, so an empty period reads back as null.
        dest.writeParcelable(this.morningItem, flags);
        dest.writeParcelable(this.afternoonItem, flags);
        dest.writeParcelable(this.nightItem, flags);
    }

    public DoctorSchedule(Parcel in) {
        this.date = in.readString();
        this.weekDay = in.readInt();
        // ScheduleItem's class loader is passed so that the class name stored by writeParcelable
        // can be resolved while reading.
        this.morningItem = in.readParcelable(ScheduleItem.class.getClassLoader());
        this.afternoonItem = in.readParcelable(ScheduleItem.class.getClassLoader());
        this.nightItem = in.readParcelable(ScheduleItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<DoctorSchedule> CREATOR = new DoctorScheduleCreator();

}
