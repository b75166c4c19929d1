/*
 * Issues verification codes and keeps them in the cache. If the request carries a phone, it is
 * used as given. Otherwise sendCode finds the user record, first by username and then by reading
 * the username as a numeric user ID. doSendCode then refuses a new code while an interval key for
 * the same username and IP exists. If none exists, it sets that key, stores a random code under a
 * second key with a longer lifetime, and returns the code. Both keys come from the code type's
 * patterns filled with username and IP.
 */
package com.zenronix.dncp.atom.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dncp.atom.CereCodeSendAtomService;
import com.zenronix.dncp.atom.bo.CereCodeSendAtomReqBo;
import com.zenronix.dncp.atom.bo.CereCodeSendAtomRspBo;
import com.zenronix.dncp.constants.DncpReturnFormat;
import com.zenronix.dncp.dao.DncpUserMapper;
import com.zenronix.dncp.dao.po.DncpUserPO;
import com.zenronix.dncp.enums.CereCacheKeyEnum;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.EncodeUtil;
import com.zenronix.dncp.utils.RandomStringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * <p> 功能描述：验证码发送原子实现
 **/
@Service
public class CereCodeSendAtomServiceImpl implements CereCodeSendAtomService {

    private static final Logger log = LoggerFactory.getLogger(CereCodeSendAtomServiceImpl.class);

    /**
     * 验证码发送间隔，秒
     */
    @Value("${dncp.sms.interval:60}")
    private Integer smsInterval;

    /**
     * 验证码有效期，秒
     */
    @Value("${dncp.sms.valide:300}")
    private Integer smsValide;

    private final EncodeUtil encodeUtil;
    private final CacheClient cacheClient;
    private final DncpUserMapper dncpUserMapper;

    public CereCodeSendAtomServiceImpl(EncodeUtil encodeUtil, CacheClient cacheClient, DncpUserMapper dncpUserMapper) {
        this.encodeUtil = encodeUtil;
        this.cacheClient = cacheClient;
        this.dncpUserMapper = dncpUserMapper;
    }

    @Override
    public CereCodeSendAtomRspBo sendCode(CereCodeSendAtomReqBo reqBo) {
        // 如果没有手机号，则使用用户名获取
        if (StrUtil.isBlank(reqBo.getPhone())) {
            // 1.查询用户信息，先按用户名查，查不到再按用户ID查
            DncpUserPO userPo = new DncpUserPO();
            userPo.setUsername(reqBo.getUserName());
            // Only the username is set on the probe object, so a null result means no user has
            // that exact username and the lookup falls back to user ID.
            userPo = dncpUserMapper.getModelBy(userPo);
            if (ObjectUtil.isNull(userPo)) {
                try {
                    userPo = new DncpUserPO();
                    // A username that is not a number, such as "alice", makes Long.valueOf throw
                    // NumberFormatException. The catch below turns that into the same 21003 reply
                    // as a user that does not exist.
                    userPo.setUserId(Long.valueOf(reqBo.getUserName()));
                    userPo = dncpUserMapper.getModelBy(userPo);
                    if (ObjectUtil.isEmpty(userPo)) {
                        log.error("用户【{}】不存在", reqBo.getUserName());
                        return DncpRspUtil.getRspBo("21003",
                                DncpReturnFormat.getMessage("21003"), CereCodeSendAtomRspBo.class);
                    }
                } catch (Exception e) {
                    log.error("查询用户信息异常：", e);
                    return DncpRspUtil.getRspBo("21003",
                            DncpReturnFormat.getMessage("21003"), CereCodeSendAtomRspBo.class);
                }
            }

            // The stored phone and stored username are passed on, not the request values. A user
            // found by ID "1001" therefore gets cache keys built from their real username rather
            // than from "1001".
            return doSendCode(userPo.getPhone(), userPo.getUsername(), reqBo.getCodeType(), reqBo.getDncpIp());
        }

        // 2.发送验证码
        return doSendCode(reqBo.getPhone(), reqBo.getUserName(), reqBo.getCodeType(), reqBo.getDncpIp());
    }


    /**
     * 发送验证码
     *
     * @param phone    手机号
     * @param userName 用户名
     * @param codeType 验证码类型
     * @param ip       请求IP
     * @return 验证码发送结果
     */
    private CereCodeSendAtomRspBo doSendCode(String phone, String userName, CereCacheKeyEnum codeType, String ip) {
        // 1.判断发送间隔内是否已经发送过验证码，如果已发送，返回已发送
        String intervalCacheKey = StrUtil.format(codeType.getInterval(), userName, ip);
        // A cached value under this key means a code was already issued to this username and IP
        // within smsInterval seconds. The reply is "8888", and the earlier code stays in the
        // cache, still valid.
        if (ObjectUtil.isNotNull(cacheClient.get(intervalCacheKey))) {
            log.info("手机号 {} 在 {} 秒内已经发送过验证码了", encodeUtil.encodePhone(phone), smsInterval);
            return DncpRspUtil.getRspBo(
                    "8888",
                    "验证码已发送，请稍后再试。",
                    CereCodeSendAtomRspBo.class
            );
        }
        // 2.设置验证码发送间隔实现防刷
        cacheClient.set(intervalCacheKey, "1", smsInterval);
        // 3.生成验证码
        String code = RandomStringUtil.getRandom();
        // 4.缓存验证码
        String cacheKey = StrUtil.format(codeType.getTemplate(), userName, ip);
        // The code key differs from the interval key and lives for smsValide seconds (default
        // 300), longer than the 60-second interval. A resend after the interval overwrites the
        // stored code.
        cacheClient.set(cacheKey, code, smsValide);
        // 5.返回验证码
        CereCodeSendAtomRspBo retBo = DncpRspUtil.getSuccessRspBo(CereCodeSendAtomRspBo.class);
        // The plain code is returned to the caller; this method itself only caches it.
        retBo.setCode(code);
        return retBo;
    }
}
