/*
 * Holds one order comment: id, content, creation time and patientMobile as Strings, three int
 * scores and a float scoreAverage, with getters and setters. writeToParcel and the protected
 * Parcel constructor move these eight values through an Android Parcel in one shared order.
 * OrderCommentDataCreator, exposed as CREATOR, invokes that constructor.
 */
package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *订单评价
 */
public class OrderCommentData implements Parcelable{
    /**评价ID*/
    private String id;
    /**评论内容*/
    private String content;
    /**评论时间*/
    private String createTime;
    /**用户手机号*/
    private String patientMobile;
    /**到位时间*/
    private int scoreArriveTime;
    /**平均评分*/
    private float scoreAverage;
    /**专业程度*/
    private int scoreProfessional;
    /**服务态度*/
    private int scoreService;

    /**
     * Strings start null and all scores start at 0 until set.
     */
    public OrderCommentData(){}

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public int getScoreArriveTime() {
        return scoreArriveTime;
    }

    /**
     * scoreAverage is returned as stored; nothing in this class computes it from the three int
     * scores.
     */
    public float getScoreAverage() {
        return scoreAverage;
    }

    public int getScoreProfessional() {
        return scoreProfessional;
    }

    public int getScoreService() {
        return scoreService;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public void setScoreArriveTime(int scoreArriveTime) {
        this.scoreArriveTime = scoreArriveTime;
    }

    public void setScoreAverage(float scoreAverage) {
        this.scoreAverage = scoreAverage;
    }

    public void setScoreProfessional(int scoreProfessional) {
        this.scoreProfessional = scoreProfessional;
    }

    public void setScoreService(int scoreService) {
        this.scoreService = scoreService;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four Strings, then scoreArriveTime as an int, scoreAverage as a float, and
     * scoreProfessional and scoreService as ints, so the reader must call readFloat for the sixth
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.patientMobile);
        dest.writeInt(this.scoreArriveTime);
        dest.writeFloat(this.scoreAverage);
        dest.writeInt(this.scoreProfessional);
        dest.writeInt(this.scoreService);
    }

    /**
     * Mirrors writeToParcel value for value; any field added or moved must change both methods at
     * the same position, since the Parcel holds no field names.
     */
    protected OrderCommentData(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.patientMobile = in.readString();
        this.scoreArriveTime = in.readInt();
        this.scoreAverage = in.readFloat();
        this.scoreProfessional = in.readInt();
        this.scoreService = in.readInt();
    }

    public static final Parcelable.Creator<OrderCommentData> CREATOR = new OrderCommentDataCreator();
}
