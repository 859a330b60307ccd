/*
 * Returns a file's length in bytes, or 0 when it does not exist.
 */
package com.tallabex.smart_manage.utils;

import java.io.File;

/**
 * 文件大小
 */
public class FileSizeUtil {

    /**
     * 文件的字节数，不存在时为 0
     */
    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }
}
