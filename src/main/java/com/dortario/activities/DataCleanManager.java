/*
 * Empties the app's internal cache directory recursively. Files and subdirectories are deleted
 * depth first, and the cache directory itself is left in place.
 */
package com.dortario.activities;

import android.content.Context;

import java.io.File;

/**
 * 清除本应用的缓存
 */
public class DataCleanManager {

	/**
	 * 清除本应用内部缓存(/data/data/包名/cache)
	 */
	public static void cleanInternalCache(Context context) {
		deleteFilesByDirectory(context.getCacheDir());
	}

	// 删除目录下的文件和子目录，目录本身保留
	private static void deleteFilesByDirectory(File directory) {
		// A null or non-directory argument returns at once, so a missing cache directory deletes
		// nothing.
		if (directory == null || !directory.isDirectory()) {
			return;
		}
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		for (File item : files) {
			if (item.isDirectory()) {
				// Each subdirectory is emptied before its own delete call, because File.delete
				// removes only empty directories. Failed deletes are ignored.
				deleteFilesByDirectory(item);
			}
			item.delete();
		}
	}
}
