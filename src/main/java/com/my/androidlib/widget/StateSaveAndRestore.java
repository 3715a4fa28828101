/*
 * Declares a pair of hooks that save state as a Parcelable and restore it.
 */
package com.my.androidlib.widget;

import android.os.Parcelable;

public interface StateSaveAndRestore {

	/**
	 * 重写此方法,因为只有View类才会提供默认的实现
	 */
	public Parcelable onSaveInstanceStateEx();
	
	/**
	 * 重写此方法,因为只有View类才会提供默认的实现
	 */
	public void onRestoreInstanceStateEx(Parcelable state);
}
