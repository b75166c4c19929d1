package com.zenronix.dncp.utils;

import cn.hutool.core.util.StrUtil;

/**
 * URL工具类
 *
 */
public class UrlUtil {

    /**
     * 提取文件名
     *
     * @param url url全路径
     * @return 文件名
     */
    public static String extractFileName(String url) {
        if (StrUtil.isBlank(url)) {
            return null;
        }
        // Takes the text after the last slash, so a query string stays attached.
        return StrUtil.subAfter(url, "/", true);
    }

}
