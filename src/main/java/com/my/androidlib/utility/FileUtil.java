/*
 * Static helpers that read a text file into a string, create or delete paths, and pick an image
 * cache folder. Failures are logged or turned into false or empty results rather than thrown.
 */
package com.my.androidlib.utility;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtil {
	// 读Txt文件
	public static String ReadTxtFile(String strFilePath) {

		String path = strFilePath;
		String content = ""; // 文件内容字符串

		// 打开文件
		File file = new File(path);
		// 如果path是传递过来的参数，可以做一个非目录的判断
		if (file.isDirectory()) {
			Log.d("TestFile", "The File doesn't not exist.");
		} else {
			FileInputStream instream = null;
			try {
				instream = new FileInputStream(file);
				InputStreamReader inputreader = new InputStreamReader(
						instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line;
				// 分行读取
				while ((line = buffreader.readLine()) != null) {
					content += line + "\n";
				}
			} catch (FileNotFoundException e) {
				Log.d("TestFile", "The File doesn't not exist.");
			} catch (IOException e) {
				Log.d("TestFile", e.getMessage());
			} finally {
				if (instream != null) {
					try {
						instream.close();// 关闭输入流
					} catch (IOException e) {
						Log.d("TestFile", e.getMessage());
					}
				}
			}
		}
		return content;
	}

	/**
	 * 创建缓存目录
	 * 
	 * @param dir
	 *            缓存路径：在sd卡存放图片的路径开始到写照片文件夹结束。
	 *            例：/storage/emulated/0/Pictures/Screenshots
	 * @return true：创建的目录已经存在或者已经成功创建
	 */
	public static boolean createCacheDir(String dir) {
		File f = new File(dir);
		// Returns true for any existing path, even one that is a regular file rather than a
		// directory.
		return f.exists() ? true : f.mkdirs();
	}

	/**
	 * 删除单个文件
	 * 
	 * @param path
	 *            路径
	 * @return true：成功，false：失败
	 */
	public static boolean deleteFile(String path) {
		File f = new File(path);
		// Only a regular file is deleted. A directory or a missing path gives false.
		return (f.isFile() && f.exists()) ? f.delete() : false;
	}

	/**
	 * 判断文件是否存在
	 * 
	 * @param file_path
	 *            文件路径
	 */
	public static boolean fileIsExists(String file_path) {
		try {
			File f = new File(file_path);
			// Any exception while building or checking the path is reported as not existing.
			if (f.exists() == false) {
				return false;
			}

		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * 获取缓存目录
	 * 
	 * @param ctx
	 *            Context
	 */
	public static String getCachePath(Context ctx) {
		// With external storage mounted, the DCIM/Camera folder on it is used. Otherwise an
		// ImageCache folder under the app's internal cache directory is used.
		String folder = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/Camera" : ctx.getCacheDir().getPath() + "/ImageCache";
		// An empty string means the folder was neither found nor created.
		return createCacheDir(folder) ? folder : "";
	}
}
