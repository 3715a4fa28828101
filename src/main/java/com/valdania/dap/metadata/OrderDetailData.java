/*
 * Holds the details of one order as plain fields with getters and setters, and moves them between
 * Android components as a Parcelable. writeToParcel writes every field in one fixed sequence, and
 * the Parcel constructor reads them back in that same sequence. The two must stay in lockstep,
 * because a Parcel stores no field names and any mismatch shifts every later value. Booleans
 * travel as single bytes. The three attachment lists travel as typed lists rebuilt through
 * AttachmentType.CREATOR. The public CREATOR field is what Android uses to rebuild instances on
 * the receiving side.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 订单详情
 */
public class OrderDetailData implements Parcelable {

    /**
     * Every field below is written to and read from the Parcel in exactly this declaration order,
     * so a new field must go into the same position in the field list, in writeToParcel and in the
     * Parcel constructor.
     */
    private String deptId;
    private String orderId;
    /**
     * Numeric state kept next to the textual orderStatus further down; the two are separate
     * fields, and nothing in this class keeps them consistent with each other.
     */
    private int orderState;
    private String allergicHistory;//过敏史
    /**
     * Parceled as a single byte, 1 for true and 0 for false, like every other boolean in this
     * class.
     */
    private boolean alowContinue;
    private String hospitalName;
    /**
     * Kept as a String, as is regFeeYuan; neither value is parsed or checked here, so any text
     * round-trips through the Parcel unchanged.
     */
    private String regFee;
    private String hospitalId;
    private String deptName;
    /**
     * canReceive, canAdd, canReply and canCancel are ints, not booleans, so they go through
     * writeInt and keep whatever number was stored instead of being collapsed to 1 or 0.
     */
    private int canReceive;
    private int canAdd;
    private String orderStatus;
    private int canReply;
    private String regFeeYuan;
    private String docId;
    private String docName;
    private String patientName;
    private String illnessName;
    private int canCancel;
    private int progress;
    /**
     * Numeric sex code, with sexStr holding a separate text form; both are parceled on their own,
     * and nothing here derives one from the other.
     */
    private int sex;
    private String sexStr;
    private boolean registing;      //是否已挂号的
    private String handleStr;
    private String patientBirth;
    private int objectiveType;  //就诊类型
    private int hasReceive;
    private int hasRefund;

    private String orderDate;
    private boolean msgOrder;
    private String objectiveMemo;
    private String orderTime;
    private String patientId;
    /**
     * Plain int copied through writeInt and readInt with no range check.
     */
    private int orderNumber;
    private String suit;
    private String age;
    private String opTime;
    private boolean videoOrder;
    private String regType;
    /**
     * canAppeal, canEvalute and canEnter are booleans, unlike the int can-flags above, and so
     * travel as one byte each.
     */
    private boolean canAppeal;
    private boolean canEvalute;
    private boolean canEnter;
    private String currentTime;
    private String handleTime;
    private String handleContent;
    private String addContent;
    private String addDate;
    private String refundMemo;
    private String addNumDateStr;
    private String orderDateStr;
    private String orderTimeStr;
    private int addNumTimeFlag;
    private int handleState;
    /**
     * Each attachment list may be null: the default constructor leaves them unset, and a null list
     * written with writeTypedList comes back as null from createTypedArrayList rather than as an
     * empty list.
     */
    private ArrayList<AttachmentType> risAndLisList;
    private ArrayList<AttachmentType> dicomList;
    private ArrayList<AttachmentType> documentList;

    /**
     * These three are written and read after the attachment lists, so they are the last values in
     * the parcel stream.
     */
    private String national;
    private String patientMobile;
    private String idCard;

    public String getAddContent() {
        return addContent;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getAddNumDateStr() {
        return addNumDateStr;
    }

    public int getAddNumTimeFlag() {
        return addNumTimeFlag;
    }

    public String getAge() {
        return age;
    }

    public String getAllergicHistory() {
        return allergicHistory;
    }

    public int getCanAdd() {
        return canAdd;
    }

    public int getCanCancel() {
        return canCancel;
    }

    public int getCanReceive() {
        return canReceive;
    }

    public int getCanReply() {
        return canReply;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes are visible through
     * this object and are included by any later writeToParcel.
     */
    public ArrayList<AttachmentType> getDicomList() {
        return dicomList;
    }

    public String getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    /**
     * Same shared-reference behaviour as getDicomList: the caller gets the live list.
     */
    public ArrayList<AttachmentType> getDocumentList() {
        return documentList;
    }

    public String getHandleContent() {
        return handleContent;
    }

    public int getHandleState() {
        return handleState;
    }

    public String getHandleStr() {
        return handleStr;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public int getHasReceive() {
        return hasReceive;
    }

    public int getHasRefund() {
        return hasRefund;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIllnessName() {
        return illnessName;
    }

    public String getNational() {
        return national;
    }

    public String getObjectiveMemo() {
        return objectiveMemo;
    }

    public int getObjectiveType() {
        return objectiveType;
    }

    public String getOpTime() {
        return opTime;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderDateStr() {
        return orderDateStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderTimeStr() {
        return orderTimeStr;
    }

    public String getPatientBirth() {
        return patientBirth;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public String getPatientName() {
        return patientName;
    }

    public int getProgress() {
        return progress;
    }

    public String getRefundMemo() {
        return refundMemo;
    }

    public String getRegFee() {
        return regFee;
    }

    public String getRegFeeYuan() {
        return regFeeYuan;
    }

    public String getRegType() {
        return regType;
    }

    /**
     * Returns the live list; edits by the caller change this object's parceled content.
     */
    public ArrayList<AttachmentType> getRisAndLisList() {
        return risAndLisList;
    }

    public int getSex() {
        return sex;
    }

    public String getSexStr() {
        return sexStr;
    }

    public String getSuit() {
        return suit;
    }

    public boolean isAlowContinue() {
        return alowContinue;
    }

    public boolean isCanAppeal() {
        return canAppeal;
    }

    public boolean isCanEnter() {
        return canEnter;
    }

    public boolean isCanEvalute() {
        return canEvalute;
    }

    public boolean isMsgOrder() {
        return msgOrder;
    }

    public boolean isRegisting() {
        return registing;
    }

    public boolean isVideoOrder() {
        return videoOrder;
    }

    public void setAddContent(String addContent) {
        this.addContent = addContent;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setAddNumDateStr(String addNumDateStr) {
        this.addNumDateStr = addNumDateStr;
    }

    public void setAddNumTimeFlag(int addNumTimeFlag) {
        this.addNumTimeFlag = addNumTimeFlag;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAllergicHistory(String allergicHistory) {
        this.allergicHistory = allergicHistory;
    }

    public void setAlowContinue(boolean alowContinue) {
        this.alowContinue = alowContinue;
    }

    public void setCanAdd(int canAdd) {
        this.canAdd = canAdd;
    }

    public void setCanAppeal(boolean canAppeal) {
        this.canAppeal = canAppeal;
    }

    public void setCanCancel(int canCancel) {
        this.canCancel = canCancel;
    }

    public void setCanEnter(boolean canEnter) {
        this.canEnter = canEnter;
    }

    public void setCanEvalute(boolean canEvalute) {
        this.canEvalute = canEvalute;
    }

    public void setCanReceive(int canReceive) {
        this.canReceive = canReceive;
    }

    public void setCanReply(int canReply) {
        this.canReply = canReply;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here; passing null
     * makes the list parcel back as null.
     */
    public void setDicomList(ArrayList<AttachmentType> dicomList) {
        this.dicomList = dicomList;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    /**
     * Stores the reference as given, null included, with the same sharing as setDicomList.
     */
    public void setDocumentList(ArrayList<AttachmentType> documentList) {
        this.documentList = documentList;
    }

    public void setHandleContent(String handleContent) {
        this.handleContent = handleContent;
    }

    public void setHandleState(int handleState) {
        this.handleState = handleState;
    }

    public void setHandleStr(String handleStr) {
        this.handleStr = handleStr;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setHasReceive(int hasReceive) {
        this.hasReceive = hasReceive;
    }

    public void setHasRefund(int hasRefund) {
        this.hasRefund = hasRefund;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIllnessName(String illnessName) {
        this.illnessName = illnessName;
    }

    public void setMsgOrder(boolean msgOrder) {
        this.msgOrder = msgOrder;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public void setObjectiveMemo(String objectiveMemo) {
        this.objectiveMemo = objectiveMemo;
    }

    public void setObjectiveType(int objectiveType) {
        this.objectiveType = objectiveType;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderDateStr(String orderDateStr) {
        this.orderDateStr = orderDateStr;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderTimeStr(String orderTimeStr) {
        this.orderTimeStr = orderTimeStr;
    }

    public void setPatientBirth(String patientBirth) {
        this.patientBirth = patientBirth;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRefundMemo(String refundMemo) {
        this.refundMemo = refundMemo;
    }

    public void setRegFee(String regFee) {
        this.regFee = regFee;
    }

    public void setRegFeeYuan(String regFeeYuan) {
        this.regFeeYuan = regFeeYuan;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public void setRegisting(boolean registing) {
        this.registing = registing;
    }

    /**
     * Stores the reference as given, null included, with the same sharing as setDicomList.
     */
    public void setRisAndLisList(ArrayList<AttachmentType> risAndLisList) {
        this.risAndLisList = risAndLisList;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    public void setVideoOrder(boolean videoOrder) {
        this.videoOrder = videoOrder;
    }

    /**
     * Leaves every field at its Java default (Strings and lists null, ints 0, booleans false)
     * until the setters fill it.
     */
    public OrderDetailData() {

    }

    /**
     * Writes all fields in declaration order and ignores flags. Null Strings are allowed, because
     * writeString records null and readString restores it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deptId);
        dest.writeString(this.orderId);
        // Ints such as orderState go through writeInt with their full 32-bit value.
        dest.writeInt(this.orderState);
        dest.writeString(this.allergicHistory);
        // Booleans are packed into one byte; for example alowContinue true is written as (byte) 1
        // and false as (byte) 0.
        dest.writeByte(this.alowContinue ? (byte) 1 : (byte) 0);
        dest.writeString(this.hospitalName);
        dest.writeString(this.regFee);
        dest.writeString(this.hospitalId);
        dest.writeString(this.deptName);
        dest.writeInt(this.canReceive);
        dest.writeInt(this.canAdd);
        dest.writeString(this.orderStatus);
        dest.writeInt(this.canReply);
        dest.writeString(this.regFeeYuan);
        dest.writeString(this.docId);
        dest.writeString(this.docName);
        dest.writeString(this.patientName);
        dest.writeString(this.illnessName);
        dest.writeInt(this.canCancel);
        dest.writeInt(this.progress);
        dest.writeInt(this.sex);
        dest.writeString(this.sexStr);
        // Same one-byte encoding, here for registing.
        dest.writeByte(this.registing ? (byte) 1 : (byte) 0);
        dest.writeString(this.handleStr);
        dest.writeString(this.patientBirth);
        dest.writeInt(this.objectiveType);
        dest.writeInt(this.hasReceive);
        dest.writeInt(this.hasRefund);
        dest.writeString(this.orderDate);
        dest.writeByte(this.msgOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.objectiveMemo);
        dest.writeString(this.orderTime);
        dest.writeString(this.patientId);
        // orderNumber sits between patientId and suit; moving it would make the reader take string
        // data as this int.
        dest.writeInt(this.orderNumber);
        dest.writeString(this.suit);
        dest.writeString(this.age);
        dest.writeString(this.opTime);
        // videoOrder, and the three flags after regType, use the same one-byte encoding.
        dest.writeByte(this.videoOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.regType);
        dest.writeByte(this.canAppeal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEvalute ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEnter ? (byte) 1 : (byte) 0);
        dest.writeString(this.currentTime);
        dest.writeString(this.handleTime);
        dest.writeString(this.handleContent);
        dest.writeString(this.addContent);
        dest.writeString(this.addDate);
        dest.writeString(this.refundMemo);
        dest.writeString(this.addNumDateStr);
        dest.writeString(this.orderDateStr);
        dest.writeString(this.orderTimeStr);
        // The two trailing ints come just before the lists; the reader depends on this exact
        // position.
        dest.writeInt(this.addNumTimeFlag);
        dest.writeInt(this.handleState);
        // Each typed list writes its size and then each AttachmentType through that element's own
        // writeToParcel; a null list writes a marker that reads back as null.
        dest.writeTypedList(this.risAndLisList);
        dest.writeTypedList(this.dicomList);
        dest.writeTypedList(this.documentList);
        // Written after all three lists, so the reader must rebuild those lists before it can
        // reach these strings.
        dest.writeString(this.national);
        dest.writeString(this.patientMobile);
        dest.writeString(this.idCard);
    }

    /**
     * Restores an instance by reading values in the same order writeToParcel wrote them. Reading
     * one field out of order would misalign every value after it, for example by reading an int
     * where a string was written. The Parcel must be positioned at the start of this object's
     * data.
     */
    protected OrderDetailData(Parcel in) {
        this.deptId = in.readString();
        this.orderId = in.readString();
        this.orderState = in.readInt();
        this.allergicHistory = in.readString();
        // Any nonzero byte means true, so a written 1 reads back as true and a written 0 as false.
        this.alowContinue = in.readByte() != 0;
        this.hospitalName = in.readString();
        this.regFee = in.readString();
        this.hospitalId = in.readString();
        this.deptName = in.readString();
        this.canReceive = in.readInt();
        this.canAdd = in.readInt();
        this.orderStatus = in.readString();
        this.canReply = in.readInt();
        this.regFeeYuan = in.readString();
        this.docId = in.readString();
        this.docName = in.readString();
        this.patientName = in.readString();
        this.illnessName = in.readString();
        this.canCancel = in.readInt();
        this.progress = in.readInt();
        this.sex = in.readInt();
        this.sexStr = in.readString();
        // Same byte-to-boolean rule as alowContinue.
        this.registing = in.readByte() != 0;
        this.handleStr = in.readString();
        this.patientBirth = in.readString();
        this.objectiveType = in.readInt();
        this.hasReceive = in.readInt();
        this.hasRefund = in.readInt();
        this.orderDate = in.readString();
        this.msgOrder = in.readByte() != 0;
        this.objectiveMemo = in.readString();
        this.orderTime = in.readString();
        this.patientId = in.readString();
        this.orderNumber = in.readInt();
        this.suit = in.readString();
        this.age = in.readString();
        this.opTime = in.readString();
        // videoOrder and the three flags after regType are decoded with the same
        // nonzero-means-true rule.
        this.videoOrder = in.readByte() != 0;
        this.regType = in.readString();
        this.canAppeal = in.readByte() != 0;
        this.canEvalute = in.readByte() != 0;
        this.canEnter = in.readByte() != 0;
        this.currentTime = in.readString();
        this.handleTime = in.readString();
        this.handleContent = in.readString();
        this.addContent = in.readString();
        this.addDate = in.readString();
        this.refundMemo = in.readString();
        this.addNumDateStr = in.readString();
        this.orderDateStr = in.readString();
        this.orderTimeStr = in.readString();
        // Read in the same slot as in writeToParcel, just before the lists.
        this.addNumTimeFlag = in.readInt();
        this.handleState = in.readInt();
        // Each list is rebuilt through AttachmentType.CREATOR; a list that was null when written
        // comes back null, and an empty list comes back as an empty ArrayList.
        this.risAndLisList = in.createTypedArrayList(AttachmentType.CREATOR);
        this.dicomList = in.createTypedArrayList(AttachmentType.CREATOR);
        this.documentList = in.createTypedArrayList(AttachmentType.CREATOR);
        this.national = in.readString();
        this.patientMobile = in.readString();
        this.idCard = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content this bitmask
     * can flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild OrderDetailData objects from a
     * Parcel and to allocate arrays of them.
     */
    public static final Creator<OrderDetailData> CREATOR = new OrderDetailDataCreator();
}
