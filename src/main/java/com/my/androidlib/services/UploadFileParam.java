/*
 * Describes one upload request sent to UploadFileService inside an Intent: the task id, the target
 * url, the local file path, the multipart field name, extra form pairs, a cookie, an opaque
 * TagObject, and the result action string under which outcomes are reported. uploadAction chooses
 * between starting and cancelling the task with that id. The fields cross the Parcel in a fixed
 * order that writeToParcel and the private constructor share.
 */
package com.my.androidlib.services;

import android.os.Parcel;
import android.os.Parcelable;

import com.my.androidlib.net.NameValuePair;

import java.util.ArrayList;
import java.util.List;

/*
 * 待上传文件参数
 */
public class UploadFileParam implements Parcelable {
    // 不做任何事
    public final static int ACTION_TYPE_NONE = 0;
    // 普通广播
    public final static int ACTION_TYPE_NORMAL_BROADCAST = 1;
    // Sticky广播
    public final static int ACTION_TYPE_STICKY_BROADCAST = 2;

    // 开始
    public final static int UPLOAD_ACTION_START = 1;
    // 取消
    public final static int UPLOAD_ACTION_CANCEL = 2;

    /**
     * Key into the service's task table: a start request whose id is still in progress is
     * rejected, and a cancel request finds its task by this id.
     */
    private int taskId;
    private List<NameValuePair> nvPairList;
    private String fileName;
    private String fileParamName;
    private TagObject tag;
    /**
     * The service queues results under this string; only Handlers registered with
     * addUploadResultCallBack for the same string receive them.
     */
    private String resultAction;
    private String uploadUrl;
    /**
     * Passed along with each result to the service's reporting step; the ACTION_TYPE constants
     * name the values it takes.
     */
    private int resultActionType;
    /**
     * Defaults to start, so a param built without setUploadAction begins an upload when it is
     * handed to the service.
     */
    private int uploadAction = UPLOAD_ACTION_START;
    private String cookie;

    public String getCookie() {
        return cookie;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileParamName() {
        return fileParamName;
    }

    public List<NameValuePair> getNvPairList() {
        return nvPairList;
    }

    public String getResultAction() {
        return resultAction;
    }

    public int getResultActionType() {
        return resultActionType;
    }

    public TagObject getTag() {
        return tag;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getUploadAction() {
        return uploadAction;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileParamName(String fileParamName) {
        this.fileParamName = fileParamName;
    }

    public void setNvPairList(List<NameValuePair> nvPairList) {
        this.nvPairList = nvPairList;
    }

    public void setResultAction(String resultAction) {
        this.resultAction = resultAction;
    }

    public void setResultActionType(int resultActionType) {
        this.resultActionType = resultActionType;
    }

    public void setTag(TagObject tag) {
        this.tag = tag;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setUploadAction(int uploadAction) {
        this.uploadAction = uploadAction;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskId);
        // writeList stores each NameValuePair as a generic value, so reading it back needs
        // NameValuePair's class loader.
        dest.writeList(nvPairList);
        dest.writeString(fileName);
        dest.writeString(fileParamName);
        dest.writeParcelable(tag, flags);
        dest.writeString(resultAction);
        dest.writeString(uploadUrl);
        dest.writeInt(resultActionType);
        dest.writeInt(uploadAction);
        dest.writeString(cookie);
    }

    public static final Parcelable.Creator<UploadFileParam> CREATOR = new Parcelable.Creator<UploadFileParam>() {
        @Override
        public UploadFileParam createFromParcel(Parcel source) {
            return new UploadFileParam(source);
        }

        @Override
        public UploadFileParam[] newArray(int size) {
            return new UploadFileParam[size];
        }
    };

    public UploadFileParam() {
    }

    private UploadFileParam(Parcel source) {
        taskId = source.readInt();
        // The list is created empty before readList fills it, so a null list on the writing side
        // arrives as an empty list.
        nvPairList = new ArrayList<NameValuePair>();
        source.readList(nvPairList, NameValuePair.class.getClassLoader());
        fileName = source.readString();
        fileParamName = source.readString();
        // writeParcelable records the class name, so the tag is restored through TagObject's class
        // loader; a null tag stays null.
        tag = source.readParcelable(TagObject.class.getClassLoader());
        resultAction = source.readString();
        uploadUrl = source.readString();
        resultActionType = source.readInt();
        uploadAction = source.readInt();
        cookie = source.readString();
    }
}
