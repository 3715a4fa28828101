/*
 * Carries eight string values, such as prepayId, sign and codeUrl, plus an integer payType between
 * Android components, each with a getter and setter. writeToParcel writes the eight strings and
 * then the int in a fixed order. The protected Parcel constructor reads them back in the same
 * order. The no-argument constructor leaves everything null or 0 so it can be filled through
 * setters.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class GenerateQRCodeInfo implements Parcelable {
	
	private String appId;
	private String partnerId;
	private String prepayId;
	private String packageValue;
	private String nonceStr;
	private String sign;
	private String timeStamp;
	private String codeUrl;
	
	private int payType;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public String getPrepayId() {
		return prepayId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public void setPackageValue(String packageValue) {
		this.packageValue = packageValue;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getCodeUrl() {
		return codeUrl;
	}

	public void setCodeUrl(String codeUrl) {
		this.codeUrl = codeUrl;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	/**
	 * Returns 0, meaning the flattened data holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The format is positional: payType stays last both here and in the Parcel constructor. Moving
	 * it in only one place would make every read after it land on the wrong value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.appId);
		dest.writeString(this.partnerId);
		dest.writeString(this.prepayId);
		dest.writeString(this.packageValue);
		dest.writeString(this.nonceStr);
		dest.writeString(this.sign);
		dest.writeString(this.timeStamp);
		dest.writeString(this.codeUrl);
		dest.writeInt(this.payType);
	}

	public GenerateQRCodeInfo() {
	}

	protected GenerateQRCodeInfo(Parcel in) {
		this.appId = in.readString();
		this.partnerId = in.readString();
		this.prepayId = in.readString();
		this.packageValue = in.readString();
		this.nonceStr = in.readString();
		this.sign = in.readString();
		this.timeStamp = in.readString();
		this.codeUrl = in.readString();
		this.payType = in.readInt();
	}

	/**
	 * Android looks up this public static field by name to recreate instances from a Parcel.
	 */
	public static final Parcelable.Creator<GenerateQRCodeInfo> CREATOR = new GenerateQRCodeInfoCreator();
}
