/*
 * Extends SendMsg with detailText and data, which come after the base eight values on both read
 * and write.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class SendMsgDetail extends SendMsg {

	private String detailText;

	private String data;

	@Override
	protected SendMsg readFromParcel(Parcel parcel) {
		// The base values come first in the stream, so super must run before the two extra reads,
		// just as in writeToParcel.
		super.readFromParcel(parcel);
		this.detailText = parcel.readString();
		this.data = parcel.readString();
		return this;
	}

	public final String getData() {
		return data;
	}

	public final String getDetailText() {
		return detailText;
	}

	public final void setData(String data) {
		this.data = data;
	}

	public final void setDetailText(String detailText) {
		this.detailText = detailText;
	}

	@Override
	public void writeToParcel(Parcel parcel, int arg1) {
		super.writeToParcel(parcel, arg1);
		parcel.writeString(detailText);
		parcel.writeString(data);
	}

	public static final Parcelable.Creator<SendMsgDetail> CREATOR = new SendMsgDetailCreator();
}
