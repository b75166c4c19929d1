/*
 * Keeps login sessions in a cache under two kinds of keys. The token maps to the user as JSON, and
 * the login-key prefix plus the user id maps back to the token. createToken and
 * createToken4Remember generate a token and store both entries through saveUser; they differ only
 * in lifetime. refreshToken extends both entries, and logout removes them along with the user's
 * access-URL cache entry.
 */
package com.zenronix.dncp.atom.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dncp.atom.UserRedisService;
import com.zenronix.dncp.config.SecurityProperties;
import com.zenronix.dncp.dao.po.DncpUserPO;
import com.zenronix.dncp.enums.CereCacheKeyEnum;
import com.zenronix.dncp.utils.TokenProvider;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 用户缓存服务接口实现类
 *
 */
@Service
public class UserRedisServiceImpl implements UserRedisService {

    private static final Logger log = LoggerFactory.getLogger(UserRedisServiceImpl.class);

    /**
     * 缓存客户端
     */
    private final CacheClient cacheClient;
    /**
     * Supplies the multi-login flag, the user-id key prefix and the lifetimes in seconds used when
     * saving and renewing entries.
     */
    private final SecurityProperties securityProperties;
    private final TokenProvider tokenProvider;


    public UserRedisServiceImpl(CacheClient cacheClient,
                                SecurityProperties securityProperties, TokenProvider tokenProvider) {
        this.cacheClient = cacheClient;
        this.securityProperties = securityProperties;
        this.tokenProvider = tokenProvider;
    }

    /**
     * @param token
     * @param userInfo
     * @param time
     * @Descreption: 保存用户token到缓存中
     */
    @Override
    public void saveUser(String token, DncpUserPO userInfo, Long time) {
        // 是否允许多点登录
        if (!securityProperties.isMultiLogin()) {
            // 存在 key:user_id  value: token
            Object oldTokenKey = cacheClient.get(securityProperties.getUserLoginKey() + userInfo.getUserId());
            // 存在旧的token，则删除
            if (oldTokenKey != null) {
                // Deleting the old token's entry stops that token from resolving to a user, so
                // only the newest login stays valid; the user-id key itself is overwritten below.
                cacheClient.delete(oldTokenKey.toString());
            }
        }
        // 保存用户登录信息缓存 时间单位：s
        cacheClient.set(token, JSON.toJSONString(userInfo), time.intValue());
        //保存以userid为key的token
        cacheClient.set(securityProperties.getUserLoginKey() + userInfo.getUserId(), token, time.intValue());
    }

    /**
     * @param token
     * @return DncpUserPO
     * @Descreption: 根据token获取用户登录信息
     */
    @Override
    public DncpUserPO getUserInfoByToken(String token) {
        // 验证token是否存在
        if (StringUtils.isNotBlank(token)) {
            // 获取key
            Object obj = cacheClient.get(token);
            if (obj != null) {
                // 解析
                try {
                    // A blank token, a missing entry and JSON that fails to parse all yield null,
                    // so callers cannot tell these cases apart.
                    return JSON.parseObject(obj.toString(), DncpUserPO.class);
                } catch (Exception e) {
                    log.error("使用token从redis中获取的用户信息处理异常：", e);
                    return null;
                }

            }
        }
        return null;
    }

    @Override
    public void refreshToken(String token) {
        // Resets the expiry of the session key and of the user-id key that links to it.
        cacheClient.expire(token, securityProperties.getRenew().intValue());
        // The token entry is read after its expiry is reset; if the entry is already gone, the
        // user-id key keeps its old expiry.
        DncpUserPO userInfo = getUserInfoByToken(token);
        if (userInfo != null) {
            cacheClient.expire(securityProperties.getUserLoginKey() + userInfo.getUserId(), securityProperties.getRenew().intValue());
        }
    }

    @Override
    public String getToken(Long userId) {
        // The cast relies on the stored value being a String, as saveUser writes it; null is
        // returned when no session exists for the id.
        return (String) cacheClient.get(securityProperties.getUserLoginKey() + userId);
    }

    /**
     * @param username
     * @return String
     * @Descreption: 创建token
     */
    @Override
    public String createToken(String username, DncpUserPO userInfo) {
        // 创建token
        String token = tokenProvider.createToken(username);
        // 保存登录信息
        this.saveUser(token, userInfo, securityProperties.getTokenValidityInSeconds());

        return token;
    }

    @Override
    public String createToken4Remember(String username, DncpUserPO userInfo) {
        // 创建token
        String token = tokenProvider.createToken(username);
        // 保存登录信息
        this.saveUser(token, userInfo, securityProperties.getRememberLoginValidity());

        return token;
    }

    @Override
    public void logout(Long userId) {
        // The token is read before the user-id key is deleted, because that key is the only route
        // from the id to the token.
        String token = getToken(userId);
        cacheClient.delete(securityProperties.getUserLoginKey() + userId);
        if (token != null) {
            cacheClient.delete(token);
        }
        // The access-URL cache key is built by filling the enum's template with the user id
        // through StrUtil.format.
        cacheClient.delete(StrUtil.format(CereCacheKeyEnum.ACCESS_URL_CACHE_KEY.getTemplate(), userId));

    }
}
