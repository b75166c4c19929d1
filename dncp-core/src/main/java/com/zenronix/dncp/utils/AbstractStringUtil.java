/*
 * Static checks for blank strings and for non-blank strings under a length limit.
 */
package com.zenronix.dncp.utils;

/**
 * 字符串工具
 */
public abstract class AbstractStringUtil {

    /**
     * 为null或只含空白
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * 非空且长度小于maxLength
     */
    public static boolean check(String str, int maxLength) {
        // The bound is strict and uses the untrimmed length: maxLength 5 accepts "abcd" and
        // rejects "abcde".
        return !isBlank(str) && str.length() < maxLength;
    }
}
