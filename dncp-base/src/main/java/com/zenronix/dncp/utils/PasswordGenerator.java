/*
 * Produces random passwords from up to four character classes, using one shared SecureRandom.
 * generatePassword first picks one character from each enabled class. It then fills the rest from
 * the union of those classes and shuffles the result, so the guaranteed characters do not stay at
 * the front. getPassword8 returns a non-blank password supplied by the caller unchanged; otherwise
 * it returns an 8-character password that uses all four classes.
 */
package com.zenronix.dncp.utils;

import cn.hutool.core.util.StrUtil;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * 密码生成器
 *
 */
public class PasswordGenerator {

    private static final String UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String LOWERCASE = "abcdefghijklmnopqrstuvwxyz";
    private static final String DIGITS = "0123456789";
    /**
     * 27 punctuation characters; with all classes enabled the pool holds 26 + 26 + 10 + 27 = 89
     * characters.
     */
    private static final String SPECIAL_CHARS = "!@#$%^&*()_+-=[]{}|;:,.<>?~";

    private static final SecureRandom random = new SecureRandom();

    /**
     * Blank means null, empty or whitespace only; only such input falls through to a freshly
     * generated password.
     */
    public static String getPassword8(String defaultPwd){
        if(StrUtil.isNotBlank(defaultPwd)) {
            return defaultPwd;
        }
        return PasswordGenerator.generatePassword(8, true, true, true, true);
    }

    /**
     * 生成密码
     *
     * @param length         密码长度，至少为8位
     * @param includeUppercase 是否包含大写字母
     * @param includeLowercase 是否包含小写字母
     * @param includeDigits    是否包含数字
     * @param includeSpecial   是否包含特殊字符
     * @return 生成的密码
     */
    public static String generatePassword(int length, boolean includeUppercase, boolean includeLowercase,
                                          boolean includeDigits, boolean includeSpecial) {
        // The minimum of 8 always leaves room for the at most four guaranteed characters, so
        // remainingLength below can never go negative.
        if (length < 8) {
            throw new IllegalArgumentException("密码长度至少为8位");
        }
        if (!includeUppercase && !includeLowercase && !includeDigits && !includeSpecial) {
            throw new IllegalArgumentException("至少要包含一种字符类型");
        }

        // 构建字符集
        StringBuilder characterSet = new StringBuilder();
        if (includeUppercase) {
            characterSet.append(UPPERCASE);
        }
        if (includeLowercase) {
            characterSet.append(LOWERCASE);
        }
        if (includeDigits) {
            characterSet.append(DIGITS);
        }
        if (includeSpecial) {
            characterSet.append(SPECIAL_CHARS);
        }

        // 确保密码包含每种字符类型的至少一个字符
        List<Character> password = new ArrayList<>();
        if (includeUppercase) {
            password.add(UPPERCASE.charAt(random.nextInt(UPPERCASE.length())));
        }
        if (includeLowercase) {
            password.add(LOWERCASE.charAt(random.nextInt(LOWERCASE.length())));
        }
        if (includeDigits) {
            password.add(DIGITS.charAt(random.nextInt(DIGITS.length())));
        }
        if (includeSpecial) {
            password.add(SPECIAL_CHARS.charAt(random.nextInt(SPECIAL_CHARS.length())));
        }

        // 填充剩余密码长度
        int remainingLength = length - password.size();
        for (int i = 0; i < remainingLength; i++) {
            int randomIndex = random.nextInt(characterSet.length());
            password.add(characterSet.charAt(randomIndex));
        }

        // 打乱字符顺序
        shuffleList(password);

        // 构建最终密码字符串
        StringBuilder finalPassword = new StringBuilder();
        for (char c : password) {
            finalPassword.append(c);
        }
        return finalPassword.toString();
    }

    /**
     * 打乱列表的顺序
     *
     * @param list 列表
     */
    private static void shuffleList(List<Character> list) {
        // Fisher–Yates shuffle: position i swaps with a uniformly chosen j in 0..i, so every
        // ordering is equally likely and the guaranteed characters can end up anywhere.
        for (int i = list.size() - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            // 交换元素
            Character temp = list.get(i);
            list.set(i, list.get(j));
            list.set(j, temp);
        }
    }

}
