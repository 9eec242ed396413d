/*
 * Measures a file, or a directory's whole tree, in bytes and converts the total to B, KB, MB or GB
 * rounded to two decimals.
 */
package com.brivetia.juu.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * 文件或文件夹大小
 */
public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;// 获取文件大小单位为B的double值
    public static final int SIZETYPE_KB = 2;// 获取文件大小单位为KB的double值
    public static final int SIZETYPE_MB = 3;// 获取文件大小单位为MB的double值
    public static final int SIZETYPE_GB = 4;// 获取文件大小单位为GB的double值

    /**
     * 获取文件或文件夹的大小，按 sizeType 换算单位（保留两位小数）
     *
     * @param file     文件或文件夹
     * @param sizeType 1 B，2 KB，3 MB，4 GB
     */
    public static double getFileOrFilesSize(File file, int sizeType) {
        long blockSize = getSize(file);
        return formatFileSize(blockSize, sizeType);
    }

    // 文件夹时累加其中所有文件；不存在的文件为 0
    private static long getSize(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] files = file.listFiles();
            // listFiles returns null for an unreadable directory, which then counts as 0.
            if (files != null) {
                for (File f : files) {
                    size += getSize(f);
                }
            }
            return size;
        }
        return file.length();
    }

    private static double formatFileSize(long fileS, int sizeType) {
        double size;
        // Divisors are powers of 1024, and any sizeType other than 2, 3 or 4 is treated as bytes.
        switch (sizeType) {
            case SIZETYPE_KB:
                size = fileS / 1024.0;
                break;
            case SIZETYPE_MB:
                size = fileS / 1048576.0;
                break;
            case SIZETYPE_GB:
                size = fileS / 1073741824.0;
                break;
            case SIZETYPE_B:
            default:
                size = fileS;
                break;
        }
        // Rounds half up to two places. For example, 1,000,000 bytes as MB is 0.9537 and returns
        // 0.95, and 1536 bytes as KB returns 1.5.
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
