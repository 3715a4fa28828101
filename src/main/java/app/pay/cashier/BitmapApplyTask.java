/*
 * Runnable that ImageLoadTask posts to an ImageView's thread to show a loaded bitmap in that
 * task's view.
 */
package app.pay.cashier;

import android.graphics.Bitmap;

class BitmapApplyTask implements Runnable {
    final ImageLoadTask loader;
    final Bitmap bitmap;

    BitmapApplyTask(ImageLoadTask loader,Bitmap bitmap) {
        this.loader = loader;
        this.bitmap=bitmap;
    }

    @Override
    public void run() {
        loader.imageView.setImageBitmap(bitmap);
    }
}
