package com.valdania.lzbaseapp.views;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.my.androidlib.services.ImageDownloader;

class ImageDownloadListener implements ImageDownloader.DownloadListener {

	private Bitmap mBitmap;
	private ImageView mIconView;

	private String mStringUrl;

	/**
	 * s is the URL this view is waiting for; later results for other URLs are ignored.
	 */
	public ImageDownloadListener(ImageView v, String s, Bitmap b) {
		mBitmap = b;
		mIconView = v;

		mStringUrl = s;
	}

	/**
	 * Failed downloads leave the current image untouched.
	 */
	@Override
	public void onDownloadFinished(ImageDownloader.Result result) {
		// Only apply the bitmap if it belongs to the URL this view is waiting for
		if (result.getError() == ImageDownloader.Error.NONE && result.getUrl() != null
				&& result.getUrl().equals(mStringUrl) && mIconView != null) {
			mIconView.setImageBitmap(result.getBitmap());
		}

	}

}
