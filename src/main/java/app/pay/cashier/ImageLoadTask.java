/*
 * Background job that resolves one URL to a bitmap. It tries the memory cache, then the disk
 * cache, then an HTTP download, and refills the faster caches whenever it finds the bitmap further
 * down. The result is posted to the view's thread only if the view's tag still equals this URL, so
 * a view rebound to another URL is not overwritten.
 */
package app.pay.cashier;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

class ImageLoadTask implements Runnable {
    final ImageCache cache;
    final String url;
    final ImageView imageView;

    ImageLoadTask(ImageCache cache, String url, ImageView imageView) {
        this.cache = cache;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // 先从内存缓存中获得bitmap
        Bitmap bmp = cache.getMemoryBitmap(url);
        if (bmp == null) {                      // 内存缓存不存在，从磁盘缓存获得（如果存在）
            bmp = cache.readDiskBitmap(url);
            if (bmp != null) {                  // 存在磁盘缓存，缓存到内存缓存
                cache.putMemoryBitmap(url, bmp);
            }
        }
        if (bmp == null) {  // 内存缓存和磁盘缓存都不存在，从网络获得
            byte[] imageData = HttpUtil.httpGetBytes(url);
            // httpGetBytes returns null on any failure and an empty array for an empty body; both
            // cases skip decoding.
            if (imageData != null && imageData.length > 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, new BitmapFactory.Options());
            }
            if (bmp != null) {  // 网络获取bitmap成功，将bitmap缓存到内存和磁盘
                cache.putMemoryBitmap(url, bmp);
                cache.writeDiskBitmap(url, bmp);
            }
        }
        if (bmp != null) {  // bitmap已获取,显示出来
            // The tag is a String when the task comes from ImageCache.display, which sets it
            // before starting the thread.
            if (((String) imageView.getTag()).equals(url)) {
                imageView.post(new BitmapApplyTask(this,bmp));
            }
        } else {   // bitmap还是没有，显示默认图片
            if (((String) imageView.getTag()).equals(url)) {
                imageView.post(new DefaultImageTask(this));
            }
        }
    }
}
