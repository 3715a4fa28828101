/*
 * Checks external storage state, turns a Uri into a file path and URL-encodes strings.
 * getRealFilePath reads file Uris directly and asks the ContentResolver for the DATA column of
 * content Uris. Any other scheme gives null.
 */
package com.my.androidlib.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * SD卡及文件路径工具类
 */
public final class SDCardUtility {

	private SDCardUtility() {

	}

	/** 外部存储是否已挂载可用 */
	public static boolean isSDcardOK() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 由Uri取文件的真实路径：file或无scheme的Uri取其路径，content Uri查询其DATA列
	 *
	 * @return 文件路径，取不到时返回null
	 */
	public static String getRealFilePath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		String scheme = uri.getScheme();
		// A Uri with no scheme is treated as a plain path.
		if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
			return uri.getPath();
		}
		String path = null;
		if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
			if (cursor != null) {
				// moveToFirst fails on an empty cursor, which leaves path null. The cursor is
				// closed in either case.
				if (cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					if (index > -1) {
						path = cursor.getString(index);
					}
				}
				cursor.close();
			}
		}
		return path;
	}

	/** 按UTF-8进行URL编码，null返回"" */
	public static String toURLEncoded(String s) {
		if (s == null) {
			return "";
		}
		try {
			// URLEncoder turns spaces into "+" and non-ASCII characters into %XX escapes of their
			// UTF-8 bytes.
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
