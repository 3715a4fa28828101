/*
 * Lets a holder hand out its shared ImageDownloader through one accessor.
 */
package com.my.androidlib.services;

public interface ImageDownloaderBridge {
	public ImageDownloader getImageDownloader();
}
