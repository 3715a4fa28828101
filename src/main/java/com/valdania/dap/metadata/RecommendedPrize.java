/*
 * Carries four totals, a float fee and three int counts, with getters and setters, and is
 * Parcelable by writing and reading the four values in one fixed order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendedPrize implements Parcelable {
	
	private float totalFee;  //总收入
	private int totalCnt;  //总数
	private int effectCnt;
	private int noEffectCnt;
	public int getEffectCnt() {
		return effectCnt;
	}
	public int getNoEffectCnt() {
		return noEffectCnt;
	}
	public int getTotalCnt() {
		return totalCnt;
	}
	public float getTotalFee() {
		return totalFee;
	}
	public void setEffectCnt(int effectCnt) {
		this.effectCnt = effectCnt;
	}
	public void setNoEffectCnt(int noEffectCnt) {
		this.noEffectCnt = noEffectCnt;
	}
	public void setTotalCnt(int totalCnt) {
		this.totalCnt = totalCnt;
	}
	public void setTotalFee(float totalFee) {
		this.totalFee = totalFee;
	}
	
	@Override
	public int describeContents() {
		// 什么也不需要执行
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        // The order is a float, then three ints; the Parcel constructor must read the same types
        // in the same order, or the counts land in the wrong fields.
        parcel.writeFloat(totalFee);
        parcel.writeInt(totalCnt);
        parcel.writeInt(effectCnt);
        parcel.writeInt(noEffectCnt);
	}
	
	public static final Parcelable.Creator<RecommendedPrize> CREATOR = new RecommendedPrizeCreator();
	
	/**
	 * Protected, so it can be called from this package and from subclasses.
	 */
	protected RecommendedPrize(Parcel parcel){
		totalFee = parcel.readFloat();
		totalCnt = parcel.readInt();
		effectCnt = parcel.readInt();
		noEffectCnt = parcel.readInt();
	}

	public RecommendedPrize() {
		
	}
    
}
