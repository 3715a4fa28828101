/*
 * Reports one event of an upload task back to listeners: completion, failure, cancellation or a
 * progress step. Each event is tagged with the task id and TagObject copied from the originating
 * UploadFileParam. The service builds these and queues them for delivery, and the Parcel order is
 * percent, task id, result, text, tag in both directions.
 */
package com.my.androidlib.services;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadFileResult implements Parcelable {
    public final static int RESULT_FAIL = -1;    // 上传失败
    public final static int RESULT_OK = 1;        // 上传成功
    public final static int RESULT_CANCEL = 2;    // 未上传，因为调用了cancel方法
    public final static int RESULT_PROGRESS = 3;    // 上传文件过程中百分比

    private int result;    // 上传结果，请见UploadFileResult.RESULT_XXX
    private String resultText;    // 上传结果，如果上传成功，返回服务器数据；如果上传失败，返回失败原因
    private int taskId;    // 上传任务ID
    private TagObject tag;    // 标记对象
    /**
     * This is a fraction num/total, not 0 to 100; for example 512 of 2048 bytes gives 0.25. It is
     * set only on RESULT_PROGRESS events.
     */
    private float percent;  // 上传文件百分比进度

    public float getPercent() {
        return percent;
    }

    public int getResult() {
        return result;
    }

    public String getResultText() {
        return resultText;
    }

    public TagObject getTag() {
        return tag;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public void setTag(TagObject tag) {
        this.tag = tag;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Copies only the identification (tag and task id) so listeners can match the result to their
     * request; result, text and percent are left for the caller to set.
     */
    public void copyFrom(UploadFileParam param) {
        this.tag = param.getTag();
        this.taskId = param.getTaskId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(percent);
        dest.writeInt(taskId);
        dest.writeInt(result);
        dest.writeString(resultText);
        dest.writeParcelable(tag, flags);
    }

    public static final Parcelable.Creator<UploadFileResult> CREATOR = new Parcelable.Creator<UploadFileResult>() {
        @Override
        public UploadFileResult createFromParcel(Parcel source) {
            return new UploadFileResult(source);
        }

        @Override
        public UploadFileResult[] newArray(int size) {
            return new UploadFileResult[size];
        }
    };

    public UploadFileResult() {
    }

    private UploadFileResult(Parcel source) {
        percent = source.readFloat();
        taskId = source.readInt();
        result = source.readInt();
        resultText = source.readString();
        tag = source.readParcelable(TagObject.class.getClassLoader());
    }
}
