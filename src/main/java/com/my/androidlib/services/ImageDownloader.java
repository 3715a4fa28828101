/*
 * Declares the contract for fetching an image by url and short url, optionally saving it to a
 * given path, showing it in an ImageView and reporting to a DownloadListener. The overloads differ
 * only in which of save path, owner id, target view, listener, error drawable and force flag the
 * caller supplies, so implementations can route them all into the fullest form. URI_LOCAL_FILE is
 * a prefix string a url can carry, and getCachePath exposes the local cache location.
 */
package com.my.androidlib.services;

import android.graphics.Bitmap;
import android.widget.ImageView;

/*
 * 图片下载接口
 *
 */

public interface ImageDownloader {
    // 图片资源在本地SD卡上的URI
    public static final String URI_LOCAL_FILE = "local://";

    // 获取本地文件的缓存路径
    public String getCachePath();

    /**
     * All three callbacks carry the same url, shortUrl, savePath, uiId and uiIndex arguments, so
     * one listener shared by many requests can tell which request a call belongs to. Only
     * onBeforeBitmapToImageView also receives the target view, and only onFail gets a status code
     * and message in place of a bitmap.
     */
    interface DownloadListener {
        /**
         * 图片应用到ImageView之前返回
         *
         * @param url        下载地址
         * @param shortUrl   下载短地址
         * @param savePath   保存路径
         * @param uiId       ImageView ID
         * @param uiIndex    ImageView Index
         * @param bmp        下载的图片
         * @param imgUI      要显示的ImageView
         */
        void onBeforeBitmapToImageView(String url, String shortUrl, String savePath, int uiId, int uiIndex, Bitmap bmp, ImageView imgUI);

        /**
         * 下载图片成功后返回
         *
         * @param url        下载地址
         * @param shortUrl   下载短地址
         * @param savePath   保存路径
         * @param uiId       ImageView ID
         * @param uiIndex    ImageView Index
         * @param bmp        下载的图片
         */
        void onOK(String url, String shortUrl, String savePath, int uiId, int uiIndex, Bitmap bmp);

        /**
         * 下载图片失败后返回
         *
         * @param url        下载地址
         * @param shortUrl   下载短地址
         * @param savePath   保存路径
         * @param uiId       ImageView ID
         * @param uiIndex    ImageView Index
         * @param statusCode 状态码
         * @param message    状态码对应信息
         */
        void onFail(String url, String shortUrl, String savePath, int uiId, int uiIndex, int statusCode, String message);
    }

    /*
     * 下载图片
     */
    void download(String url, String shortUrl, int errDrawableId);

    /*
     * 下载图片
     */
    void download(String url, String shortUrl, int errDrawableId, int resOwnerId);

    /*
     * 下载图片
     */
    void download(String url, String shortUrl, int errDrawableId, DownloadListener listener);

    /*
     * 下载图片
     */
    void download(String url, String shortUrl, int errDrawableId, int resOwnerId, DownloadListener listener);

    /**
     * From here the overloads take an explicit ImageView target, with or without resOwnerId and a
     * listener.
     */
    void download(String url, String shortUrl, int errDrawableId, int resOwnerId, ImageView imageUI);

    void download(String url, String shortUrl, int errDrawableId, int resOwnerId, ImageView imageUI, DownloadListener listener);

    void download(String url, String shortUrl, int errDrawableId, ImageView imageUI);

    void download(String url, String shortUrl, int errDrawableId, ImageView imageUI, DownloadListener listener);

    /**
     * These forms take an explicit savePath in third position, ahead of errDrawableId; the forms
     * above carry no save location.
     */
    void download(String url, String shortUrl, String savePath, int errDrawableId, int resOwnerId);

    void download(String url, String shortUrl, String savePath, int errDrawableId);

    void download(String url, String shortUrl, String savePath, int errDrawableId, int resOwnerId, DownloadListener listener);

    void download(String url, String shortUrl, String savePath, int errDrawableId, DownloadListener listener);

    void download(String url, String shortUrl, String savePath, int errDrawableId, int resOwnerId, ImageView imageUI);

    void download(String url, String shortUrl, String savePath, int errDrawableId, int resOwnerId, ImageView imageUI, DownloadListener listener);

    void download(String url, String shortUrl, String savePath, int errDrawableId, ImageView imageUI);

    void download(String url, String shortUrl, String savePath, int errDrawableId, ImageView imageUI, DownloadListener listener);

    /**
     * The force variants put the ImageView before the error drawable and add a boolean force; some
     * of them omit errDrawableId entirely.
     */
    void download(String url, String shortUrl, ImageView imageUI, int errDrawableId, boolean force);

    void download(String url, String shortUrl, ImageView imageUI, boolean force);

    void download(String url, String shortUrl, ImageView imageUI, boolean force, DownloadListener listener);

    void download(String url, String shortUrl, String savePath, ImageView imageUI, int errDrawableId, boolean force);

    void download(String url, String shortUrl, String savePath, ImageView imageUI, boolean force);

    void download(String url, String shortUrl, String savePath, ImageView imageUI, boolean force, DownloadListener listener);

    void download(String url, String shortUrl, String savePath, ImageView imageUI, int errDrawableId, boolean force, DownloadListener listener);
}
