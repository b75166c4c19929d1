package com.zenronix.dncp.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

import lombok.Data;

/**
 * 登录安全配置, 前缀 dncp.security; 时间单位: 秒
 */
@Data
@Component
@ConfigurationProperties(prefix = "dncp.security")
public class SecurityProperties {

    /**
     * 是否允许同一账号多处登录
     */
    private boolean multiLogin;

    /**
     * 用户ID->token 缓存KEY前缀
     */
    private String userLoginKey;

    /**
     * token 续期时长
     */
    private Long renew;

    /**
     * token 有效期
     */
    private Long tokenValidityInSeconds;

    /**
     * 记住登录时 token 有效期
     */
    private Long rememberLoginValidity;
}
