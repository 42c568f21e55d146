/*
 * Copies the content behind a Uri into a file at a given path and returns that File; any read or
 * write failure reaches the caller as an IOException.
 */
package com.quadatia.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把选择/拍摄得到的图片（content:// 或 file://）复制到本地文件
 */
public class FileProvider7 {

    private FileProvider7() {
    }

    /**
     * 将 uri 的内容写入 path，返回该文件；读写失败时抛出异常（调用方在 Rx 中处理）
     */
    public static File getFilePathString(Context context, Uri uri, String path) throws IOException {
        File file = new File(path);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null, which becomes a FileNotFoundException naming the
            // uri.
            if (in == null) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            byte[] buffer = new byte[8192];
            int len;
            // Writes only len bytes, since the last read usually fills just part of the buffer.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }
}
