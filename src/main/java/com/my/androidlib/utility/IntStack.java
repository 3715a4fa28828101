/*
 * A Stack of Integer that can travel through a Parcel. It is written as its size followed by each
 * element from the bottom (index 0) upward.
 */
package com.my.androidlib.utility;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Stack;

/**
 * 整型堆栈Parcel类
 */
public class IntStack extends Stack<Integer> implements Parcelable {

	public static final Parcelable.Creator<IntStack> CREATOR = new Parcelable.Creator<IntStack>() {
		public IntStack createFromParcel(Parcel in) {
			return new IntStack(in);
		}

		public IntStack[] newArray(int size) {
			return new IntStack[size];
		}
	};
	
	public IntStack() {
		
	}
	
	private IntStack(Parcel in) {
		//先读取大小
		int size = in.readInt();
		for(int i=0;i<size;i++) {
			// Elements are read back in the order they were written, so the restored stack keeps
			// the same top.
			add(in.readInt());
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		//先保存大小
		int size = this.size();
		p.writeInt(size);
		for(int i=0;i<size;i++) {
			p.writeInt(this.get(i));
		}
	}

}
