/*
 * Turns a password into its SHA-256 hex digest through Hutool DigestUtil; null input gives null.
 */
package com.zenronix.dncp.utils;

import cn.hutool.crypto.digest.DigestUtil;

import org.springframework.stereotype.Component;

/**
 * 密码加密: SHA-256 十六进制摘要, 同一输入得同一结果
 */
@Component
public class EncryptUtil {

    public String encrypt(String password) {
        return password == null ? null : DigestUtil.sha256Hex(password);
    }
}
