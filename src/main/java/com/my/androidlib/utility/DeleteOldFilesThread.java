/*
 * Runs a daemon loop that, at each interval, passes the configured directory, and its
 * subdirectories when recursive, to IOUtil.deleteOldFiles with fixed limits. Call init before
 * start, because run reads the fields it sets. end stops the loop.
 */
package com.my.androidlib.utility;

import java.io.File;

/**
 * 定期清理目录下的旧文件：每个目录只保留最新修改的若干文件
 */
public class DeleteOldFilesThread extends Thread {

	/** 每个目录保留的文件数 */
	private static final int KEEP_COUNT = 100;

	/** 每个目录单次最多删除数 */
	private static final int MAX_DELETE = 50;

	/** 所有文件名都以""结尾，即不限后缀 */
	private static final String[] ALL_FILES = { "" };

	private String dirPath;
	private boolean recursive;
	private long intervalMillis;
	/**
	 * volatile, so a change made by end() on another thread is seen by the loop.
	 */
	private volatile boolean running = true;

	public DeleteOldFilesThread() {
		setDaemon(true);
	}

	/**
	 * @param dirPath 目录
	 * @param recursive 是否同时清理子目录
	 * @param intervalSeconds 两次清理的间隔（秒）
	 */
	public void init(String dirPath, boolean recursive, int intervalSeconds) {
		this.dirPath = dirPath;
		this.recursive = recursive;
		// The long literal keeps the multiplication from overflowing int when the interval is
		// large.
		this.intervalMillis = intervalSeconds * 1000L;
	}

	@Override
	public void run() {
		while (running) {
			if (dirPath != null) {
				clean(new File(dirPath));
			}
			try {
				Thread.sleep(intervalMillis);
			} catch (InterruptedException e) {
				// end()中断休眠
			}
		}
	}

	private void clean(File dir) {
		if (!dir.isDirectory()) {
			return;
		}
		IOUtil.deleteOldFiles(dir, ALL_FILES, KEEP_COUNT, MAX_DELETE);
		if (recursive) {
			File[] subDirs = dir.listFiles();
			if (subDirs != null) {
				for (File f : subDirs) {
					if (f.isDirectory()) {
						// Each subdirectory is cleaned on its own, so the limits apply to each
						// directory separately.
						clean(f);
					}
				}
			}
		}
	}

	/** 结束清理循环 */
	public void end() {
		running = false;
		interrupt();
	}
}
