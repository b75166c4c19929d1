/*
 * Produces six-digit numeric codes from one shared SecureRandom.
 */
package com.zenronix.dncp.utils;

import java.security.SecureRandom;

/**
 * 随机验证码
 */
public class RandomStringUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomStringUtil() {
    }

    /**
     * 6位数字
     */
    public static String getRandom() {
        // nextInt gives 0 to 999999, and %06d left-pads, so 42 becomes "000042".
        return String.format("%06d", RANDOM.nextInt(1000000));
    }
}
