/*
 * Starts an image download into one given ImageView through the downloader that the bridge hands
 * out. While the bridge has no downloader yet, it reschedules itself every 100 milliseconds until
 * one appears.
 */
package com.my.androidlib.widget;

import android.os.Handler;
import android.widget.ImageView;

import com.my.androidlib.services.ImageDownloader;
import com.my.androidlib.services.ImageDownloaderBridge;

import java.util.UUID;

//可在任意ImageView上下载图片,如listView上的imageview  
public class ImageViewNetRequestor {
	private ImageDownloaderBridge imageDownloaderBridge;
	private ImageView imageView;	
	
	private Handler handler;
	private String imageUrl;
	private int failImageId;
	
	public ImageViewNetRequestor(ImageDownloaderBridge imageDownloaderBridge,ImageView imageView){
		super();
		this.imageDownloaderBridge = imageDownloaderBridge;
		this.imageView = imageView;
	}
	
	public void load(String url, int failImgRid){
	    if (imageDownloaderBridge == null) {
	        return;
	    }
		ImageDownloader imageDownloader = imageDownloaderBridge.getImageDownloader();		
		if (imageDownloader != null){
			imageDownloader.download(UUID.randomUUID().toString(), url, imageView, failImgRid, true);
		}else{
			// 下载器尚未就绪，100毫秒后重试
			// The latest url and fail image are kept, so a retry loads what was asked for last.
			imageUrl = url;
			failImageId = failImgRid;
			if  (handler == null) {
				// new Handler() binds to the looper of the calling thread, so the first retry must
				// be scheduled from a thread that has one, and later retries run on that thread.
				handler = new Handler();
			}
			handler.postDelayed(new Runnable(){
				public void run() {
					load(imageUrl,failImageId);
				}			 
			}, 100);
		 }
	}
	
}
