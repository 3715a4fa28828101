/*
 * Holds service info values, four Strings and one int, with getters and setters. The class writes
 * them to an Android Parcel and rebuilds them from one through HosServiceInfoCreator, which is
 * exposed as CREATOR.
 */
package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class HosServiceInfo implements Parcelable {
    /**用户协议*/
    private String userAgreement;
    /**用户须知*/
    private String userAttention;
    /**服务时间*/
    private int orderBeforeHour;
    /**服务保障*/
    private String serviceGuarantee;
    /**客服电话*/
    private String callCenterPhone;

    public String getCallCenterPhone() {
        return callCenterPhone;
    }

    public int getOrderBeforeHour() {
        return orderBeforeHour;
    }

    public String getServiceGuarantee() {
        return serviceGuarantee;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public String getUserAttention() {
        return userAttention;
    }

    public void setCallCenterPhone(String callCenterPhone) {
        this.callCenterPhone = callCenterPhone;
    }

    public void setOrderBeforeHour(int orderBeforeHour) {
        this.orderBeforeHour = orderBeforeHour;
    }

    public void setServiceGuarantee(String serviceGuarantee) {
        this.serviceGuarantee = serviceGuarantee;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public void setUserAttention(String userAttention) {
        this.userAttention = userAttention;
    }

    /**
     * Leaves every String null and orderBeforeHour at 0.
     */
    public HosServiceInfo(){}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes userAttention before userAgreement, which is not the field declaration order; the
     * Parcel constructor follows this written order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userAttention);
        dest.writeInt(this.orderBeforeHour);
        dest.writeString(this.userAgreement);
        dest.writeString(this.serviceGuarantee);
        dest.writeString(this.callCenterPhone);
    }

    /**
     * Reads the five values in the written sequence: userAttention, orderBeforeHour,
     * userAgreement, serviceGuarantee, callCenterPhone.
     */
    protected HosServiceInfo(Parcel in) {
        this.userAttention = in.readString();
        this.orderBeforeHour = in.readInt();
        this.userAgreement = in.readString();
        this.serviceGuarantee = in.readString();
        this.callCenterPhone = in.readString();
    }

    /**
     * The platform finds this field by the name CREATOR to unparcel the class.
     */
    public static final Parcelable.Creator<HosServiceInfo> CREATOR = new HosServiceInfoCreator();
}
