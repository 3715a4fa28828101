package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息信息
 */
public class ConsultMsg implements Parcelable {
    /**
     * 消息Id
     */
    private Long msgId;

    /**
     * 远程会诊ID
     */
    private Long monitorId;


    /**
     * 消息类型
     */
    private Integer msgType;

    /**
     * 消息内容
     */
    private String content;


    /**
     * 消息时间
     */
    private String msgTime;

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public Long getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(Long monitorId) {
        this.monitorId = monitorId;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public static final Parcelable.Creator<ConsultMsg> CREATOR = new ConsultMsgCreator();

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Long and Integer fields so that a null id or type
        // survives the round trip. writeLong or writeInt would throw on unboxing null. Each value
        // is preceded by a type tag.
        dest.writeValue(this.msgId);
        dest.writeValue(this.monitorId);
        dest.writeValue(this.msgType);
        dest.writeString(this.content);
        dest.writeString(this.msgTime);
    }

    public ConsultMsg() {
    }

    protected ConsultMsg(Parcel in) {
        // readValue returns the boxed object or null. The read order and the Long/Integer casts
        // must match the writes above, or values land in the wrong field or a ClassCastException
        // is thrown.
        this.msgId = (Long) in.readValue(Long.class.getClassLoader());
        this.monitorId = (Long) in.readValue(Long.class.getClassLoader());
        this.msgType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.content = in.readString();
        this.msgTime = in.readString();
    }
}
