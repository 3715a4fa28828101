/*
 * Two-level bitmap cache behind an ImageView loader. display tags the view with its URL and starts
 * an ImageLoadTask on a new thread, which tries the memory map, then the disk files, then the
 * network. Memory entries are soft references that the garbage collector may clear under memory
 * pressure. Disk entries are PNG files in a folder on external storage, named by Md5Util.md5 of
 * the URL.
 */
package app.pay.cashier;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImageCache {
    private static final String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/taltalioImg";   //磁盘缓存路径

    /**
     * The map is synchronized because loader threads read and write it concurrently; a hit can
     * still return null once its soft reference has been cleared.
     */
    Map<String, SoftReference<Bitmap>> memoryCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());   //内存缓存
    Context context;

    public ImageCache(Context context) {
        this.context = context;
    }

    public void display(ImageView imageView, String url) {
        // A task still running for an earlier, non-empty URL then finds a different tag and leaves
        // this default image in place.
        if (TextUtils.isEmpty(url)) {   // url为空，显示默认图片
            imageView.setTag("");
            imageView.setImageBitmap(new ResourceLoader().loadBitmap(context,"onepay_sdk_ylz.png"));
            return;
        }
        imageView.setTag(url);
        ImageLoadTask task = new ImageLoadTask(this, url, imageView);
        // Each call starts its own thread, with no pool and no cancellation.
        new Thread(task).start();
    }

    // 从磁盘缓存里获取图片
    public Bitmap readDiskBitmap(String url) {
        try {
            String urlName = Md5Util.md5(url);
            File file = new File(cacheDir, urlName);
            // A missing file throws FileNotFoundException, which the catch below handles, so a
            // disk miss returns null.
            FileInputStream in = new FileInputStream(file);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 存图片到磁盘缓存
    public void writeDiskBitmap(String url, Bitmap bmp) {
        try {
            String urlName = Md5Util.md5(url);
            File file = new File(cacheDir, urlName);
            if (!file.getParentFile().exists()) {   // 父文件夹不存在，创建父文件夹
                if (!file.getParentFile().mkdirs()) {   // 创建父文件夹
                    file = new File("");    // 创建父文件夹失败，不创建缓存文件
                }
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 100 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 存图片到内存缓存
    public void putMemoryBitmap(String url, Bitmap bmp) {
        SoftReference<Bitmap> bmpObj = new SoftReference<Bitmap>(bmp);
        memoryCache.put(url, bmpObj);
    }

    // 从内存缓存里获取图片
    public Bitmap getMemoryBitmap(String url) {
        SoftReference<Bitmap> bmpObj = memoryCache.get(url);
        if (bmpObj == null) {
            return null;
        } else {
            return bmpObj.get();
        }
    }
}
