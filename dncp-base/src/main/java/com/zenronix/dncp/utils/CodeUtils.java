package com.zenronix.dncp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 生成服务编号工具类
 *
 */
public class CodeUtils {

    /**
     * Shared by all callers; the suffix is nextInt(randomCount), so randomCount must be positive
     * or IllegalArgumentException is thrown.
     */
    private static final Random RANDOM = new Random();
    /**
     * SimpleDateFormat is not thread-safe, so every call to the datetime generator synchronizes
     * on this single instance.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";


    /**
     * 根据前缀+时间戳+随机数生成编号
     * @param prefix
     * @param randomCount
     * @return
     */
    public static String generateCodeByPrefixAndTimestampAndRandom(String prefix, int randomCount) {
        // No padding or separator: with randomCount 1000, millis 1700000000000 and draw 7 give
        // "1700000000000" + "7", so codes vary in length and can collide.
        return prefix + System.currentTimeMillis() + RANDOM.nextInt(randomCount);
    }

    /**
     * 根据前缀+当前时间+随机数生成编号
     * @param prefix
     * @param randomCount
     * @return
     */
    public static String generateCodeByPrefixAndDatetimeAndRandom(String prefix, int randomCount) {
        String datetime;
        synchronized (DATE_FORMAT) {
            datetime = DATE_FORMAT.format(new Date());
        }
        return prefix + datetime + RANDOM.nextInt(randomCount);
    }

    /**
     * 根据时间戳+随机数生成编号
     * @param randomCount
     * @return
     */
    public static String generateCodeByTimestampAndRandom(int randomCount) {
        return "" + System.currentTimeMillis() + RANDOM.nextInt(randomCount);
    }

    /**
     * 生成指定长度的字符串编号
     * @param length
     * @return
     */
    public static String generateStringCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each character is drawn independently from the 62 letters and digits; a length of
            // zero or less yields an empty string.
            sb.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
        }
        return sb.toString();
    }
}
