/*
 * Holds one doctor's profile, contact details and statistics as a mutable bean that Android can
 * pass between components through a Parcel. Values come in through the individual setters, or in
 * bulk through readFromContact, which copies a subset of fields from a MyContact. writeToParcel
 * and the Parcel constructor are a pair that write and read all 47 fields by position, so their
 * two sequences must stay identical. The static CREATOR is the field the platform uses to rebuild
 * an instance. No method checks or normalises any value.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorInfo implements Parcelable {

    private String loginEmail;
    private String mobile;
    /**
     * state, ipadState and the counters below are plain ints with no range check; each one is
     * written to the parcel and read back unchanged.
     */
    private int state;
    private int gender;
    private int ipadState;
    private int followedCount;
    private String countryCode;
    private String provinceCode;
    private String cityCode;
    private String userType;
    /**
     * isFollowed is an int despite its boolean-style name. It is parcelled with writeInt as it
     * stands, not with the 1/0 encoding used for the real boolean fields.
     */
    private int isFollowed;
    private int memberCount;
    private int messageConsuCount;
    private int videoConsuCount;
    private int regCount;
    private int regExtraCount;
    /**
     * hasVideo, hasMsg and the two Num fields are ints rather than booleans, so any value, not
     * only 0 or 1, survives a parcel round trip unchanged.
     */
    private int hasVideo;// 是否支持视频
    private int hasVideoNum;
    private int hasMsg;//是否支持图文
    private int hasYYGHNum;//是否支持预约
    private int rateCount;
    private int rateManner;
    private int rateHandle;

    /**
     * readFromContact fills this from the contact's getRemoteDocId and fills doctorId from
     * getContactId, so the two hold separate identifiers.
     */
    private String remoteDoctorId;
    private String sortLetters; // 显示数据拼音的首字母
    private String name;// 姓名
    private String photoUrl;
    private String title;
    private String hospital; // 医院
    private String depRoom; // 科室
    /**
     * One of only four fields that toString prints.
     */
    private String doctorId;
    private String hospitalId;
    private String depId;
    private String educationLevel;
    private String levelName;
    /**
     * workYears is a String, not a number, and no arithmetic is done on it here.
     */
    private String workYears;
    private String skill;
    private String detail; // 描述
    /**
     * logined, isSelect, isNOTDelete, isAlreadyInGroup and host are the five booleans. Each one is
     * parcelled as the int 1 for true and 0 for false.
     */
    private boolean logined;
    private boolean isSelect;
    /**
     * msgCount is kept as a String, unlike the int counters above, and is parcelled with
     * writeString.
     */
    private String msgCount;
    private String recentlyMsg;
    private String terminalType;//终端类型

    /**
     * The accessors for this field are isNOTDelete and setNOTDelete. The setter assigns the field
     * without using this.
     */
    private boolean isNOTDelete;

    private boolean isAlreadyInGroup;
    private String docHisId;
    private boolean host;

    /**
     * @return the cityCode
     */
    public final String getCityCode() {
        // The final getters and setters, such as this one, cannot be overridden by subclasses; the
        // non-final ones can.
        return cityCode;
    }

    /**
     * @return the countryCode
     */
    public final String getCountryCode() {
        return countryCode;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepRoom() {
        return depRoom;
    }

    public String getDetail() {
        return detail;
    }

    public String getDocHisId() {
        return docHisId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public final int getFollowedCount() {
        return followedCount;
    }

    public int getGender() {
        return gender;
    }

    public int getHasMsg() {
        return hasMsg;
    }

    public int getHasVideo() {
        return hasVideo;
    }

    public int getHasVideoNum() {
        return hasVideoNum;
    }

    public int getHasYYGHNum() {
        return hasYYGHNum;
    }

    public String getHospital() {
        return hospital;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    /**
     * @return the ipadState
     */
    public final int getIpadState() {
        return ipadState;
    }

    /**
     * @return the isFollowed
     */
    public final int getIsFollowed() {
        // Returns the raw int, with no conversion to a boolean.
        return isFollowed;
    }

    public String getLevelName() {
        return levelName;
    }

    /**
     * @return the loginEmail
     */
    public final String getLoginEmail() {
        return loginEmail;
    }

    /**
     * @return the memberCount
     */
    public final int getMemberCount() {
        return memberCount;
    }

    public int getMessageConsuCount() {
        return messageConsuCount;
    }

    /**
     * @return the mobile
     */
    public final String getMobile() {
        return mobile;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * @return the provinceCode
     */
    public final String getProvinceCode() {
        return provinceCode;
    }

    public int getRateCount() {
        return rateCount;
    }

    public int getRateHandle() {
        return rateHandle;
    }

    public int getRateManner() {
        return rateManner;
    }

    public String getRecentlyMsg() {
        return recentlyMsg;
    }

    public int getRegCount() {
        return regCount;
    }

    public int getRegExtraCount() {
        return regExtraCount;
    }

    /**
     * @return the remoteDoctorId
     */
    public final String getRemoteDoctorId() {
        return remoteDoctorId;
    }

    public String getSkill() {
        return skill;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * @return the state
     */
    public final int getState() {
        return state;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public String getTitle() {
        return title;
    }

    public String getUserType() {
        return userType;
    }

    public int getVideoConsuCount() {
        return videoConsuCount;
    }

    public String getWorkYears() {
        return workYears;
    }

    public boolean isAlreadyInGroup() {
        return isAlreadyInGroup;
    }

    public boolean isHost() {
        return host;
    }

    /**
     * @return the logined
     */
    public final boolean isLogined() {
        return logined;
    }

    public boolean isNOTDelete() {
        return isNOTDelete;
    }

    /**
     * This is set by setIsSelect, by readFromContact from the contact's checked flag, or by the
     * Parcel constructor.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Copies 18 values from a MyContact onto this object through the setters, with no null checks;
     * a null data throws NullPointerException on the first call. Fields it does not touch keep
     * whatever they held before. These include provinceCode, followedCount, skill and the rating
     * counts. Calling it on a reused instance can therefore mix old and new data.
     */
    public void readFromContact(MyContact data) {
        this.setDoctorId(data.getContactId());
        this.setName(data.getName());
        // The contact's remote id goes to remoteDoctorId, while its contact id went to doctorId
        // just above.
        this.setRemoteDoctorId(data.getRemoteDocId());
        this.setLoginEmail(data.getLoginEmail());
        this.setHospitalId(data.getHospitalId());
        this.setHospital(data.getHospitalName());
        this.setDepId(data.getDepartmentId());
        this.setDepRoom(data.getDepartmentName());
        this.setGender(data.getGender());
        this.setMobile(data.getMobile());
        this.setState(data.getState());
        this.setIpadState(data.getIpadState());
        this.setCountryCode(data.getCountryCode());
        this.setCityCode(data.getCityCode());
        this.setMemberCount(data.getMemberCount());
        this.setTitle(data.getTitle());
        // The contact's getDocPhoto value is stored as photoUrl, which toString also prints.
        this.setPhotoUrl(data.getDocPhoto());
        // Selection is taken from the contact's checked flag, so a checked contact arrives here
        // with isSelect true.
        this.setIsSelect(data.isChecked());
    }

    public void setAlreadyInGroup(boolean isAlreadyInGroup) {
        this.isAlreadyInGroup = isAlreadyInGroup;
    }

    /**
     * @param cityCode the cityCode to set
     */
    public final void setCityCode(final String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * @param countryCode the countryCode to set
     */
    public final void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepRoom(String depRoom) {
        this.depRoom = depRoom;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDocHisId(String docHisId) {
        this.docHisId = docHisId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    /**
     * @param followedCount the followedCount to set
     */
    public final void setFollowedCount(final int followedCount) {
        this.followedCount = followedCount;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasMsg(int hasMsg) {
        this.hasMsg = hasMsg;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setHasVideoNum(int hasVideoNum) {
        this.hasVideoNum = hasVideoNum;
    }

    public void setHasYYGHNum(int hasYYGHNum) {
        this.hasYYGHNum = hasYYGHNum;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    /**
     * @param ipadState the ipadState to set
     */
    public final void setIpadState(final int ipadState) {
        this.ipadState = ipadState;
    }

    /**
     * @param isFollowed the isFollowed to set
     */
    public final void setIsFollowed(final int isFollowed) {
        this.isFollowed = isFollowed;
    }

    /**
     * Named setIsSelect rather than setSelect; readFromContact calls it by this name.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * @param loginEmail the loginEmail to set
     */
    public final void setLoginEmail(String loginEmail) {
        this.loginEmail = loginEmail;
    }

    /**
     * @param logined the logined to set
     */
    public final void setLogined(boolean logined) {
        this.logined = logined;
    }

    /**
     * @param memberCount the memberCount to set
     */
    public final void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setMessageConsuCount(int messageConsuCount) {
        this.messageConsuCount = messageConsuCount;
    }

    /**
     * @param mobile the mobile to set
     */
    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public void setNOTDelete(boolean NOTDelete) {
        isNOTDelete = NOTDelete;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * @param provinceCode the provinceCode to set
     */
    public final void setProvinceCode(final String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }

    public void setRateHandle(int rateHandle) {
        this.rateHandle = rateHandle;
    }

    public void setRateManner(int rateManner) {
        this.rateManner = rateManner;
    }

    public void setRecentlyMsg(String recentlyMsg) {
        this.recentlyMsg = recentlyMsg;
    }

    public void setRegCount(int regCount) {
        this.regCount = regCount;
    }

    public void setRegExtraCount(int regExtraCount) {
        this.regExtraCount = regExtraCount;
    }

    /**
     * @param remoteDoctorId the remoteDoctorId to set
     */
    public final void setRemoteDoctorId(String remoteDoctorId) {
        this.remoteDoctorId = remoteDoctorId;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * @param state the state to set
     */
    public final void setState(final int state) {
        this.state = state;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVideoConsuCount(int videoConsuCount) {
        this.videoConsuCount = videoConsuCount;
    }

    public void setWorkYears(String workYears) {
        this.workYears = workYears;
    }

    /**
     * Prints only doctorId, sortLetters, name and photoUrl; hospital, the counts and all other
     * fields are left out. Null fields print as the text null through string concatenation.
     */
    @Override
    public String toString() {
        return "DoctorInfo{" +
                "doctorId='" + doctorId + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", name='" + name + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                '}';
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 47 fields in a fixed order that differs from the declaration order; for example,
     * gender comes after depId. The Parcel constructor reads them back in exactly this sequence. A
     * field added, removed or moved here must be changed at the same position there, or every
     * later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed: writeString records a null marker, and readString on the other
        // side returns null.
        dest.writeString(this.loginEmail);
        dest.writeString(this.mobile);
        dest.writeInt(this.state);
        dest.writeInt(this.ipadState);
        dest.writeString(this.countryCode);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
        dest.writeInt(this.memberCount);
        dest.writeString(this.remoteDoctorId);
        dest.writeString(this.sortLetters);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.hospital);
        dest.writeString(this.depRoom);
        dest.writeString(this.doctorId);
        dest.writeString(this.hospitalId);
        dest.writeString(this.depId);
        dest.writeInt(this.gender);
        dest.writeString(this.photoUrl);
        dest.writeString(this.skill);
        dest.writeString(this.detail);
        dest.writeString(this.educationLevel);
        dest.writeString(this.levelName);
        dest.writeString(this.workYears);
        dest.writeInt(this.messageConsuCount);
        dest.writeInt(this.videoConsuCount);
        dest.writeInt(this.regCount);
        dest.writeInt(this.regExtraCount);
        dest.writeInt(this.followedCount);
        dest.writeInt(this.isFollowed);
        // Booleans are encoded as the int 1 or 0. When logined is true, 1 is written and later
        // read back as true, because only 1 compares equal.
        dest.writeInt(this.logined ? 1 : 0);
        dest.writeInt(this.isSelect ? 1 : 0);
        dest.writeString(this.recentlyMsg);
        dest.writeString(this.msgCount);
        dest.writeString(this.terminalType);
        dest.writeInt(this.isNOTDelete ? 1 : 0);
        dest.writeInt(this.isAlreadyInGroup ? 1 : 0);
        dest.writeString(this.docHisId);
        dest.writeString(this.userType);
        dest.writeInt(this.host ? 1 : 0);
        // The flag-like ints are written raw, so a hasVideo of 2 is read back as 2 and not
        // collapsed to 1.
        dest.writeInt(this.hasVideo);
        dest.writeInt(this.hasVideoNum);
        dest.writeInt(this.hasMsg);
        dest.writeInt(this.hasYYGHNum);
        // The three rating counters close the parcel. A new field appended after them, in both
        // methods, leaves every earlier position unchanged.
        dest.writeInt(this.rateCount);
        dest.writeInt(this.rateManner);
        dest.writeInt(this.rateHandle);
    }

    /**
     * No-argument constructor. Every String starts null, every int 0 and every boolean false until
     * a setter or readFromContact fills it.
     */
    public DoctorInfo() {
    }

    /**
     * Package-private, so only code in this package can rebuild an instance from a Parcel. It must
     * read values with the same types and in the same order that writeToParcel writes them. For
     * example, if a writeInt were added before rateCount with no matching read, rateCount would
     * get the new value, rateManner the old rateCount and rateHandle the old rateManner.
     */
    DoctorInfo(Parcel in) {
        this.loginEmail = in.readString();
        this.mobile = in.readString();
        this.state = in.readInt();
        this.ipadState = in.readInt();
        this.countryCode = in.readString();
        this.provinceCode = in.readString();
        this.cityCode = in.readString();
        this.memberCount = in.readInt();
        this.remoteDoctorId = in.readString();
        this.sortLetters = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.hospital = in.readString();
        this.depRoom = in.readString();
        this.doctorId = in.readString();
        this.hospitalId = in.readString();
        this.depId = in.readString();
        this.gender = in.readInt();
        this.photoUrl = in.readString();
        this.skill = in.readString();
        this.detail = in.readString();
        this.educationLevel = in.readString();
        this.levelName = in.readString();
        this.workYears = in.readString();
        this.messageConsuCount = in.readInt();
        this.videoConsuCount = in.readInt();
        this.regCount = in.readInt();
        this.regExtraCount = in.readInt();
        this.followedCount = in.readInt();
        this.isFollowed = in.readInt();
        // Only an int equal to 1 reads as true; 0 or any other value reads as false.
        this.logined = in.readInt() == 1;
        this.isSelect = in.readInt() == 1;
        this.recentlyMsg = in.readString();
        this.msgCount = in.readString();
        this.terminalType = in.readString();
        this.isNOTDelete = in.readInt() == 1;
        this.isAlreadyInGroup = in.readInt() == 1;
        this.docHisId = in.readString();
        this.userType = in.readString();
        this.host = in.readInt() == 1;
        this.hasVideo = in.readInt();
        this.hasVideoNum = in.readInt();
        this.hasMsg = in.readInt();
        this.hasYYGHNum = in.readInt();

        // The rating ints are read last, matching their place at the end of writeToParcel.
        this.rateCount = in.readInt();
        this.rateManner = in.readInt();
        this.rateHandle = in.readInt();
    }


    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must keep that name
     * and stay public and static.
     */
    public static final Creator<DoctorInfo> CREATOR = new DoctorInfoCreator();
}
