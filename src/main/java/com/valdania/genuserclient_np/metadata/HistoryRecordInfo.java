/*
 * Holds one history record as an id, a text content and an int type, and passes it between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must keep one order: id,
 * content, then type.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryRecordInfo implements Parcelable{

	private String Id;
	private String content;
	private int type;


	public String getContent() {
		return content;
	}

	public String getId() {
		return Id;
	}

	public int getType() {
		return type;
	}


	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setType(int type) {
		this.type = type;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Id);
		dest.writeString(content);
		dest.writeInt(type);
	}

    public HistoryRecordInfo () {

    }

    public static final Parcelable.Creator<HistoryRecordInfo> CREATOR = new HistoryRecordInfoCreator();

    /**
     * Reads the three values back in the order writeToParcel wrote them; since a Parcel stores no
     * field names, reading type before content would misread every later value.
     */
    HistoryRecordInfo(Parcel in)
    {
   		Id = in.readString();
   		content = in.readString();
   		type = in.readInt();
    }

}
