/*
 * Tests whether a whole string matches a regex, compiling the pattern anew on each call.
 */
package com.zenronix.dncp.utils;

import java.util.regex.Pattern;

/**
 * 正则工具
 */
public final class RegexUtil {

    private RegexUtil() {
    }

    /**
     * input整体匹配regex，input为null时不匹配
     */
    public static boolean match(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }
}
