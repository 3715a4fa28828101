/*
 * An ImageDownloader callback bound to one ImageView and one expected URL. Only a successful
 * download whose URL matches sets the bitmap. Failure and pre-display callbacks do nothing.
 */
package com.valdania.lzbaseapp.views;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.my.androidlib.services.ImageDownloader;

class ImageDownloadListener implements ImageDownloader.DownloadListener {

	private Bitmap mBitmap;
	private ImageView mIconView;

	private String mStringUrl;

	public ImageDownloadListener(ImageView v, String s, Bitmap b) {
		mBitmap = b;
		mIconView = v;

		mStringUrl = s;
	}

	@Override
	public void onOK(String taskId, String imageName, String taskUrl, int width, int height, Bitmap bitmap) {
		// Only apply the bitmap if it belongs to the URL this view is waiting for
		if (taskUrl != null
				&& taskUrl.equals(mStringUrl) && mIconView != null) {
			mIconView.setImageBitmap(bitmap);
		}

	}

	@Override
	public void onFail(String taskId, String imageName, String taskUrl, int width, int height, int errCode, String err) {
	}

	@Override
	public void onBeforeBitmapToImageView(String taskId, String imageName, String taskUrl, int width, int height, Bitmap bitmap, ImageView iv) {
	}

}
