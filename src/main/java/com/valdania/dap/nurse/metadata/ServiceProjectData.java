/*
 * Holds one service project as nine String fields with getters and setters, including a price kept
 * as text, and carries it through an Android Parcel. writeToParcel and the protected Parcel
 * constructor use one fixed order of nine Strings. ServiceProjectDataCreator, exposed as CREATOR,
 * calls that constructor to rebuild instances.
 */
package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务项目
 */
public class ServiceProjectData implements Parcelable{
    /**服务创建时间*/
    private String createTime;
    /**ID*/
    private String id;
    /**服务描述内容URL*/
    private String serviceDescriptionUrl;
    /**服务图标*/
    private String serviceIcon;
    /**服务代码*/
    private String serviceNo;
    /**服务项目名称*/
    private String serviceName;
    /**服务项目价格*/
    private String servicePrice;
    /**评价*/
    private String estimateModeId;
    /**记录单模板*/
    private String recordModeId;

    /**
     * Leaves all nine fields null until setters fill them.
     */
    public ServiceProjectData(){}

    public String getCreateTime() {
        return createTime;
    }

    public String getEstimateModeId() {
        return estimateModeId;
    }

    public String getId() {
        return id;
    }

    public String getRecordModeId() {
        return recordModeId;
    }

    public String getServiceDescriptionUrl() {
        return serviceDescriptionUrl;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    /**
     * Returns the stored String; this class does no numeric parsing or checking of the price.
     */
    public String getServicePrice() {
        return servicePrice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEstimateModeId(String estimateModeId) {
        this.estimateModeId = estimateModeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecordModeId(String recordModeId) {
        this.recordModeId = recordModeId;
    }

    public void setServiceDescriptionUrl(String serviceDescriptionUrl) {
        this.serviceDescriptionUrl = serviceDescriptionUrl;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes createTime, id, serviceDescriptionUrl, serviceIcon, serviceNo, serviceName,
     * servicePrice, estimateModeId, recordModeId in that order; because every value is a String, a
     * misordered read raises no error and just swaps text between fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeString(this.serviceDescriptionUrl);
        dest.writeString(this.serviceIcon);
        dest.writeString(this.serviceNo);
        dest.writeString(this.serviceName);
        dest.writeString(this.servicePrice);
        dest.writeString(this.estimateModeId);
        dest.writeString(this.recordModeId);
    }

    /**
     * Reads in exactly the written order; a field that was null when written comes back as null.
     */
    protected ServiceProjectData(Parcel in) {
        this.createTime = in.readString();
        this.id = in.readString();
        this.serviceDescriptionUrl = in.readString();
        this.serviceIcon = in.readString();
        this.serviceNo = in.readString();
        this.serviceName = in.readString();
        this.servicePrice = in.readString();
        this.estimateModeId = in.readString();
        this.recordModeId = in.readString();
    }

    /**
     * The platform finds this field by the name CREATOR when unparceling, so it must stay public,
     * static and named as is.
     */
    public static final Parcelable.Creator<ServiceProjectData> CREATOR = new ServiceProjectDataCreator();
}
