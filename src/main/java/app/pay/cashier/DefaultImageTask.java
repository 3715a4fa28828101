/*
 * Runnable that ImageLoadTask posts to show the default image in its view when no bitmap could be
 * loaded.
 */
package app.pay.cashier;

class DefaultImageTask implements Runnable {
    final ImageLoadTask loader;

    DefaultImageTask(ImageLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.imageView.setImageBitmap(new ResourceLoader().loadBitmap(loader.cache.context,"onepay_sdk_ylz.png"));
    }
}
