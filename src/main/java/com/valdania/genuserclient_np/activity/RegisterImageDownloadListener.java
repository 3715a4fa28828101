/*
 * Updates the registration screen as the captcha image downloads. Every callback hides the
 * activity's empty view, but only a successful download also makes captchaImage visible. After a
 * failure the captcha view keeps whatever visibility it had.
 */
package com.valdania.genuserclient_np.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.my.androidlib.services.ImageDownloader;

class RegisterImageDownloadListener implements ImageDownloader.DownloadListener {
    final RegisterActivity activity;

    RegisterImageDownloadListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeforeBitmapToImageView(String id, String url,
                                          String cacheFilePathName, int width, int height, Bitmap bitmap,
                                          ImageView view) {
        // This runs just before the bitmap is placed in the view. INVISIBLE keeps the empty view's
        // layout space.
        activity.getEmptyView().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onOK(String id, String url, String cacheFilePathName,
                     int width, int height, Bitmap bitmap) {
        activity.getEmptyView().setVisibility(View.INVISIBLE);
        activity.captchaImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail(String id, String url, String cacheFilePathName,
                       int width, int height, int errorCode, String errorMsg) {
        activity.getEmptyView().setVisibility(View.INVISIBLE);
    }
}
