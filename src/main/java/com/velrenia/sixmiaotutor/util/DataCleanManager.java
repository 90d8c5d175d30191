/*
 * Measures and empties the app's internal cache folder, and also its external cache folder while
 * external storage is mounted. getTotalCacheSize sums file lengths recursively with getFolderSize
 * and formats the total with getFormatSize. clearAllCache deletes everything inside each folder
 * through deleteFile but keeps the folders themselves.
 */
package com.velrenia.sixmiaotutor.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存的统计与清除：内部缓存目录 getCacheDir() 以及外部缓存目录 getExternalCacheDir()。
 */
public class DataCleanManager {

    /**
     * 缓存总大小，格式化为可读文字，如 "0B"、"512B"、"12.5KB"、"3.26MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 删除缓存目录下的所有内容（保留目录本身）
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteFile(child);
        }
    }

    /**
     * Empties a folder before deleting it, since File.delete fails on a non-empty directory. A
     * failed delete is ignored and the rest still goes.
     */
    private static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // A folder that can't be listed counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        // For example, 3,420,000 bytes is 3339.8 KB, and one more division gives 3.26, so the
        // result is "3.26MB". Sizes beyond the last unit stay in TB.
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // stripTrailingZeros turns 1.00 into "1" and 1.50 into "1.5"; toPlainString keeps 10.00 as
        // "10" instead of "1E+1".
        BigDecimal result = new BigDecimal(value).setScale(2, RoundingMode.HALF_UP);
        return result.stripTrailingZeros().toPlainString() + units[unit];
    }
}
