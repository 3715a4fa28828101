/*
 * Receives finished ad image downloads for HomeFragment and puts each bitmap into the banner slot
 * of the ad whose download id matches. Failed downloads and the pre-display hook trigger no
 * action.
 */
package com.valdania.genuserclient_np.fragment;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdania.dap.metadata.AdsImageData;
import com.my.androidlib.services.ImageDownloader;

class AdsImageDownloadListener implements ImageDownloader.DownloadListener {
  final HomeFragment fragment;
  final Point point;

  AdsImageDownloadListener(HomeFragment fragment, Point point) {
    this.fragment = fragment;
    this.point = point;
  }

  @Override
  public void onOK(String id, String refId, String refId2, int w, int h, Bitmap bitmap) {
    if (fragment.adsImages != null) {
      // The download id set per ad in loadAds maps the callback back to its list position, and an
      // id with no match does nothing.
      for (int i = 0; i < fragment.adsImages.size(); i++) {
        if (id.equals(fragment.adsImages.get(i).getDownloadId())) {
          // Scale the banner to screen width, keeping the image's aspect ratio
          ViewGroup.LayoutParams params = fragment.imageBar.getLayoutParams();
          // The height comes from the placeholder's dimensions, not from the downloaded bitmap: a
          // 1080-pixel-wide screen and a 750x300 placeholder give 1080 * 300 / 750 = 432.
          params.height = (int) ((float) point.x * fragment.imageHeight / fragment.imageWidth);
          fragment.imageBar.setLayoutParams(params);
          fragment.imageBar.setBitmap(i, bitmap);
          break;
        }
      }
    }
  }

  @Override
  public void onFail(String id, String refId, String refId2, int w, int h, int status, String s) {

  }

  @Override
  public void onBeforeBitmapToImageView(String id, String refId, String refId2, int w, int h, Bitmap b, ImageView target) {

  }
}
