package com.zenronix.dncp.utils;

import cn.hutool.core.util.IdUtil;

import org.springframework.stereotype.Component;

/**
 * 生成登录 token(随机, 不含用户信息; 用户信息以 token 为KEY存缓存)
 */
@Component
public class TokenProvider {

    public String createToken(String username) {
        // username is ignored; the token is a 32-character hex UUID without dashes.
        return IdUtil.fastSimpleUUID();
    }
}
