/*
 * Holds a zoomable PhotoView and a waiting indicator inflated from a layout. Callers clear the
 * image, hide the indicator once loading succeeds, and register a tap listener. The url and file
 * name travel through MySavedState on save and restore, while the children's own state is not
 * saved.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valdania.lzbaseapp.R;
import com.valdania.photoview.PhotoView;
import com.valdania.photoview.PhotoViewAttacher;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.ViewSavedState;

public class PhotoCtrl2 extends FrameLayout {

	/**
	 * Saved state carrying the url and file name on top of what ViewSavedState stores.
	 */
	public static class MySavedState extends ViewSavedState {
        private String mUrl;
        private String mFileName;
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        	// Writes the super fields first, then url and file name; the Parcel constructor reads
        	// them in the same order.
        	super.writeToParcel(dest, flags);
        	
        	dest.writeString(mUrl);
        	dest.writeString(mFileName);
        }
        
        /**
         * Private, yet reachable from the enclosing PhotoCtrl2, which creates it when saving.
         */
        private MySavedState(Parcelable parcelable) {
        	super(parcelable);
        }
        
        MySavedState(Parcel source) {
        	super(source);
        	
        	mUrl = source.readString();
        	mFileName = source.readString();
        }
        
        /**
         * Required by Parcelable so the framework can rebuild MySavedState.
         */
        public static final Creator<MySavedState> CREATOR = new MySavedStateCreator2();
	}
	
	private PhotoView photoView;
	private View waitView;
	private String url;
	private String fileName;
	private String taskId;
	
	public PhotoCtrl2(Context context) {
		super(context);
		initView();
	}
	
	public PhotoCtrl2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView() {
		SystemServiceUtil.inflate2(R.layout.view_photo_ctrl2, getContext(), this);
		
		photoView = (PhotoView)findViewById(R.id.pv_bitmap);
		photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		waitView = findViewById(R.id.ll_container_wait);
	}
	
	public PhotoCtrl2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);		
		initView();
	}
	
	/**
	 * Only this view's state is kept; the PhotoView and wait view are not saved or restored by id.
	 */
	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		dispatchThawSelfOnly(container);
	}

	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		dispatchFreezeSelfOnly(container);
	}
	
	public String getFileName() {
		return fileName;
	}
	
	public String getTaskId() {
		return taskId;
	}
	
	public String getUrl() {
		return url;
	}
	
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The cast assumes the state came from onSaveInstanceState. url and fileName come back,
		// but no image is reloaded here.
		MySavedState ss = (MySavedState) state;
		fileName = ss.mFileName;
		url = ss.mUrl;
		
		super.onRestoreInstanceState(ss.getSuperState());
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		MySavedState ss = new MySavedState(super.onSaveInstanceState());
		ss.mFileName = fileName;
		ss.mUrl = url;
		
		return ss;
	}
	
	public void setImageNull() {
		photoView.setImageDrawable(null);
	}

	/**
	 * Only a successful result hides the wait view; false leaves it as it is, and nothing here
	 * shows it again.
	 */
	public void setLoadingResult(boolean result) {
		if (result) {
			waitView.setVisibility(View.GONE);
		}
	}
	
	public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener) {
		photoView.setOnViewTapListener(onViewTapListener);
	}
}
