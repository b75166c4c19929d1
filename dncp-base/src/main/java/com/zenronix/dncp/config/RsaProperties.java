/*
 * The static field stays null until Spring creates this bean and calls the instance setter, so
 * static code that runs earlier sees no key.
 */
package com.zenronix.dncp.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * RSA 私钥(Base64 PKCS#8), 启动时从配置 rsa.private-key 读入静态字段, 供请求参数解密
 */
@Component
public class RsaProperties {

    public static String privateKey;

    @Value("${rsa.private-key}")
    public void setPrivateKey(String privateKey) {
        RsaProperties.privateKey = privateKey;
    }
}
