/*
 * Loads images into ImageViews on background threads, keeping decoded bitmaps in an in-memory map
 * of soft references keyed by URL and showing a fixed drawable when the URL is empty or no bitmap
 * can be obtained. Each view is tagged with the URL it last asked for, so a worker only updates
 * the view if that tag still matches. Separate helpers read and write PNG files in an
 * external-storage folder, with each file named by the MD5 of its URL.
 */
package com.taltalio.paysdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taltalio.paysdk.R;
import app.pay.cashier.Md5Util;
import app.pay.cashier.HttpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImageLoad {


    /**
     * Wrapped in a synchronized map because every display call writes to it from its own worker
     * thread. Soft references let the garbage collector reclaim bitmaps under memory pressure, so
     * an entry can exist yet yield null.
     */
    Map<String, SoftReference<Bitmap>> imageCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());

    Context mContext;
    //SD卡上根路径
    private static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/taltalioImg";

    public ImageLoad(Context mContext) {
        this.mContext = mContext;
    }

    public void addBitmapToCache(String url, Bitmap bitmap) {
        SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
        imageCache.put(url, softReference);
    }

    /**
     * Each call starts a new thread, and two calls for the same URL are not merged, so both may
     * fetch and decode it.
     */
    public void display(final ImageView imageView, final String url) {

        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.onepay_sdk_ylz);
            return;
        }
        // The tag is set before the thread starts so that a later call on the same view overwrites
        // it. Example: a view asked for A, then for B; when A's worker finishes it reads tag B and
        // posts nothing.
        imageView.setTag(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getBitmapFromCache(url);
                //1 ,  如果没有在缓存中，我们就到网络上获取数据。
                if (bitmap == null) {
                    //获取到一张图片，需要的数据都是byte 数组。
                    byte[] data = HttpUtil.httpGetBytes(url);
                    // Null or empty data leaves bitmap null, and so does decodeByteArray on bytes
                    // it cannot decode. Both cases end in the placeholder branch.
                    if (data != null && data.length > 0) {
                        new BitmapFactory.Options();
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, new BitmapFactory.Options());
                    }
                    //2 缓存到 内存（HashMap<String, SoftReference<Bitmap>>）
                    if (bitmap != null) {
                        addBitmapToCache(url, bitmap);
                    }
                }
                //3 显示数据
                if (bitmap != null) {
                    //保证当前需要显示的图片，就是我们显示的图片。
                    if (((String) imageView.getTag()).equals(url)) {
                        // The final copy lets the anonymous Runnable capture the bitmap. post runs
                        // setImageBitmap on the view's UI thread, because the worker thread must
                        // not touch the view.
                        final Bitmap bMap = bitmap;
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bMap);
                            }
                        });
                    }
                } else {
                    if (((String) imageView.getTag()).equals(url)) {
                        imageView.post( new Runnable(){
                            public void run(){
                                imageView.setImageResource(R.drawable.onepay_sdk_ylz);
                            }
                        });
                    }
                }
            }
        }).start();

    }


    /**
     * Returns null both when there is no entry and when the entry's bitmap has been collected;
     * display treats both the same and fetches again.
     */
    public Bitmap getBitmapFromCache(String url) {
        //1,如果没有软引用，就返回为null
        //2,如果有软引用，但如果他的指向为null也返回null
        //3,如果有软引用，但如果它的指向不是null,就返回软引用指向不为null的那个部分。


        //1,根据url地址去，从Map中获得相关的SoftReference<Bitmap>
        SoftReference<Bitmap> softReference = imageCache.get(url);
        //2,返回我们的软引用中的Bitmap
        if (softReference == null) {
            return null;
        } else {
            Bitmap bitmap = softReference.get();
            //3,返回我们软引用中指向的Bitmap
            return bitmap;
        }
    }

    //----对图片进行本地缓存----

    /**
     * 从本地sd卡上获取缓存图片
     *
     * @param url 需要缓存图片的url
     * @return
     */
    public Bitmap getBitmapFromLocal(String url) {
        Bitmap bitmap = null;
        try {
            //将url转换为MD5作为文件名
            String fileName = Md5Util.md5(url);
            //新建文件对象并指向SD卡上地址
            File file = new File(CACHE_PATH, fileName);
            //若存在文件，转换file为Bitmap
            if (file.exists()) {
                // The stream is closed in finally even if decoding throws. Any exception,
                // including a failed MD5 or open, makes the method return null.
                FileInputStream in = new FileInputStream(file);
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * 将图片存储到本地
     *
     * @param url  图片url
     * @param bmap 图片bitmap对象
     */
    public void setBitmapToLocal(String url, Bitmap bmap) {
        try {
            //MD5加密图片文件名
            String fileName = Md5Util.md5(url);
            //新建文件对象
            File file = new File(CACHE_PATH, fileName);
            //若文件所在文件夹不存在，就创建它
            if (!file.getParentFile().exists()) {
                // If the folder cannot be created, the method returns without writing anything or
                // reporting it.
                if (!file.getParentFile().mkdirs()) {
                    //创建失败直接返回
                    return;
                }
            }
            //新建文件读写流
            FileOutputStream fileout = new FileOutputStream(file);
            //以PNG格式写入
            try {
                // PNG is lossless, so the quality of 100 has no effect. The stream is flushed only
                // when compress reports success, but it is closed in every case.
                if (bmap.compress(Bitmap.CompressFormat.PNG, 100, fileout)) {
                    fileout.flush();
                }
            } finally {
                fileout.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
