/*
 * A RelativeLayout subclass whose three constructors only call the matching superclass
 * constructors, adding no views or behavior.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DoctorInfoView extends RelativeLayout {

	public DoctorInfoView(Context context) {
		super(context);
	}

	public DoctorInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DoctorInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
