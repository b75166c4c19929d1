/*
 * Authenticates platform users and resets their passwords, keeping failure counters and
 * verification codes in the shared cache. login decrypts the request and loads the active user
 * with role ids through userExist. It refuses the attempt when the failure counter for this
 * username and IP is at 5 or more, then checks the password through passwordMatches, grades
 * password expiry against database time and issues a token through userRedisService.
 * forgetPassword takes two calls: without a code it sends one through getCode; with a code it
 * checks it, saves the new encrypted password with a fresh expiry and clears the code, failure and
 * login-lock keys. logout ends the session found from the token.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dncp.api.core.canvas.DncpLoginService;
import com.zenronix.dncp.api.core.canvas.bo.DncpLoginReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpLoginRspBO;
import com.zenronix.dncp.atom.CereCodeSendAtomService;
import com.zenronix.dncp.atom.UserRedisService;
import com.zenronix.dncp.atom.bo.CereCodeSendAtomReqBo;
import com.zenronix.dncp.atom.bo.CereCodeSendAtomRspBo;
import com.zenronix.dncp.constants.DncpConstants;
import com.zenronix.dncp.constants.DncpReturnFormat;
import com.zenronix.dncp.dao.CerePlatformUserRoleMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.DncpUserMapper;
import com.zenronix.dncp.dao.po.CerePlatformUserRolePO;
import com.zenronix.dncp.dao.po.DncpUserPO;
import com.zenronix.dncp.enums.CereCacheKeyEnum;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.EncryptUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 提供用户登陆鉴权的服务
 */
@Service("dncpLoginService")
public class DncpLoginServiceImpl implements DncpLoginService {

    private static final Logger log = LoggerFactory.getLogger(DncpLoginServiceImpl.class);

    private final DncpUserMapper dncpUserMapper;

    private final CerePlatformUserRoleMapper cerePlatformUserRoleMapper;

    /**
     * Holds the login failure counters, the login interval keys, the reset-password codes and
     * their failure counters, all keyed by username and client IP.
     */
    private final CacheClient cacheClient;

    private final UserRedisService userRedisService;

    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;

    private final CereCodeSendAtomService cereCodeSendAtomService;

    private final EncryptUtil encryptUtil;

    public DncpLoginServiceImpl(DncpUserMapper dncpUserMapper,
                                CerePlatformUserRoleMapper cerePlatformUserRoleMapper,
                                CacheClient cacheClient,
                                UserRedisService userRedisService,
                                CereCodeSendAtomService cereCodeSendAtomService,
                                DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper,
                                EncryptUtil encryptUtil) {
        this.dncpUserMapper = dncpUserMapper;
        this.cerePlatformUserRoleMapper = cerePlatformUserRoleMapper;
        this.cacheClient = cacheClient;
        this.userRedisService = userRedisService;
        this.cereCodeSendAtomService = cereCodeSendAtomService;
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
        this.encryptUtil = encryptUtil;
    }

    @Override
    public DncpLoginRspBO login(DncpLoginReqBO reqBo) {
        DncpLoginRspBO retBo = new DncpLoginRspBO();
        try {
            // decrypt yields the request with its fields decrypted; any failure answers 21003, the
            // same code as an unknown user or a wrong password.
            reqBo = reqBo.decrypt();
        } catch (Exception e) {
            log.error("解密异常");
            return DncpRspUtil.getRspBo("21003",
                    DncpReturnFormat.getMessage("21003"), DncpLoginRspBO.class);
        }

        //校验用户是否存在
        DncpUserPO userPo = userExist(reqBo);
        if (userPo == null) {
            log.info("用户名或密码错误");
            return DncpRspUtil.getRspBo("21003",
                    DncpReturnFormat.getMessage("21003"), DncpLoginRspBO.class);
        }

        //校验密码是否正确，连续输错5次锁住（重置密码后解锁）
        String userLockKey = StrUtil.format(CereCacheKeyEnum.LOGIN.getTemplate(), reqBo.getUsername(), reqBo.getDncpIp());
        // The key combines username and dncpIp, so failures count per user per client IP; a stored
        // count of 5 or more rejects the attempt with 21004 before the password is checked.
        Object failCount = cacheClient.get(userLockKey);
        if (ObjectUtil.isNotNull(failCount) && Long.parseLong(failCount.toString()) >= 5) {
            log.info("用户已锁定");
            return DncpRspUtil.getRspBo("21004", DncpReturnFormat.getMessage("21004"), DncpLoginRspBO.class);
        }
        if (!passwordMatches(reqBo.getPassword(), userPo.getPassword())) {
            log.info("用户名或密码错误");
            // Each wrong password passes the key to cacheClient.getIncr through judgeLockOrNot,
            // and the check above compares the stored count on the next attempt.
            judgeLockOrNot(userLockKey);
            return DncpRspUtil.getRspBo("21003",
                    DncpReturnFormat.getMessage("21003"), DncpLoginRspBO.class);
        }

        //密码过期判断
        Date passwordExpTime = userPo.getPasswordExpTime();
        // Now comes from the database rather than the JVM clock, the same source forgetPassword
        // uses when it sets passwordExpTime.
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();
        // passwordState is 1 when more than 7 days remain and 2 when more than 1 and up to 7 days
        // remain. It is 3 when a day or less remains, when the password has expired, or when no
        // expiry is stored.
        if (ObjectUtil.isNotNull(passwordExpTime)) {
            if (passwordExpTime.before(nowTime)) { // 密码过期
                retBo.setPasswordState(3);
            } else {
                // 与当前时间差 小时为单位 总共秒数
                long between = DateUtil.between(nowTime, passwordExpTime, DateUnit.SECOND);
                // Long division truncates before the value becomes a double, so only whole hours
                // count: 90000 seconds gives 25 hours and state 2, while 86399 seconds gives 23
                // hours and state 3.
                double betweenHours = between / 3600;
                if (betweenHours > 168) { // 超过7天
                    retBo.setPasswordState(1);
                } else if (betweenHours > 24) { // 7天-1天
                    retBo.setPasswordState(2);
                } else { // 1天之内
                    retBo.setPasswordState(3);
                }
            }
        } else { // 密码过期时间不存在
            retBo.setPasswordState(3);
        }

        //是否记住登录
        Object token;
        // With rememberMe, an existing token for the user id is reused, and a remember-style token
        // is created only when none is found; without it a new token is created on every login.
        if (ObjectUtil.isNotNull(reqBo.getRememberMe()) && reqBo.getRememberMe()) {
            token = userRedisService.getToken(userPo.getUserId());
            if (ObjectUtil.isNull(token)) {
                token = userRedisService.createToken4Remember(reqBo.getUsername(), userPo);
            }
            retBo.setToken(token.toString());
            log.info("rememberMe login");
        } else {
            token = userRedisService.createToken(reqBo.getUsername(), userPo);
            log.info("not rememberMe login");
        }

        // 删除缓存的登录记录
        cacheClient.delete(StrUtil.format(CereCacheKeyEnum.LOGIN.getTemplate(), reqBo.getUsername(), reqBo.getDncpIp()));
        cacheClient.delete(StrUtil.format(CereCacheKeyEnum.LOGIN.getInterval(), reqBo.getUsername(), reqBo.getDncpIp()));

        // Same-named user properties are copied before the token and success code are set, so
        // those later values are the ones returned.
        BeanUtils.copyProperties(userPo, retBo);
        retBo.setToken(token.toString());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    @Override
    public DncpLoginRspBO logout(DncpLoginReqBO reqBo) {
        log.info("用户退出登录");
        DncpUserPO userInfo = userRedisService.getUserInfoByToken(reqBo.getTokenStr());
        userRedisService.logout(userInfo.getUserId());
        return DncpRspUtil.getSuccessRspBo(DncpLoginRspBO.class);
    }


    /**
     * 判断用户是否已经被锁住，密码（或重置密码验证码）连续输错5次锁住
     *
     * @param userLockKey userLockKey
     * @return true=被锁，false=未被锁
     */
    private boolean judgeLockOrNot(String userLockKey) {
        // True only when getIncr yields 5 or more; a null result counts as not locked. login
        // ignores the result and relies on the stored count, while forgetPassword uses it to void
        // the code.
        Long code = cacheClient.getIncr(userLockKey);
        if (ObjectUtil.isNull(code)) {
            return false;
        }
        if (code >= 5) {
            return true;
        }
        return false;
    }

    @Override
    public DncpLoginRspBO forgetPassword(DncpLoginReqBO reqBo) {

        try {
            reqBo = reqBo.decrypt();
        } catch (Exception e) {
            log.error("解密异常");
            return DncpRspUtil.getRspBo("21003",
                    DncpReturnFormat.getMessage("21003"), DncpLoginRspBO.class);
        }

        //请求第一步，发送验证码
        if (ObjectUtil.isEmpty(reqBo.getCode())) {
            // A request without a code only sends a reset-password code for this username and IP
            // and changes nothing else.
            return getCode(reqBo, CereCacheKeyEnum.RESET_PASSWORD);
        } else {
            //请求第二步，修改密码。验证码正确操作，否则返回报错；连续输错5次验证码作废
            String codeKey = StrUtil.format(CereCacheKeyEnum.RESET_PASSWORD.getTemplate(),
                    reqBo.getUsername(), reqBo.getDncpIp());
            // Failed code attempts are counted under their own key next to the code key, apart
            // from the login lock counter.
            String failKey = codeKey + "_FAIL";
            Object code = cacheClient.get(codeKey);
            // A missing cached code and a mismatch both answer 11005. Failures are counted only
            // while a code exists, and once judgeLockOrNot reports 5 or more, the code and its
            // counter are both deleted, so a new code must be requested.
            if (ObjectUtil.isEmpty(code) || !code.equals(reqBo.getCode())) {
                if (ObjectUtil.isNotEmpty(code) && judgeLockOrNot(failKey)) {
                    cacheClient.delete(codeKey);
                    cacheClient.delete(failKey);
                }
                return DncpRspUtil.getRspBo("11005",
                        DncpReturnFormat.getMessage("11005"),
                        DncpLoginRspBO.class);
            }

            //操作用户
            //校验用户是否存在
            DncpUserPO userPo = userExist(reqBo);
            if (ObjectUtil.isNull(userPo)) {
                return DncpRspUtil.getRspBo("21003",
                        DncpReturnFormat.getMessage("21003"),
                        DncpLoginRspBO.class);
            }

            //校验两次输入的密码是否一致
            if (!reqBo.getPassword().equals(reqBo.getNewPassword())) {
                log.info("password not agree");
                return DncpRspUtil.getRspBo("21013",
                        DncpReturnFormat.getMessage("21013"),
                        DncpLoginRspBO.class);
            }

            //更改密码保存
            Date now = dncpSysDicDictionaryMapper.getDbDate();
            userPo.setUpdateTime(now);
            userPo.setPassword(encryptUtil.encrypt(reqBo.getNewPassword()));

            // 设置密码到期时间
            userPo.setPasswordExpTime(DateUtil.offsetDay(now, DncpConstants.PASSWORD_VALID_DAYS));

            // 更新db
            int result = dncpUserMapper.updateById(userPo);
            // When no row is updated the cached code is kept, so the same code can be tried again.
            if (result <= 0) {
                log.error("修改密码失败，返回值小于1.");
                return DncpRspUtil.getRspBo("8888", "修改密码失败。", DncpLoginRspBO.class);
            } else {
                cacheClient.delete(codeKey);
                cacheClient.delete(failKey);
                // Deleting the login failure counter unlocks a user who was locked by wrong
                // passwords from this IP.
                cacheClient.delete(StrUtil.format(CereCacheKeyEnum.LOGIN.getTemplate(), reqBo.getUsername(), reqBo.getDncpIp()));
                return DncpRspUtil.getRspBo("0000", "密码重置成功！", DncpLoginRspBO.class);
            }
        }
    }

    public DncpLoginRspBO getCode(DncpLoginReqBO reqBo, CereCacheKeyEnum codeTypeEnum) {
        if (ObjectUtil.isEmpty(reqBo) || StrUtil.isBlank(reqBo.getUsername())) {
            log.error("用户名不能为空");
            return DncpRspUtil.getRspBo("0001", "请输入用户名", DncpLoginRspBO.class);
        }
        //发送验证码操作
        CereCodeSendAtomReqBo codeSendAtomReqBo = new CereCodeSendAtomReqBo();
        // Same-named request properties are copied first; the user name is set by hand because the
        // target field is userName rather than username.
        BeanUtils.copyProperties(reqBo, codeSendAtomReqBo);
        codeSendAtomReqBo.setUserName(reqBo.getUsername());
        codeSendAtomReqBo.setCodeType(codeTypeEnum);
        CereCodeSendAtomRspBo codeSendAtomRspBo = cereCodeSendAtomService.sendCode(codeSendAtomReqBo);
        // The send result is turned into the login response through JSON, so only properties with
        // matching names carry over.
        return JSONObject.parseObject(JSON.toJSONString(codeSendAtomRspBo), DncpLoginRspBO.class);
    }

    private boolean passwordMatches(String rawPassword, String storedPassword) {
        // An empty input or an empty stored password never matches, and a null from encrypt counts
        // as a mismatch.
        if (StrUtil.isEmpty(rawPassword) || StrUtil.isEmpty(storedPassword)) {
            return false;
        }
        String encrypted = encryptUtil.encrypt(rawPassword);
        if (encrypted == null) {
            return false;
        }
        // The raw password is encrypted and compared byte by byte with the stored value;
        // MessageDigest.isEqual takes time that does not depend on where the bytes first differ.
        return MessageDigest.isEqual(encrypted.getBytes(StandardCharsets.UTF_8),
                storedPassword.getBytes(StandardCharsets.UTF_8));
    }

    private DncpUserPO userExist(DncpLoginReqBO reqBo) {
        DncpUserPO userPo = new DncpUserPO();
        userPo.setUsername(reqBo.getUsername());
        // Only users with state 1 are found; any other state is treated as a missing user, which
        // login answers with 21003.
        userPo.setState(1);
        userPo = dncpUserMapper.getModelBy(userPo);
        if (ObjectUtil.isEmpty(userPo)) {
            log.error("用户【{}】不存在不存在", reqBo.getUsername());
            return null;
        }
        CerePlatformUserRolePO cerePlatformUserRolePO = new CerePlatformUserRolePO();
        cerePlatformUserRolePO.setPlatformUserId(userPo.getUserId());
        List<CerePlatformUserRolePO> userRoleList = cerePlatformUserRoleMapper.getList(cerePlatformUserRolePO);
        // Role ids are set only when role rows exist; with none, roleIds stays as the mapper
        // returned it.
        if (CollectionUtil.isNotEmpty(userRoleList)) {
            userPo.setRoleIds(userRoleList.stream()
                    .map(CerePlatformUserRolePO::getRoleId).collect(Collectors.toList()));
        }
        return userPo;
    }
}
