/*
 * Compresses a string's UTF-8 bytes into an in-memory gzip byte array.
 */
package com.zenronix.dncp.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * gzip压缩工具
 */
public class GzipUtil {

    private GzipUtil() {
    }

    /**
     * 将字符串按UTF-8进行gzip压缩
     *
     * @param content 内容
     * @return 压缩后的字节
     */
    public static byte[] compressGzip(String content) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The gzip stream must be closed before toByteArray, because closing writes the remaining
        // compressed data and the trailer; reading earlier would give truncated output. A null
        // content throws NullPointerException.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
