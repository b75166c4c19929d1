/*
 * Masks phone numbers and other personal text with Hutool StrUtil.hide, which turns the characters
 * from a start index up to, but not including, an end index into asterisks.
 */
package com.zenronix.dncp.utils;

import cn.hutool.core.util.StrUtil;

import org.springframework.stereotype.Component;

/**
 * 信息脱敏
 */
@Component
public class EncodeUtil {

    /**
     * 手机号保留前3后4位, 如 138****5678
     */
    public String encodePhone(String phone) {
        // Null and values under 7 characters come back unmasked; at exactly 7 characters, start
        // and end are both 3, so nothing is hidden.
        if (StrUtil.length(phone) < 7) {
            return phone;
        }
        return StrUtil.hide(phone, 3, phone.length() - 4);
    }

    /**
     * 其他信息保留首尾各1位, 如 z***n; 2位及以下只保留首位
     */
    public String encodeInfo(String info) {
        if (StrUtil.isEmpty(info) || info.length() == 1) {
            return info;
        }
        // "ab" becomes "a*", and "abc" becomes "a*c".
        return StrUtil.hide(info, 1, info.length() > 2 ? info.length() - 1 : info.length());
    }
}
