/*
 * Extends a received message with a detail text and a data string. When parceling, it appends both
 * after the parent's fields and reads them back after the parent's, in the same order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class RecvMsgDetail extends RecvMsg {
	@Override protected RecvMsg readFromParcel(Parcel in) {
		super.readFromParcel(in) ;
		detailText = in.readString();
		data = in.readString();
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

	public static final Parcelable.Creator<RecvMsgDetail> CREATOR = new RecvMsgDetailCreator();

	private String detailText;
	private String data;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must run first so the parent's ten values come before detailText and data, matching the
		// order readFromParcel expects.
		super.writeToParcel(dest, flags);
		dest.writeString(detailText);
		dest.writeString(data);
	}
}
