package com.zenronix.dncp.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * xss 黑名单配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "xss")
public class DncpXssProperties {

    /** 普通字段黑名单，以|分隔 */
    private String blackListScript;
    /** 富文本字段黑名单，以|分隔 */
    private String richTextBlackScript;
}
