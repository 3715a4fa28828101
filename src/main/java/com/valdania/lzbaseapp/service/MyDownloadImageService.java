/*
 * Subclasses the library DownloadImageService and answers its getThreadPoolSize hook with a fixed
 * 3.
 */
package com.valdania.lzbaseapp.service;

import com.my.androidlib.services.DownloadImageService;

public class MyDownloadImageService extends DownloadImageService {

	@Override
	protected int getThreadPoolSize() {
		return 3;
	}
	
}
