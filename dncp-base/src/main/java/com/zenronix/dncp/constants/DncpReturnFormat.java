/*
 * Loads the code-to-message table once, when the class initialises, and answers every lookup from
 * that shared table.
 */
package com.zenronix.dncp.constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 按返回编码取提示信息, 信息来自 classpath 下的 dncp-return-code.properties
 */
public class DncpReturnFormat {

    private static final Properties MESSAGES = new Properties();

    static {
        // Reading through a UTF-8 reader keeps the Chinese messages intact; a missing resource
        // gives a null stream, the reader constructor throws, and the class fails to initialise.
        try (InputStream in = DncpReturnFormat.class.getResourceAsStream("/dncp-return-code.properties")) {
            MESSAGES.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("返回编码文件读取失败", e);
        }
    }

    private DncpReturnFormat() {
    }

    /**
     * 未配置的编码原样返回
     */
    public static String getMessage(String code) {
        return MESSAGES.getProperty(code, code);
    }
}
