/*
 * Static file helpers: create directories, delete one file or prune the oldest files with given
 * suffixes, turn a URL into a flat file name, test existence while discarding empty files, choose
 * a writable cache folder with fallbacks, and rename. The class cannot be instantiated from
 * outside. Its private inner comparator sorts files by modification time for the pruning.
 */
package com.my.androidlib.utility;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 文件IO工具类
 */
public final class IOUtil {
	
	private IOUtil() {
		
	}

	/**
	 * 创建目录
	 * 
	 * @param path 目录
	 * @return true：已经存在或创建成功，false：创建失败
	 */
	public static boolean createDirs(String path) {
		if (path == null) {
			return false;
		} else {
			File dir = new File(path);
			// An existing regular file at the path also counts as success.
			return dir.exists() ? true : dir.mkdirs();
		}
	}

	/**
	 * 删除文件
	 * 
	 * @param path 路径
	 * @return true：删除成功或找不到文件，false：删除失败
	 */
	public static boolean deleteFile(String path) {
		if (StrUtil.IsNull(path, 2)) {
			return false;
		} else {
			File f = new File(path);
			// A path that does not exist counts as deleted.
			return f.exists() ? f.delete() : true;
		}
	}
	
	/**
	 * 删除旧文件，保留最新modified属性的指定数量文件
	 * @param dir 目录
	 * @param tailNames 文件后缀名(小写)
	 * @param keepCount 保留的文件数量
	 * @param max 单次最多删除数量
	 */
	public static void deleteOldFiles(File dir,final String[] tailNames,int keepCount,int max) {
		File[] files = dir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir,String filename) {
				// Only the file name is lowercased, so the suffixes must already be lowercase to
				// match.
				filename = filename.toLowerCase();
				for(int i=0;i<tailNames.length;i++) {
					if(filename.endsWith(tailNames[i])) {
						return true;
					}
				}
				return false;
			}
		});
		
		// Nothing happens when the directory cannot be listed (listFiles gives null) or when it
		// holds no more than keepCount matches.
		if(files!=null && files.length > keepCount) {
			//由小到大排序
			Arrays.sort(files,new IOUtil().new ModifyTimeComparator());
			int im,count = files.length-keepCount;
			//超过指定最多删除数量
			im = (count > max ? max : count);
			
			for(int i=0;i<im;i++) {
				files[i].delete();
			}
		}
	}

	/** 从URL中取出文件名，路径中的'/'替换为'_' */
	public static String getFileNameFromUrl(String s) {
		if (s == null) {
			return null;
		} else {
			String s2;
			// The scheme check ignores case. Any other scheme stays part of the string.
			if (s.toUpperCase().startsWith("HTTP://"))
				s2 = s.substring(7);
			else if (s.toUpperCase().startsWith("HTTPS://"))
				s2 = s.substring(8);
			else
				s2 = s;

			int i = s2.indexOf("/");
			if (i < 0) {
				return null;
			} else {
				return s2.substring(i + 1).trim().replace('/', '_');
			}
		}
	}

	/**
	 * 文件是否存在
	 * 
	 * @param path 文件路径
	 * @return boolean
	 */
	public static boolean fileExist(String path) {
		return fileExist(path, true);
	}

	/**
	 * 文件是否存在
	 * @param path 文件路径
	 * @param isDeleteNull true:文件大小为0则删除文件，false:文件大小为0不删除文件
	 * @return boolean
	 */
	public static boolean fileExist(String path, boolean isDeleteNull) {
		File file = new File(path);

		if (file.exists()) {
			// When isDeleteNull is true, as in the one-argument fileExist, a zero-length file is
			// deleted and reported as missing.
			if (isDeleteNull && file.length() <= 0) {// 若已存在但大小为0则先删除
				file.delete();
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * 获取缓存目录
	 * 
	 * @param ctx Context
	 * @param rootDir 根目录
	 * @param path 路径
	 * @return 路径
	 */
	public static String getCacheDir(Context ctx, String rootDir, String path) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String folder = Environment.getExternalStorageDirectory() + "/" + rootDir + "/" + path;
			if (IOUtil.createDirs(folder)) {
				return folder;
			}
		} else {
			String folder = ctx.getCacheDir().getPath() + "/" + path;
			if (IOUtil.createDirs(folder)) {
				return folder;
			}
		}
		// Reached whenever the folder chosen above could not be created, in either branch. An
		// empty string means every attempt failed.
		String folder = ctx.getExternalFilesDir(null).getPath() + "/" + path;
		return IOUtil.createDirs(folder) ? folder : "";
	}

	/**
	 * 重命名文件
	 * 
	 * @param oldPath 旧路径
	 * @param newPath 新路径
	 * @return boolean
	 */
	public static boolean renameTo(String oldPath, String newPath) {
		File f1 = new File(oldPath);
		File f2 = new File(newPath);
		return f1.renameTo(f2);
	}
	//修改时间比较器
	private class ModifyTimeComparator implements Comparator<File> {
		@Override
		public int compare(File a,File b) {
			// Orders files by ascending modification time.
			if(a.lastModified() < b.lastModified()) {
				return -1;
			} else if(a.lastModified() == b.lastModified()) {
				return 0;
			} else {
				return 1;
			}
		}
	}
}
