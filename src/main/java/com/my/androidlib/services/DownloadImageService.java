package com.my.androidlib.services;

import androidx.collection.LruCache;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.my.androidlib.R;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.SimpleHttpRequest;
import com.my.androidlib.utility.IOUtil;
import com.my.androidlib.utility.ImageUtil;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.utility.StrUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 支持图片的二级缓存（内存和磁盘）
 * 本地文件：路径以local://开头
 * 默认有3个线程
 * 默认磁盘缓存目录名是：ImageCache
 *
 */
public class DownloadImageService extends Service implements ImageDownloader {
    /**
     * taskId存在
     */
    public static final int ERRCODE_TASKID_EXIST = 1;
    /**
     * 获取图片路径错误
     */
    public static final int ERRCODE_URL_ERR = 2;
    /**
     * 本地的缓存目录不存在，或创建失败
     */
    public static final int ERRCODE_CACHE_DIR = 3;
    /**
     * 网络请求时错误
     */
    public static final int ERRCODE_NET_ERROR = 4;
    /**
     * 服务器返回不正常的响应
     */
    public static final int ERRCODE_SERVER_ERROR = 5;
    /**
     * 未知错误，比如SD卡异常，文件读写异常等
     */
    public static final int ERRCODE_UNKOWN = 6;
    /**
     * 指定的本地文件不存在
     */
    public static final int ERRCODE_LOCAL_FILE_NOTEXIST = 7;
    /**
     * 指定的本地文件不是一个图片
     */
    public static final int ERRCODE_FILE_NOT_BITMAP = 8;

    /** 下载失败时显示的图片资源id */
    private static int mErrorImageResId;
    /**
     * 当前正在下载的图片，key=taskid，<br/>
     * 因为taskid是唯一的，所以用这个判断此图片是否正在下载；<br/>
     * 如果下载完成此项清除
     */
    private HashMap<String, DownloadingCell> mDownloadingTaskIdSet;
    /**
     * 当前正在下载的文件，key=fileName<br/>
     * 因为同一个图片，可能有多个下载请求，只需要下载一次就可以了
     */
    private HashMap<String, List<DownloadFileObj>> mDownloadingFileMap;
    /**下载线程池*/
    private ExecutorService mDownloadThreadPool;
    /**带cookie下载时的cookie*/
    private String mCookie;
    /**
     * 下载图片位置
     */
    private String mCachePath;
    /**
     * 下载监听器<br/>
     * 注意这里只能用一个，如果有多个监听器，请用一个监听器进行管理，一般的类型就是Activity<br/>
     * 比如你有两个Activity都监听这个服务，肯定要多创建一个监听器，在监听器中你就不知道是哪个Activity<br/>
     * 因为监听器最好是一个静态内部类，可以用一个弱引用保存使用这个监听器的Activity
     */
    private DownloadListener mDownloadListener;
    /** 消息句柄 */
    private MyHandler mHandler;
    /** 内存缓存的图片 */
    private LruCache<String, List<Bitmap>> mImageCache = null;
    /** 磁盘缓存目录名 */
    private String mDiskCacheName = "ImageCache";

    /**
     * 消息中数据的键名
     */
    private static final String KEY_DATA = DownloadImageService.class.getName() + ".Data";

    /** 下载成功 */
    private static final int MSG_ID_DOWNLOAD_OK = 1;
    /** 下载失败 */
    private static final int MSG_ID_DOWNLOAD_FAIL = 2;

    /**
     * Binder returned from onBind, so a client bound in the same process can call getService and
     * use the service object directly.
     */
    public static class ServiceBind extends Binder {
        private DownloadImageService mService;

        public ServiceBind(DownloadImageService service) {
            mService = service;
        }

        public DownloadImageService getService() {
            return mService;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder wraps this same service instance.
        return new ServiceBind(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The maps, the pool and the handler are created here, so download must not be called
        // before onCreate has run.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mDownloadingTaskIdSet = new HashMap<>();
        mDownloadingFileMap = new HashMap<>();
        // getThreadPoolSize is read only once, here; a subclass override sets how many images load
        // at the same time, and later changes to its value have no effect.
        mDownloadThreadPool = Executors.newFixedThreadPool(getThreadPoolSize());
        // The handler is built with no explicit Looper, so it binds to the thread running
        // onCreate, which for a Service is the main thread; worker results are therefore handled
        // on that thread, where views may be touched.
        mHandler = new MyHandler(this);
    }

    /**
     * 获取线程池的线程数，默认为3，如果需要其他数目请实现此方法
     */
    protected int getThreadPoolSize() {
        return 3;
    }


    @Override
    public void download(String taskId, String imageName, String taskUrl, int width, int height) {
        // With null for both the view and the listener, only the service-wide listener hears the
        // result.
        download(taskId, imageName, taskUrl, width, height, null, null);
    }

    @Override
    public void download(String taskId, String imageName, String taskUrl, int width, int height, ImageView iv) {
        download(taskId, imageName, taskUrl, width, height, iv, null);
    }

    @Override
    public void download(String taskId, String imageName, String taskUrl, int width, int height, ImageView iv, DownloadListener downloadListener) {
        // The overloads that take an error image hand it over through this static field; it is
        // read and cleared at once, so it applies to this request only. Those overloads must set
        // it immediately before calling in, on the same call chain.
        int errorImageId = mErrorImageResId;
        mErrorImageResId = 0;
        // 添加缓存tag
        if (iv != null) {
            // Tagging the view with the taskId of its latest request lets later results check that
            // the view still wants this image, so a reused view does not show an older image that
            // finished late.
            iv.setTag(R.id.task_image_id, taskId);
        }
        List<Bitmap> bitmapList;
        Bitmap bitmap = null;
        // 如果内存缓存不为空，获取 bitmap 放入imageview中
        if (mImageCache != null) {
            // This check runs only when the memory cache is on: if StrUtil.isNull flags the name
            // or the URL, the call returns silently, with no callback to either listener.
            if (StrUtil.isNull(imageName) || StrUtil.isNull(taskUrl)) {
                return;
            }
            // 从内存缓存中取出 图片
            bitmapList = mImageCache.get(imageName);

            if (null != bitmapList) {
                // The first cached bitmap whose width or height reaches 80% of the request is
                // used. Example: a 200x200 request and a cached 170x120 bitmap give 170 >= 160, so
                // it is used even though 120 < 160. With a size of 0 or a negative size, any
                // cached bitmap matches.
                for(Bitmap bit : bitmapList){
                    //如果宽或者高不小于请求大小的80% 使用这个bitmap
                    if (bit.getWidth() >= width * 0.8 || bit.getHeight() >= height * 0.8) {
                        bitmap = bit;
                        break;
                    }
                }
                // A memory hit is answered on the calling thread and is never registered, so the
                // duplicate-taskId check below does not apply to it.
                if (null != bitmap) {
                    if (null != downloadListener) {
                        downloadListener.onOK(taskId, imageName, taskUrl, width, height, bitmap);
                        // The per-request listener gets onOK and then onBeforeBitmapToImageView
                        // before the view is set; the service-wide listener is told last.
                        downloadListener.onBeforeBitmapToImageView(taskId, imageName, taskUrl, width, height, bitmap, iv);
                    }

                    if (null != iv) {
                        iv.setImageBitmap(bitmap);
                    }

                    if (null != mDownloadListener) {
                        mDownloadListener.onOK(taskId, imageName, taskUrl, width, height, bitmap);
                    }
                    return;
                }
            }
        }
        // A taskId stays in this map until its result is handled, so reusing it while that request
        // is pending fails at once with ERRCODE_TASKID_EXIST, and the first request keeps running.
        if (mDownloadingTaskIdSet.containsKey(taskId)) {//已存在这个taskid
            if (downloadListener != null) {
                downloadListener.onFail(taskId, imageName, taskUrl, width, height, ERRCODE_TASKID_EXIST, "TaskId=" + taskId + " exist");
            }
            if (mDownloadListener != null) {
                mDownloadListener.onFail(taskId, imageName, taskUrl, width, height, ERRCODE_TASKID_EXIST, "TaskId=" + taskId + " exist");
            }
            return;
        }

        DownloadingCell cell = new DownloadingCell(taskId, iv, downloadListener);
        cell.errorImageResId = errorImageId;
        // The cell holds the view weakly, plus the listener and the error image; it is removed
        // again when the result for its file arrives.
        mDownloadingTaskIdSet.put(taskId, cell);

        // 加入队列中
        DownloadFileObj fileObj = new DownloadFileObj();
        fileObj.fileUrl = taskUrl;
        fileObj.fileName = imageName;
        fileObj.taskId = taskId;
        fileObj.reqWidth = width;
        fileObj.reqHeight = height;

        // Requests are grouped by image name so that one file is fetched once. Only the first
        // request for a name submits a loader; later ones just wait in the list. Example: two
        // views asking for "a.png" at the same time cause one ImageLoader, and both are answered
        // from its result.
        List<DownloadFileObj> fileObjList = mDownloadingFileMap.get(imageName);

        if (null != fileObjList) {
            fileObjList.add(fileObj);
        } else {
            fileObjList = new ArrayList<>();
            mDownloadingFileMap.put(imageName, fileObjList);
            fileObjList.add(fileObj);
            // The loader carries this first request's size, and that size decides which waiters
            // the decoded bitmap can serve.
            mDownloadThreadPool.execute(new ImageLoader(fileObj));
        }
    }

    @Override
    public void download(String taskId, String taskUrl, ImageView iv, boolean isSameIvSize, DownloadListener downloadListener) {
        // IOUtil.getFileNameFromUrl takes the image name from the URL; that name is both the disk
        // cache file name and the memory cache key.
        download(taskId, IOUtil.getFileNameFromUrl(taskUrl), taskUrl, iv, isSameIvSize, downloadListener);
    }

    @Override
    public void download(String taskId, String taskUrl, ImageView iv, boolean isSameIvSize) {
        download(taskId, IOUtil.getFileNameFromUrl(taskUrl), taskUrl, iv, isSameIvSize);
    }

    @Override
    public void download(String taskId, String taskUrl, ImageView iv, int errorImageId, boolean isSameIvSize) {
        String fileName = IOUtil.getFileNameFromUrl(taskUrl);
        // Sets the static error image for the next download call in this chain, which reads and
        // clears it.
        mErrorImageResId = errorImageId;
        download(taskId, fileName, taskUrl, iv, isSameIvSize);
    }

    @Override
    public void download(String taskId, String imageName, String taskUrl, ImageView iv, int errorImageId, boolean isSameIvSize) {
        mErrorImageResId = errorImageId;
        download(taskId, imageName, taskUrl, iv, isSameIvSize);
    }

    @Override
    public void download(String taskId, String imageName, String taskUrl, ImageView iv, int errorImageId, boolean isSameIvSize,
                         DownloadListener downloadListener) {
        mErrorImageResId = errorImageId;
        download(taskId, imageName, taskUrl, iv, isSameIvSize, downloadListener);
    }

    @Override
    public void download(String taskId, String imageName, String taskUrl, ImageView iv, boolean isSameIvSize, DownloadListener downloadListener) {
        // iv must not be null here. true uses the layout params, which may hold MATCH_PARENT or
        // WRAP_CONTENT (negative values) rather than pixels; false uses the measured size, which
        // is 0 before layout. Either way, such sizes let any cached bitmap pass the 80% check.
        if (isSameIvSize) {
            ViewGroup.LayoutParams params = iv.getLayoutParams();
            download(taskId, imageName, taskUrl, params.width, params.height, iv, downloadListener);
        } else {
            int width = iv.getWidth();
            int height = iv.getHeight();
            download(taskId, imageName, taskUrl, width, height, iv, downloadListener);
        }

    }

    @Override
    public void download(String taskId, String imageName, String taskUrl, ImageView iv, boolean isSameIvSize) {
        // Same sizing rule as the overload above, without a per-request listener.
        if (isSameIvSize) {
            ViewGroup.LayoutParams params = iv.getLayoutParams();
            download(taskId, imageName, taskUrl, params.width, params.height, iv);
        } else {
            int width = iv.getWidth();
            int height = iv.getHeight();
            download(taskId, imageName, taskUrl, width, height, iv);
        }
    }

    @Override
    public void download(String taskId, String taskUrl, int width, int height) {
        // The two nulls resolve to the overload that takes a view and a listener, which takes the
        // image name from the URL.
        download(taskId, taskUrl, width, height, null, null);
    }

    @Override
    public void download(String taskId, String taskUrl, int width, int height, ImageView iv) {
        download(taskId, IOUtil.getFileNameFromUrl(taskUrl), taskUrl, width, height, iv);
    }

    @Override
    public void download(String taskId, String taskUrl, int width, int height, DownloadListener downloadListener) {
        download(taskId, taskUrl, width, height, null, downloadListener);
    }

    @Override
    public void download(String taskId, String taskUrl, int width, int height, ImageView iv, DownloadListener downloadListener) {
        String imgName = IOUtil.getFileNameFromUrl(taskUrl);
        download(taskId, imgName, taskUrl, width, height, iv, downloadListener);
    }

    @Override
    public void download(String taskId, String imgName, String taskUrl, int width, int height, DownloadListener downloadListener) {
        download(taskId, imgName, taskUrl, width, height, null, downloadListener);
    }

    @Override
    public void download(String taskId, String taskUrl, int size) {
        // The single size is used for both width and height.
        download(taskId, taskUrl, size, size);
    }

    @Override
    public void download(String taskId, String taskUrl, int size, ImageView iv) {
        download(taskId, taskUrl, size, size, iv);

    }

    @Override
    public void download(String taskId, String taskUrl, int size, DownloadListener downloadListener) {
        download(taskId, taskUrl, size, size, null, downloadListener);
    }

    @Override
    public void download(String taskId, String taskUrl, int size, ImageView iv, DownloadListener downloadListener) {
        download(taskId, taskUrl, size, size, iv, downloadListener);
    }

    @Override
    public void download(String taskId, String imageName, String taskUrl, int size) {
        download(taskId, imageName, taskUrl, size, size);
    }

    @Override
    public void download(String taskId, String imageName, String taskUrl, int size, ImageView iv) {
        download(taskId, imageName, taskUrl, size, size, iv);

    }

    @Override
    public void download(String taskId, String imageName, String taskUrl, int size, DownloadListener downloadListener) {
        // The null is the ImageView, so this resolves to the overload below with no view.
        download(taskId, imageName, taskUrl, size, null, downloadListener);
    }

    @Override
    public void download(String taskId, String imageName, String taskUrl, int size, ImageView iv, DownloadListener downloadListener) {
        download(taskId, imageName, taskUrl, size, size, iv, downloadListener);
    }

    /**
     * Carries results from the worker threads to the handler's thread, so that result handling,
     * which edits the two maps and the views, runs there.
     */
    private static class MyHandler extends Handler {
        private DownloadImageService mService;

        public MyHandler(DownloadImageService service) {
            mService = service;
        }

        @Override
        public void handleMessage(Message msg) {
            // Success carries the bitmap in obj and the request in the bundle; failure carries the
            // request in obj, the error code in arg1 and the message text in the bundle.
            switch (msg.what) {
                case MSG_ID_DOWNLOAD_OK: {//下载成功了
                    Bundle bundle = msg.getData();
                    DownloadFileObj obj = bundle.getParcelable(KEY_DATA);
                    mService.handleDownloadOK(obj, (Bitmap) msg.obj);
                    break;
                }
                case MSG_ID_DOWNLOAD_FAIL: {//下载失败
                    Bundle bundle = msg.getData();
                    mService.handleDownloadFail((DownloadFileObj) msg.obj, msg.arg1, bundle.getString(KEY_DATA));
                    break;
                }
            }
        }
    }

    /**
     * Inner worker that loads one image for one request, reading the service's mCookie,
     * mDiskCacheName and mHandler; each branch of run ends by sending one OK or fail message.
     */
    private class ImageLoader implements Runnable {

        private DownloadFileObj mFileObj;

        public ImageLoader(DownloadFileObj obj) {
            mFileObj = obj;
        }

        private void sendOKMessage(Bitmap data) {
            Message msg = new Message();
            msg.obj = data;
            msg.what = MSG_ID_DOWNLOAD_OK;
            Bundle bundle = new Bundle();
            // The request travels with the bitmap so that handleDownloadOK knows which name and
            // size were loaded.
            bundle.putParcelable(KEY_DATA, mFileObj);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }

        private void sendFailMessage(int errCode, String errMsg) {
            Message msg = new Message();
            msg.what = MSG_ID_DOWNLOAD_FAIL;
            msg.arg1 = errCode;
            msg.obj = mFileObj;
            Bundle bundle = new Bundle();
            bundle.putString(KEY_DATA, errMsg);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }

        /**
         * 获取缓存路径
         */
        private String getCachePath() {
            return IOUtil.getCacheDir(DownloadImageService.this, getApplication().getPackageName(), mDiskCacheName);
        }

        /**
         * True when the directory already exists or mkdirs created it; false when creation failed.
         */
        private boolean createCacheDir(String path) {
            File cacheFile = new File(path);
            if (!cacheFile.exists()) {// 创建目录
                return cacheFile.mkdirs();
            }
            return true;
        }

        @Override
        public void run() {
            String fileUrl = mFileObj.fileUrl;

            //如果是本地文件
            if (fileUrl.startsWith("local://")) {
                String fileName = fileUrl.substring(8);
                if (!IOUtil.fileExist(fileName)) {
                    sendFailMessage(ERRCODE_LOCAL_FILE_NOTEXIST, fileName + " not exist");
                } else {
                    try {
                        Bitmap bitmap = ImageUtil.loadBitmap(fileName, mFileObj.reqWidth, mFileObj.reqHeight);
                        if (bitmap != null) {
                            sendOKMessage(bitmap);
                        } else {
                            sendFailMessage(ERRCODE_FILE_NOT_BITMAP, fileName + " is not an bitmap!");
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        sendFailMessage(ERRCODE_UNKOWN, e.getMessage());
                    }
                }
            } else {
                //查找缓存
                String localCacheDir = getCachePath();
                // A missing cache directory fails the request before any network access.
                if (StrUtil.isNull(localCacheDir)) {
                    sendFailMessage(ERRCODE_CACHE_DIR, "cachePath not exist");
                } else {
                    // The disk file is named by the image name alone, so different URLs given the
                    // same name share one cache file.
                    String localFilePath = localCacheDir + "/" + mFileObj.fileName;
                    //从缓存中查找
                    if (IOUtil.fileExist(localFilePath)) {
                        // A cached file that decodes to null is deleted and fetched again. If
                        // decoding throws, the exception is printed and the code falls through to
                        // the network download, which targets the same path.
                        Bitmap bitmap;
                        try {
                            bitmap = ImageUtil.loadBitmap(localFilePath, mFileObj.reqWidth, mFileObj.reqHeight);
                            if (bitmap != null) {
                                sendOKMessage(bitmap);
                                return;
                            } else {
                                //如果图片不能正常读取，删除这个图片，重新下载
                                IOUtil.deleteFile(localFilePath);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    //从网络获取
                    HttpResponseResult result = new SimpleHttpRequest("http://127.0.0.1").downloadFile(fileUrl, mCookie, localFilePath, null);
                    // The download gets the URL, the cookie from setCookie and the cache file
                    // path; the code after it decodes from that path, so it relies on the body
                    // being saved there. An exception recorded in the result takes priority over
                    // the response code, and only 200 counts as success; any other code fails with
                    // ERRCODE_NET_ERROR.
                    if (null != result.getHappenEx()) {
                        sendFailMessage(ERRCODE_NET_ERROR, result.getHappenEx().getMessage());
                    } else if (result.getResponseCode() == 200) {
                        Bitmap bitmap;
                        try {
                            bitmap = ImageUtil.loadBitmap(localFilePath, mFileObj.reqWidth, mFileObj.reqHeight);
                            if (bitmap == null) {
                                // A body that does not decode is removed, so a later request does
                                // not find it in the disk cache.
                                IOUtil.deleteFile(localFilePath);
                                sendFailMessage(ERRCODE_FILE_NOT_BITMAP, fileUrl + " is not a bitmap!");
                            } else {
                                sendOKMessage(bitmap);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            sendFailMessage(ERRCODE_UNKOWN, e.getMessage());
                        }
                    } else {
                        sendFailMessage(ERRCODE_NET_ERROR, "server responseCode=" + result.getResponseCode());
                    }
                }
            }
        }
    }

    /**
     * 处理下载失败的业务，通知所有等待这个文件的任务
     */
    private void handleDownloadFail(DownloadFileObj obj, int errCode, String err) {
        // A failure ends every request waiting on this file name, whatever size each one asked
        // for; each cell and the service-wide listener are told.
        List<DownloadFileObj> fileList = mDownloadingFileMap.remove(obj.fileName);
        if (fileList != null) {
            for (DownloadFileObj fileObj : fileList) {
                DownloadingCell cell = mDownloadingTaskIdSet.remove(fileObj.taskId);
                if (cell != null) {
                    // The null bitmap means the view gets no image, only the error image if one
                    // was set for that request.
                    cell.onDownloadFail(null, fileObj, errCode, err);
                }
                if (mDownloadListener != null) {
                    mDownloadListener.onFail(fileObj.taskId, fileObj.fileName, fileObj.fileUrl, fileObj.reqWidth, fileObj.reqHeight, errCode, err);
                }
            }
        }
    }

    /**
     * 处理下载成功的业务
     */
    private void handleDownloadOK(DownloadFileObj obj, Bitmap bitmap) {
        if (null != mImageCache) {
            // All decoded sizes for a name share one list. The list is removed and put back rather
            // than changed in place because LruCache measures an entry when it is put or removed;
            // this way the new bitmap is counted, and the cache can evict to make room for it.
            List<Bitmap> bitmapList = mImageCache.remove(obj.fileName);
            if (null == bitmapList) {
                bitmapList = new ArrayList<>();
            }
            bitmapList.add(bitmap);
            mImageCache.put(obj.fileName, bitmapList);
            LogUtil.d("mImageCache", mImageCache.size() + "");
            LogUtil.d("mImageCacheSize", mImageCache.snapshot().size() + "");
        }

        List<DownloadFileObj> fileList = mDownloadingFileMap.remove(obj.fileName);
        if (fileList != null) {
            Iterator<DownloadFileObj> iter = fileList.iterator();
            DownloadFileObj fileObj;
            while (iter.hasNext()) {
                fileObj = iter.next();
                // A waiter is served when its height or its width is no larger than that of the
                // loaded request. Example: if the loaded request was 100x100, a waiter asking
                // 200x50 is served (50 <= 100), while one asking 200x200 is not and stays in the
                // list.
                if (fileObj.reqHeight <= obj.reqHeight || fileObj.reqWidth <= obj.reqWidth) {
                    DownloadingCell cell = mDownloadingTaskIdSet.remove(fileObj.taskId);
                    if (cell != null) {
                        cell.onDownloadOK(bitmap, fileObj);
                    }
                    iter.remove();
                    if (mDownloadListener != null) {
                        mDownloadListener.onOK(fileObj.taskId, fileObj.fileName, fileObj.fileUrl, fileObj.reqWidth, fileObj.reqHeight, bitmap);
                    }
                }
            }

            // Waiters that were not served keep the name's list alive, and the first of them is
            // submitted as a new loader. The file is now on disk, so that loader can decode it
            // from the disk cache at its own size; this repeats until the list is empty.
            if (fileList.size() > 0) {
                mDownloadingFileMap.put(obj.fileName, fileList);
                //加入队列中继续下载
                mDownloadThreadPool.execute(new ImageLoader(fileList.get(0)));
            }
        }
    }

    /**
     * 初始化图片缓存
     *
     * @param cache 传入的内存缓存，为null时创建默认缓存
     */
    public void initImageCache(LruCache<String, List<Bitmap>> cache) {
        //已经初始化过了，避免多次初始化
        if (mImageCache != null) {
            // A second call is ignored, even one passing a different cache; the first cache stays.
            return;
        }
        // With no cache given, the limit is one eighth of Runtime.maxMemory in bytes, and each
        // entry is counted as 4 bytes per pixel, summed over every bitmap in its list. Example: a
        // 256 MB heap gives a 32 MB limit, and an entry holding 100x100 and 200x200 bitmaps costs
        // 40000 + 160000 = 200000.
        if (cache == null) {
            // 获取最大可用内存
            final int maxMemory = (int) Runtime.getRuntime().maxMemory();
            LogUtil.d("maxMemory", Runtime.getRuntime().maxMemory() + "");
            /**
             * 缓存大小为最大可用内存的1/8
             */
            final int maxSize = maxMemory / 8;

            // 缓存接口类实例化
            mImageCache = new LruCache<String, List<Bitmap>>(maxSize) {
                //计算每项占用的大小
                @Override
                protected int sizeOf(String key, List<Bitmap> value) {
                    // 内存缓存的大小
                    int size = 0;
                    for (Bitmap bm : value) {
                        size += bm.getHeight() * bm.getWidth() * 4;
                    }
                    LogUtil.d("maxSize", size + "");
                    return size;
                }
            };
        } else {
            // A supplied cache is used as is, with whatever sizeOf it defines.
            mImageCache = cache;
        }
    }


    /**
     * 获取图片保存路径
     *
     * @return null表示没有获取到图片路径
     */
    @Override
    public String getCachePath() {
        // This is the same directory the workers use; IOUtil.getCacheDir builds it from the
        // package name and mDiskCacheName.
        return IOUtil.getCacheDir(this, getApplication().getPackageName(), mDiskCacheName);
    }

    /**
     * 设置求情的cookie，如果需要登录
     */
    public void setCookie(String cookie) {
        // Each worker reads the cookie when it downloads, so a change applies to downloads that
        // start afterwards.
        this.mCookie = cookie;
    }

    /**
     * 设置图片所在磁盘缓存目录
     */
    public void setDiskCacheName(String cacheName) {
        // A name that StrUtil.isNull flags is ignored and the current name is kept. A new name
        // changes where later workers look for files and store them.
        if (!StrUtil.isNull(cacheName)) {
            this.mDiskCacheName = cacheName;
        }
    }

    /**
     * 获取磁盘缓存目录
     */
    public String getDiskCacheName() {
        return this.mDiskCacheName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets loaders already submitted finish, but further execute calls from download
        // or handleDownloadOK are then rejected by the pool.
        mDownloadThreadPool.shutdown();
    }

    /**
     * 获取请求的cookie
     *
     * @return null表示无cookie
     */
    public String getCookie() {
        return mCookie;
    }

    /**
     * 设置下载监听器，只能设置一个
     *
     * @deprecated
     */
    @Deprecated
    public void setOnDownloadListener(DownloadListener listener) {
        // Sets the single service-wide listener, which is told of every result after the
        // per-request handling; a new call replaces the previous listener.
        mDownloadListener = listener;
    }

    /**
     * 下载的封装，因为多个地方可能会同时使用这个服务，所以需要一个封装
     */
    private static class DownloadingCell {
        public String taskId;
        public WeakReference<ImageView> mImageView;
        public DownloadListener mDownloadListener;
        /** 下载失败时显示的图片资源id */
        public int errorImageResId;

        /**
         * The view is held weakly so a pending download does not keep it alive. It is also tagged
         * with the taskId, and results reach the listener and the view only while the view still
         * carries this cell's taskId.
         */
        public DownloadingCell(String taskId, ImageView iv) {
            this.taskId = taskId;
            if (iv != null) {
                mImageView = new WeakReference<>(iv);
                iv.setTag(R.id.download_image_tag, taskId);
            }
        }

        public DownloadingCell(String taskId, ImageView iv, DownloadListener downloadListener) {
            this(taskId, iv);
            this.mDownloadListener = downloadListener;
        }

        /**
         * If a view was given but has been collected or now carries another request's tag, neither
         * the listener nor the view is told; if no view was given, the listener is told directly.
         */
        public void onDownloadFail(Bitmap bitmap, DownloadFileObj obj, int errCode, String err) {
            if (mImageView != null) {
                ImageView iv = mImageView.get();
                if (iv != null) {//还存活着
                    if (((String) (iv.getTag(R.id.download_image_tag))).equals(this.taskId)) {
                        if (mDownloadListener != null) {
                            mDownloadListener.onFail(obj.taskId, obj.fileName, obj.fileUrl, obj.reqWidth, obj.reqHeight, errCode, err);
                        }
                        // This second check uses the tag set in download, so the view changes only
                        // if this task is still the latest one asked for it.
                        if (obj.taskId.equals(iv.getTag(R.id.task_image_id))) {
                            if (bitmap != null) {
                                iv.setImageBitmap(bitmap);
                            }
                            // The error image id is the one given with the request of this cell.
                            if (errorImageResId != 0) {
                                iv.setImageResource(errorImageResId);
                            }
                        }
                    }
                }
            } else {
                if (mDownloadListener != null) {
                    mDownloadListener.onFail(obj.taskId, obj.fileName, obj.fileUrl, obj.reqWidth, obj.reqHeight, errCode, err);
                }
            }
        }

        /**
         * Uses the same gating as onDownloadFail: the listener gets onOK and then
         * onBeforeBitmapToImageView, and the view is set only if its latest task matches.
         */
        public void onDownloadOK(Bitmap bitmap, DownloadFileObj obj) {
            if (mImageView != null) {
                ImageView iv = mImageView.get();
                if (iv != null) {//还存活着
                    if (((String) (iv.getTag(R.id.download_image_tag))).equals(this.taskId)) {
                        if (mDownloadListener != null) {
                            mDownloadListener.onOK(obj.taskId, obj.fileName, obj.fileUrl, obj.reqWidth, obj.reqHeight, bitmap);
                            mDownloadListener.onBeforeBitmapToImageView(obj.taskId, obj.fileName, obj.fileUrl, obj.reqWidth, obj.reqHeight, bitmap, iv);
                        }

                        LogUtil.d("taskId = ", taskId + "iv = " + iv.toString());

                        if (obj.taskId.equals(iv.getTag(R.id.task_image_id))) {
                            iv.setImageBitmap(bitmap);
                        }
                    }
                }
            } else {
                if (mDownloadListener != null) {
                    mDownloadListener.onOK(obj.taskId, obj.fileName, obj.fileUrl, obj.reqWidth, obj.reqHeight, bitmap);
                }
            }
        }

    }

    /**
     * 下载封装类
     */
    private static class DownloadFileObj implements Parcelable {
        /**
         * Request record passed through the messages; reqWidth and reqHeight are the size asked
         * for when the request was made.
         */
        public String taskId;
        public String fileName;
        public String fileUrl;
        public int reqWidth;
        public int reqHeight;

        public DownloadFileObj() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in this order, and the Parcel constructor reads them back in the
            // same order, so changing one side means changing the other.
            dest.writeString(taskId);
            dest.writeString(fileName);
            dest.writeString(fileUrl);
            dest.writeInt(reqWidth);
            dest.writeInt(reqHeight);
        }

        public DownloadFileObj(Parcel in) {
            taskId = in.readString();
            fileName = in.readString();
            fileUrl = in.readString();
            reqWidth = in.readInt();
            reqHeight = in.readInt();
        }

        public static final Creator<DownloadFileObj> CREATOR = new Creator<DownloadFileObj>() {

            @Override
            public DownloadFileObj[] newArray(int size) {
                return new DownloadFileObj[size];
            }

            @Override
            public DownloadFileObj createFromParcel(Parcel in) {
                return new DownloadFileObj(in);
            }
        };

    }
}
