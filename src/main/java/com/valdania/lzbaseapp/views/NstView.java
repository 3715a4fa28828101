/*
 * Inflates a fixed layout into this RelativeLayout and keeps references to eleven TextViews found
 * in it by id: six plain ones and five whose names carry an s prefix. Every constructor calls init
 * with its context, so all references are set once construction returns.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class NstView extends RelativeLayout {
	private TextView totalView;
	private TextView bfhrView;
	private TextView varView;
	private TextView fmcntView;
	private TextView fmvView;
	private TextView fmdView;
	private TextView sbfhrView;
	private TextView svarView;
	private TextView sfmcntView;
	private TextView sfmvView;
	private TextView sfmdView;
	public NstView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Uses the context argument for inflation. findViewById returns null for any id missing from
	 * view_nst, which leaves that field null.
	 */
	private void init(Context context) {
		SystemServiceUtil.inflate2(R.layout.view_nst, context, this);
		// The lookups search this view's children, so they depend on the layout having just been
		// inflated into it.
		this.totalView = (TextView) findViewById(R.id.tv_total);
		this.bfhrView = (TextView) findViewById(R.id.tv_bfhr);
		this.varView = (TextView) findViewById(R.id.tv_var);
		this.fmcntView = (TextView) findViewById(R.id.tv_fmcnt);
		this.fmvView = (TextView) findViewById(R.id.tv_fmv);
		this.fmdView = (TextView) findViewById(R.id.tv_fmd);
		this.sbfhrView = (TextView) findViewById(R.id.tv_sbfhr);
		this.svarView = (TextView) findViewById(R.id.tv_svar);
		this.sfmcntView = (TextView) findViewById(R.id.tv_sfmcnt);
		this.sfmvView = (TextView) findViewById(R.id.tv_sfmv);
		this.sfmdView = (TextView) findViewById(R.id.tv_sfmd);
	}

	public NstView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NstView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
}
