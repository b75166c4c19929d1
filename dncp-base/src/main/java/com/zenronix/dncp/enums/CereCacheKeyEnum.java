/*
 * Constants only store key templates; callers fill the {} placeholders in order, e.g. LOGIN's data
 * key takes one value while its interval key takes two.
 */
package com.zenronix.dncp.enums;

/**
 * 缓存KEY: template 为数据KEY, interval 为发送间隔KEY; 占位符依次为用户名(或手机号、用户ID)、IP
 */
public enum CereCacheKeyEnum {
    /**
     * 登录失败计数(锁定)
     */
    LOGIN("USER_LOGIN_LOCK_{}", "USER_LOGIN_INTERVAL_{}_{}"),
    /**
     * 重置密码验证码
     */
    RESET_PASSWORD("RESET_PASSWORD_CODE_{}_{}", "RESET_PASSWORD_INTERVAL_{}_{}"),
    /**
     * 绑定手机验证码
     */
    BINDING_PHONE("BINDING_PHONE_CODE_{}_{}", "BINDING_PHONE_INTERVAL_{}_{}"),
    /**
     * 用户可访问地址
     */
    ACCESS_URL_CACHE_KEY("ACCESS_URL_{}", null);

    private final String template;
    private final String interval;

    CereCacheKeyEnum(String template, String interval) {
        this.template = template;
        this.interval = interval;
    }

    public String getTemplate() {
        return template;
    }

    public String getInterval() {
        return interval;
    }
}
