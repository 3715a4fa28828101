/*
 * Holds one order entry for the online-hospital outpatient and appointment order lists, with
 * patient, hospital, department, doctor, timing and action flags, and moves it through an Android
 * Parcel. The fields are set and read through plain accessors, and nothing checks that state or
 * orderStatus fall in the ranges noted beside them. writeToParcel and the public Parcel
 * constructor share one fixed layout of 24 values, with each of the three flags packed into one
 * byte. Two of those flags are nullable Boolean objects in memory, but they come back from a
 * Parcel as non-null Boolean values, so a null flag becomes false after a round trip.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网上医院的门诊订单和门诊预约订单列表的订单信息
 */
public class OrderDataofList implements Parcelable {
    /**
     * Leaves the strings null, the ints 0, canEnter false and the two Boolean flags null until
     * they are set.
     */
    public OrderDataofList() {

    }

    // 患者ID
    private String patientId;
    // 患者名字
    private String patientName;
    // 订单id
    private String id;
    // 状态：
    // 0-已取消 1-待支付 2-待完善 3-待接诊 4-待诊断 5-已诊断 6-问诊中 7-待受理 8-已拒绝 9-支付失败
    // 咨询状态：
    // sm--[9-支付失败]
    // sm--[1-待支付为问诊:查看详情]
    // sm--[2-待完善:查看详情]
    // sm--[3-待接诊:查看详情]
    // sm--[4-待诊断:查看详情]
    // sm--[5-已诊断:查看详情]
    // sm--[6-问诊中]
    // sm--[7-等待接者抢单:退款]
    // sm--[8-咨询已被拒绝:删除]
    // sm--[0-已取消:删除]
    private int state;
    // 订单金额
    private String fee;
    // 医院ID
    private String hospitalId;
    // 医院名称
    private String hospitalName;
    // 科室ID
    private String departmentId;
    // 科室名称
    private String departmentName;
    // 医生ID
    private String doctorId;
    // 医生名称
    private String doctorName;
    // 订单日期
    private String orderDate;
    // 号序
    private String reqSignId;
    // 接诊到期时间、问诊到期时间
    private int resTimeSign;
    // 订单回调结果
    private String handleState;
    // 订单状态：0-订单已取消 1-待接诊或预约成功 2-问诊中 3-预订待支付 4-预订待审核）
    // 预约状态：
    // 0-订单已取消
    // 1-待接诊或预约成功
    // 2-问诊中
    // 3-预订待支付
    // 4-预订待审核
    private int orderStatus;
    // 预约类型 已预约 预约待支付 预约待审核
    private String regType;
    // 轮询调用取消订单
    private int canCancel;
    // 退款
    private Boolean canAppleal;
    // 评价
    private Boolean canEvaluate;
    // 进入问诊
    private boolean canEnter;
    // 代替 orderDate，格式：1.今天 2.明天 3.后天 4.周几
    private String orderDateStr;
    // 门诊列表和预约订单列表
    private String orderTimeStr;
    // 订单详情时间:"2016-09-10 08-12"没有午别
    private String orderTime;

    /**
     * Returns the boxed flag, which is null if it was never set on an object made with the
     * no-argument constructor; unboxing that straight into a boolean throws NullPointerException.
     */
    public Boolean getCanAppleal() {
	return canAppleal;
    }

    /**
     * canCancel is an int, not a boolean, and it is written and read as a full int, so values
     * other than 0 and 1 survive a round trip.
     */
    public int getCanCancel() {
	return canCancel;
    }

    public Boolean getCanEvaluate() {
	return canEvaluate;
    }

    public String getDepartmentId() {
	return departmentId;
    }

    public String getDepartmentName() {
	return departmentName;
    }

    public String getDoctorId() {
	return doctorId;
    }

    public String getDoctorName() {
	return doctorName;
    }

    public String getFee() {
	return fee;
    }

    public String getHandleState() {
	return handleState;
    }

    public String getHospitalId() {
	return hospitalId;
    }

    public String getHospitalName() {
	return hospitalName;
    }

    public String getId() {
	return id;
    }

    public String getOrderDate() {
	return orderDate;
    }

    public String getOrderDateStr() {
	return orderDateStr;
    }

    public int getOrderStatus() {
	return orderStatus;
    }

    public String getOrderTime() {
	return orderTime;
    }

    public String getOrderTimeStr() {
	return orderTimeStr;
    }

    public String getPatientId() {
	return patientId;
    }

    public String getPatientName() {
	return patientName;
    }

    public String getRegType() {
	return regType;
    }

    public String getReqSignId() {
	return reqSignId;
    }

    public int getResTimeSign() {
	return resTimeSign;
    }

    /**
     * state and orderStatus are separate codes with different meanings per the field notes; both
     * are stored as given, with no range check.
     */
    public int getState() {
	return state;
    }

    public boolean isCanEnter() {
	return canEnter;
    }

    public void setCanAppleal(Boolean canAppleal) {
	this.canAppleal = canAppleal;
    }

    public void setCanCancel(int canCancel) {
	this.canCancel = canCancel;
    }

    public void setCanEnter(boolean canEnter) {
	this.canEnter = canEnter;
    }

    public void setCanEvaluate(Boolean canEvaluate) {
	this.canEvaluate = canEvaluate;
    }

    public void setDepartmentId(String departmentId) {
	this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
	this.departmentName = departmentName;
    }

    public void setDoctorId(String doctorId) {
	this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
	this.doctorName = doctorName;
    }

    public void setFee(String fee) {
	this.fee = fee;
    }

    public void setHandleState(String handleState) {
	this.handleState = handleState;
    }

    public void setHospitalId(String hospitalId) {
	this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
	this.hospitalName = hospitalName;
    }

    public void setId(String id) {
	this.id = id;
    }

    public void setOrderDate(String orderDate) {
	this.orderDate = orderDate;
    }

    public void setOrderDateStr(String orderDateStr) {
	this.orderDateStr = orderDateStr;
    }

    public void setOrderStatus(int orderStatus) {
	this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
	this.orderTime = orderTime;
    }

    public void setOrderTimeStr(String orderTimeStr) {
	this.orderTimeStr = orderTimeStr;
    }

    public void setPatientId(String patientId) {
	this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
	this.patientName = patientName;
    }

    public void setRegType(String regType) {
	this.regType = regType;
    }

    public void setReqSignId(String reqSignId) {
	this.reqSignId = reqSignId;
    }

    public void setResTimeSign(int resTimeSign) {
	this.resTimeSign = resTimeSign;
    }

    public void setState(int state) {
	this.state = state;
    }

    @Override
    public int describeContents() {
	return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	// The write order defines the layout the Parcel constructor reads back; inserting or moving a
	// value here without the same change there misaligns every field after it.
	dest.writeString(patientId);
	dest.writeString(patientName);
	dest.writeString(id);
	dest.writeInt(state);
	dest.writeString(fee);
	dest.writeString(hospitalId);
	dest.writeString(hospitalName);
	dest.writeString(departmentId);
	dest.writeString(departmentName);
	dest.writeString(doctorId);
	dest.writeString(doctorName);
	dest.writeString(orderDate);
	dest.writeString(reqSignId);
	dest.writeInt(resTimeSign);
	dest.writeString(handleState);
	dest.writeInt(orderStatus);
	dest.writeString(regType);
	// canCancel comes before the three flag bytes, so the reader takes an int here before it reads
	// the bytes.
	dest.writeInt(canCancel);
	// 未设置的 Boolean 按 false 写入
	dest.writeByte((byte) (canAppleal != null && canAppleal.booleanValue() ? 1 : 0));
	dest.writeByte((byte) (canEvaluate != null && canEvaluate.booleanValue() ? 1 : 0));
	// canEnter is a primitive and needs no null check; for example, canAppleal null, canEvaluate
	// TRUE and canEnter false write the bytes 0, 1, 0.
	dest.writeByte((byte) (canEnter ? 1 : 0));
	dest.writeString(orderDateStr);
	dest.writeString(orderTimeStr);
	dest.writeString(orderTime);
    }

    /**
     * Android finds this field by name; it is an instance of OrderDataofListCreator.
     */
    public static final Parcelable.Creator<OrderDataofList> CREATOR = new OrderDataofListCreator();

    /**
     * The constructor is public, so callers can build an object straight from a Parcel positioned
     * at the start of this layout; its reads follow writeToParcel one for one.
     */
    public OrderDataofList(Parcel in) {
	patientId = in.readString();
	patientName = in.readString();
	id = in.readString();
	state = in.readInt();
	fee = in.readString();
	hospitalId = in.readString();
	hospitalName = in.readString();
	departmentId = in.readString();
	departmentName = in.readString();
	doctorId = in.readString();
	doctorName = in.readString();
	orderDate = in.readString();
	reqSignId = in.readString();
	resTimeSign = in.readInt();
	handleState = in.readString();
	orderStatus = in.readInt();
	regType = in.readString();
	canCancel = in.readInt();
	// Autoboxing stores Boolean.TRUE or Boolean.FALSE, so after a round trip these flags are never
	// null; the bytes 0, 1, 0 from the earlier example read back as FALSE, TRUE, false.
	canAppleal = in.readByte() != 0;
	canEvaluate = in.readByte() != 0;
	canEnter = in.readByte() != 0;
	orderDateStr = in.readString();
	orderTimeStr = in.readString();
	// orderTime is the last value, so anything added after it in writeToParcel also needs a
	// matching read here.
	orderTime = in.readString();

    }
}
