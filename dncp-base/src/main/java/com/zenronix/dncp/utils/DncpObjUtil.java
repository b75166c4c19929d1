package com.zenronix.dncp.utils;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基础类型转换工具
 */
public class DncpObjUtil {

    private static final Logger log = LoggerFactory.getLogger(DncpObjUtil.class);

    /**
     * 安全转换为 Long 类型
     * @param value 需要转换的值
     * @return 转换后的 Long 值，如果转换失败则返回 null
     */
    public static Long parseLongSafely(Object value) {
        return parseLongSafely(value, null);
    }

    /**
     * 安全转换为 Int 类型
     * @param value 需要转换的值
     * @return 转换后的 Int 值，如果转换失败则返回 null
     */
    public static Integer parseIntSafely(Object value) {
        return parseIntSafely(value, null);
    }

    /**
     * 安全转换为 String 类型
     * @param value 需要转换的值
     * @return 转换后的 String 值，如果值为空则返回 null
     */
    public static String parseStringSafely(Object value) {
        return parseStringSafely(value, null);
    }

    /**
     * 安全转换为 Long 类型
     * @param value 需要转换的值
     * @return 转换后的 Long 值，如果转换失败则返回默认值
     */
    public static Long parseLongSafely(Object value,Long defaultValue) {
        // Null, blank or unparsable input all give defaultValue; whitespace is trimmed before
        // parsing.
        if (ObjectUtil.isNull(value)) {
            return defaultValue;
        }

        String strValue = value.toString().trim();
        if (StrUtil.isEmpty(strValue)) {
            return defaultValue;
        }

        try {
            // Values outside the long range or with a decimal point, such as "1.5", fail here and
            // fall back to the default.
            return Long.parseLong(strValue);
        } catch (NumberFormatException e) {
            log.warn("无法将字符串 '{}' 转换为 Long 类型", strValue);
            return defaultValue;
        }
    }

    /**
     * 安全转换为 Int 类型
     * @param value 需要转换的值
     * @return 转换后的 Int 值，如果转换失败则返回默认值
     */
    public static Integer parseIntSafely(Object value,Integer defaultValue) {
        if (ObjectUtil.isNull(value)) {
            return defaultValue;
        }

        String strValue = value.toString().trim();
        if (StrUtil.isEmpty(strValue)) {
            return defaultValue;
        }

        try {
            // Accepts a leading sign; "2147483648" overflows int and returns the default instead
            // of wrapping.
            return Integer.parseInt(strValue);
        } catch (NumberFormatException e) {
            log.warn("无法将字符串 '{}' 转换为 Integer 类型", strValue);
            return defaultValue;
        }
    }

    /**
     * 安全转换为 String 类型
     * @param value 需要转换的值
     * @return 转换后的 String 值，如果值为空则返回默认值
     */
    public static String parseStringSafely(Object value,String defaultValue) {
        if (ObjectUtil.isNull(value)) {
            return defaultValue;
        }

        // Unlike the numeric parsers, blank strings are returned as is, not replaced by the
        // default.
        return value.toString();
    }

    public static Date parseDateSafely(Object lapseTime) {
        if (ObjectUtil.isNull(lapseTime)) {
            return null;
        }

        String strValue = lapseTime.toString().trim();
        if (StrUtil.isEmpty(strValue)) {
            return null;
        }

        try {
            // Any parse failure, including runtime exceptions from the format detection, yields
            // null.
            return DateUtil.parse(strValue);
        } catch (Exception e) {
            log.warn("无法将字符串 '{}' 转换为 Date 类型", strValue);
            return null;
        }
    }
}
