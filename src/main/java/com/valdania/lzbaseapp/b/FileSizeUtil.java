/*
 * Measures a file or a directory tree in bytes and formats the total as a B, KB, MB or GB string;
 * also deletes the files under a path.
 */
package com.valdania.lzbaseapp.b;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

/**
 * 文件大小获取工具
 */

public class FileSizeUtil {

    /**
     * Any exception during measurement is logged and leaves the total at 0, which gives "0B".
     */
    public static String getFileSize(String filePath) {
        long blockSize = 0;
        File file = new File(filePath);
        try {
            if (file.isDirectory()) {
                blockSize = getDirectorySize(file);
            } else {
                blockSize = getSingleFileSize(file);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小","获取失败!");
        }
        return formatSize(blockSize);
    }

    /**
     * The size comes from the stream's available() count; a path that does not exist is created as
     * an empty file and counts as 0.
     */
    private static long getSingleFileSize(File file) throws Exception
    {
        long size = 0;
        if (file.exists()){
            FileInputStream fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        }
        else{
            file.createNewFile();
            Log.e("获取文件大小","文件不存在!");
        }
        return size;
    }

    /**
     * Sums every file under the directory by recursing into its subdirectories.
     */
    private static long getDirectorySize(File file) throws Exception
    {
        long size = 0;
        File flist[] = file.listFiles();
        for (int i = 0; i < flist.length; i++)
        {
            if (flist[i].isDirectory())
            {
                size = size + getDirectorySize(flist[i]);
            }
            else{
                size = size + getSingleFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * Picks the largest unit that keeps the value at 1 or more and keeps two decimals, e.g. 1536
     * gives 1536/1024 = 1.50KB and 500 gives 500.00B.
     */
    private static  String formatSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            return "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return  fileSizeString;
    }

    /**
     * Deletes every regular file reached by walking the subdirectories; an empty directory, or one
     * that cannot be listed, returns at once.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isFile()) {
            fileOrDirectory.delete();
            return;
        }
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if (files == null || files.length == 0)
                return;
            for (File file : files) {
                deleteRecursively(file);
            }
        }
    }



}
