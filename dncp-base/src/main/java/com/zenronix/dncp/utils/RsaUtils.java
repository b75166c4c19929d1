/*
 * Each call parses the key text afresh and decrypts in a single doFinal, so the decoded ciphertext
 * must be one RSA block, e.g. 256 bytes for a 2048-bit key, which limits the plaintext to 245
 * bytes with this padding.
 */
package com.zenronix.dncp.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA 解密工具: 私钥为 Base64 PKCS#8, 密文为 Base64 (RSA/ECB/PKCS1Padding)
 */
public class RsaUtils {

    private RsaUtils() {
    }

    public static String decryptByPrivateKey(String privateKeyText, String text) throws Exception {
        PrivateKey privateKey = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKeyText)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // Malformed Base64 throws IllegalArgumentException; bad padding or a wrong key surfaces as
        // a checked exception from doFinal.
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
