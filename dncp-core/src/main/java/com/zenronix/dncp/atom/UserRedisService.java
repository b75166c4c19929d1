package com.zenronix.dncp.atom;

import com.zenronix.dncp.dao.po.DncpUserPO;

/**
 * Holds login state keyed by token; saving a user is meant to leave only one active login per
 * account.
 */
public interface UserRedisService {

    /**
     * 同一账号只允许一个登陆者
     *
     * @param token
     * @param user
     *
     */
    void saveUser(String token, DncpUserPO user, Long expireSeconds);

    /**
     * 通过token获取用户对象
     *
     * @param token
     * @return
     */
    DncpUserPO getUserInfoByToken(String token);

    /**
     * Takes the token alone, so its new lifetime is decided by the implementation, not by the
     * caller.
     */
    void refreshToken(String token);

    String getToken(Long userId);

    /**
     * Builds a token from the given secure key and user, without taking an expiry.
     */
    public String createToken(String secureKey, DncpUserPO userBO);

    /**
     * 创建 token
     *
     * @param secureKey
     * @param userBO
     * @return String
     */
    public String createToken4Remember(String secureKey, DncpUserPO userBO);

    /**
     * 退出登录，同时清理该加盟商在Redis中的登录标记
     *
     * @param userId
     */
    void logout(Long userId);

}
