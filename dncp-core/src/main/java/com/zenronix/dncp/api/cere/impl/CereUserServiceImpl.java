/*
 * Serves platform user accounts: paged or full listing, create, update, delete, detail lookups,
 * password and phone changes, and password reset. Create, update, delete and the password and
 * phone changes are passed to CereUserBusiService after the request is checked, and except for
 * delete after it is decrypted. Reads go straight to DncpUserMapper and mask name, email and phone
 * through EncodeUtil before returning them. A phone change and a password reset only go ahead when
 * the request code equals a verification code held in the cache. Some failures come back as a
 * response with code "0001" or "8888", and others are thrown as DncpBusinessException, depending
 * on the method.
 */
package com.zenronix.dncp.api.cere.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.cere.CereUserService;
import com.zenronix.dncp.api.cere.bo.CereUserReqBo;
import com.zenronix.dncp.api.cere.bo.CereUserRspBo;
import com.zenronix.dncp.api.cere.bo.dto.CereUserDataBo;
import com.zenronix.dncp.atom.DncpDictionaryAtomService;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomReqBO;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomRspBO;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import com.zenronix.dncp.business.CereUserBusiService;
import com.zenronix.dncp.business.bo.CereUserBusiReqBo;
import com.zenronix.dncp.business.bo.CereUserBusiRspBo;
import com.zenronix.dncp.config.RsaProperties;
import com.zenronix.dncp.dao.CerePlatformUserRoleMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.DncpUserMapper;
import com.zenronix.dncp.dao.po.CerePlatformUserRolePO;
import com.zenronix.dncp.dao.po.DncpUserPO;
import com.zenronix.dncp.enums.CereCacheKeyEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.EncodeUtil;
import com.zenronix.dncp.utils.RsaUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class CereUserServiceImpl implements CereUserService {

    private static final Logger log = LoggerFactory.getLogger(CereUserServiceImpl.class);
    /**
     * A caller whose userId equals this value filters the user list by the requested companyId.
     * Every other caller is limited to its own owner value.
     */
    private static final String ADMIN_USER_ID = "1";

    private final DncpDictionaryAtomService dncpDictionaryAtomService;

    private final DncpUserMapper dncpUserMapper;

    private final EncodeUtil encodeUtil;

    private final CereUserBusiService cereUserBusiService;

    private final CacheClient cacheClient;

    private final CerePlatformUserRoleMapper cerePlatformUserRoleMapper;

    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;

    public CereUserServiceImpl(DncpDictionaryAtomService dncpDictionaryAtomService, DncpUserMapper dncpUserMapper,
                               EncodeUtil encodeUtil, CacheClient cacheClient, CereUserBusiService cereUserBusiService,
                               CerePlatformUserRoleMapper cerePlatformUserRoleMapper,
                               DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper) {
        this.dncpDictionaryAtomService = dncpDictionaryAtomService;
        this.dncpUserMapper = dncpUserMapper;
        this.encodeUtil = encodeUtil;
        this.cacheClient = cacheClient;
        this.cereUserBusiService = cereUserBusiService;
        this.cerePlatformUserRoleMapper = cerePlatformUserRoleMapper;
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
    }

    @Override
    public DncpRspPageBaseBO<CereUserDataBo> qryPageList(CereUserReqBo reqBo) {
        // Built as a success response here but used only on the paged path. The unpaged path
        // builds its own response.
        DncpRspPageBaseBO<CereUserDataBo> retBo = DncpRspUtil.getSuccessRspBo(DncpRspPageBaseBO.class);
        // 页码为负数时不分页，查询全部
        if (reqBo.getPageNo() < 0) {
            return getUserList(reqBo);
        }
        Page<DncpUserPO> page = getPage(reqBo);
        DncpUserPO queryPo = new DncpUserPO();
        queryPo.setSearch(reqBo.getSearch());
        queryPo.setState(reqBo.getState());
        if (!ADMIN_USER_ID.equals(reqBo.getUserId())) {
            queryPo.setCompanyId(reqBo.getOwner());
        } else {
            queryPo.setCompanyId(reqBo.getCompanyId());
        }
        // A client sort order is used only when it is non-blank and fully matches the shared
        // ORDER_BY_PATTERN. Anything else falls back to the newest-first default.
        if (StrUtil.isBlank(reqBo.getOrderBy()) || !CerePermissionServiceImpl.ORDER_BY_PATTERN.matcher(reqBo.getOrderBy()).matches()) {
            queryPo.setOrderBy("update_time DESC, create_time DESC");
        } else {
            queryPo.setOrderBy(reqBo.getOrderBy());
        }
        // The page totals returned below are read from this same page object after the query has
        // run with it.
        List<DncpUserPO> userPos = dncpUserMapper.getListPage(queryPo, page);
        // The list stays empty when no users match, so the company dictionary is then not queried
        // at all.
        List<CereUserDataBo> rows = Collections.emptyList();
        if (CollectionUtil.isNotEmpty(userPos)) {
            rows = new ArrayList<>(userPos.size());
            // 单独查询企事业单位
            DncpDictionaryAtomReqBO dicAtomReqBo = new DncpDictionaryAtomReqBO();
            dicAtomReqBo.setPCode("COMPANY_INFO");
            // The COMPANY_INFO dictionary is fetched once for the whole page and used as a map
            // from company id to company name. An empty result becomes an empty map, so each name
            // lookup yields null instead of failing.
            DncpDictionaryAtomRspBO dicAtomRetBo = dncpDictionaryAtomService.queryDicInfo(dicAtomReqBo);
            Map<String, String> companyInfoMap = CollectionUtil.isEmpty(dicAtomRetBo.getDicMap()) ?
                    new HashMap<>(1) : dicAtomRetBo.getDicMap();
            for (DncpUserPO userPo : userPos) {
                // The JSON round trip copies the fields whose names match. userId is then copied
                // into platformUserId, and email and phone are replaced with their encoded forms.
                CereUserDataBo dataBo = JSON.parseObject(JSON.toJSONString(userPo), CereUserDataBo.class);
                dataBo.setPlatformUserId(userPo.getUserId());
                dataBo.setEmail(encodeUtil.encodeInfo(userPo.getEmail()));
                dataBo.setPhone(encodeUtil.encodePhone(userPo.getPhone()));
                dataBo.setCompanyName(companyInfoMap.get(userPo.getCompanyId()));
                rows.add(dataBo);
            }
        }
        retBo.setRows(rows);
        // pageNo comes from the page object, not the request, so it reflects the clamping done in
        // getPage.
        retBo.setPageNo(page.getPageNo());
        retBo.setRecordsTotal(page.getTotalCount());
        retBo.setTotal(page.getTotalPages());
        return retBo;
    }

    /**
     * Returns every user with state 1 in the caller's company scope, each carrying only its id and
     * encoded name. The success code and description are set directly, and no paging fields are
     * filled.
     */
    private DncpRspPageBaseBO<CereUserDataBo> getUserList(CereUserReqBo reqBo) {
        DncpUserPO queryPo = new DncpUserPO();
        if (!ADMIN_USER_ID.equals(reqBo.getUserId())) {
            queryPo.setCompanyId(reqBo.getOwner());
        } else {
            queryPo.setCompanyId(reqBo.getCompanyId());
        }
        queryPo.setState(1);
        List<DncpUserPO> userPos = dncpUserMapper.getList(queryPo);
        List<CereUserDataBo> rows =  new ArrayList<>(userPos.size());
        for (DncpUserPO userPo : userPos) {
            CereUserDataBo dataBo = new CereUserDataBo();
            dataBo.setPlatformUserId(userPo.getUserId());
            dataBo.setName(encodeUtil.encodeInfo(userPo.getName()));
            rows.add(dataBo);
        }
        DncpRspPageBaseBO<CereUserDataBo> retBo = new DncpRspPageBaseBO<CereUserDataBo>();
        retBo.setRows(rows);
        retBo.setRespDesc("成功");
        retBo.setRespCode("0000");
        return retBo;
    }

    /**
     * A pageNo above 1 is used together with pageSize exactly as given. Otherwise the two values
     * are copied from the request and clamped: pageNo 0 and pageSize 0 become page 1 of size 10.
     */
    private Page<DncpUserPO> getPage(CereUserReqBo reqBo) {
        Page<DncpUserPO> page;
        if (1 < reqBo.getPageNo()) {
            page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        } else {
            page = new Page<>();
            // Copies the same-named properties, such as pageNo and pageSize, from the request onto
            // the empty page.
            BeanUtils.copyProperties(reqBo, page);
            if (1 > page.getPageNo()) {
                page.setPageNo(1);
            }
            if (1 > page.getPageSize()) {
                page.setPageSize(10);
            }
        }
        return page;
    }

    @Override
    public CereUserRspBo save(CereUserReqBo reqBo) {
        // validateParam reports only the first missing field among operator, username and
        // nickname. The phone check runs after it and overwrites that message, so a missing phone
        // is what gets reported even when other fields are missing too.
        String validateResult = validateParam(reqBo);
        if (StrUtil.isEmpty(reqBo.getPhone())){
            validateResult = "电话号码不能为空";
        }
        if (StrUtil.isNotBlank(validateResult)) {
            log.error("参数验证失败：{}", validateResult);
            return DncpRspUtil.getRspBo("0001", validateResult, CereUserRspBo.class);
        }
        try {
            // Validation has already run on the request as received, before decryption. decrypt
            // returns the request to use from here on, and any exception becomes an "8888"
            // response.
            reqBo = reqBo.decrypt();
        } catch (Exception e) {
            log.error("参数解密失败：{}", e);
            return DncpRspUtil.getRspBo("8888", "参数异常", CereUserRspBo.class);
        }
        // The business result is copied back onto the response, and its userId is exposed as
        // platformUserId.
        CereUserBusiReqBo busiReqBo = JSON.parseObject(JSON.toJSONString(reqBo), CereUserBusiReqBo.class);
        CereUserBusiRspBo busiRetBo = cereUserBusiService.save(busiReqBo);
        CereUserRspBo retBo = new CereUserRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        retBo.setPlatformUserId(busiRetBo.getUserId());
        return retBo;
    }

    @Override
    public CereUserRspBo update(CereUserReqBo reqBo) {
        String validateResult = null;
        // Only the target user id is required for an update. Operator, username and nickname are
        // not checked here.
        if (ObjectUtil.isEmpty(reqBo.getPlatformUserId())) {
            validateResult = "用户ID不能为空";
        }
        if (StrUtil.isNotBlank(validateResult)) {
            log.error("参数验证失败：{}", validateResult);
            return DncpRspUtil.getRspBo("0001", validateResult, CereUserRspBo.class);
        }
        try {
            reqBo = reqBo.decrypt();
        } catch (Exception e) {
            log.error("参数解密失败：{}", e);
            return DncpRspUtil.getRspBo("8888", "参数异常", CereUserRspBo.class);
        }
        CereUserBusiReqBo busiReqBo = JSON.parseObject(JSON.toJSONString(reqBo), CereUserBusiReqBo.class);
        // platformName and platformUsername are set explicitly on top of what the JSON copy
        // produced.
        busiReqBo.setPlatformName(reqBo.getPlatformName());
        busiReqBo.setPlatformUsername(reqBo.getPlatformUsername());
        CereUserBusiRspBo busiRetBo = cereUserBusiService.update(busiReqBo);
        CereUserRspBo retBo = new CereUserRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    @Override
    public CereUserRspBo delete(CereUserReqBo reqBo) {
        String validateStr = null;
        // When both ids are missing, the operator message wins because it is checked second.
        // Unlike save and update, failures here throw, and the request is not decrypted.
        if (ObjectUtil.isEmpty(reqBo.getPlatformUserId())) {
            validateStr = "用户ID不能为空";
        }
        if (ObjectUtil.isEmpty(reqBo.getUserId())) {
            validateStr = "操作人ID不能为空";
        }
        if (StrUtil.isNotBlank(validateStr)) {
            log.error("参数校验失败：{}", validateStr);
            throw new DncpBusinessException("0001", validateStr);
        }
        CereUserBusiReqBo busiReqBo = JSON.parseObject(JSON.toJSONString(reqBo), CereUserBusiReqBo.class);
        CereUserBusiRspBo busiRetBo = cereUserBusiService.delete(busiReqBo);
        CereUserRspBo retBo = new CereUserRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    @Override
    public CereUserRspBo getById(CereUserReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getPlatformUserId())) {
            log.error("参数校验失败：用户ID不能为空");
            throw new DncpBusinessException("0001", "参数校验失败：用户ID不能为空");
        }
        DncpUserPO userPo = new DncpUserPO();
        userPo.setUserId(reqBo.getPlatformUserId());
        // getModelBy returns the stored row for this user id, or an empty value that is turned
        // into an "8888" user-not-found response.
        userPo = dncpUserMapper.getModelBy(userPo);
        if (ObjectUtil.isEmpty(userPo)) {
            log.error("用户【{}】不存在不存在", reqBo.getPlatformUserId());
            return DncpRspUtil.getRspBo("8888", "用户不存在", CereUserRspBo.class);
        }
        CereUserRspBo retBo = DncpRspUtil.getSuccessRspBo(CereUserRspBo.class);
        BeanUtils.copyProperties(userPo, retBo);
        retBo.setPlatformUserId(userPo.getUserId());
        // Name, email and phone are encoded after the bean copy so the raw values copied from the
        // row are replaced. The stored token is returned as relUserCode.
        retBo.setName(encodeUtil.encodeInfo(retBo.getName()));
        retBo.setEmail(encodeUtil.encodeInfo(retBo.getEmail()));
        retBo.setPhone(encodeUtil.encodePhone(retBo.getPhone()));
        retBo.setRelUserCode(userPo.getToken());

        // 查询现在角色
        CerePlatformUserRolePO rolePo = new CerePlatformUserRolePO();
        rolePo.setPlatformUserId(reqBo.getPlatformUserId());
        // Each role is added with its id and name, and setIds is called once after all of them.
        // Both steps are skipped when the user has no roles.
        List<CerePlatformUserRolePO> roleList = cerePlatformUserRoleMapper.getRolesByUserId(rolePo);
        if (CollectionUtil.isNotEmpty(roleList)) {
            roleList.forEach(item -> retBo.addRole(item.getRoleId(), item.getRoleName()));
            retBo.setIds();
        }

        return retBo;
    }

    @Override
    public CereUserRspBo updatePassword(CereUserReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getPlatformUserId())) {
            log.error("参数校验失败：用户ID不能为空");
            throw new DncpBusinessException("0001", "参数校验失败：用户ID不能为空");
        }
        if (StrUtil.isBlank(reqBo.getPassword())) {
            log.error("参数校验失败：密码不能为空");
            throw new DncpBusinessException("0001", "参数校验失败：密码不能为空");
        }
        if (StrUtil.isBlank(reqBo.getNewPassword())) {
            log.error("参数校验失败：新密码不能为空");
            throw new DncpBusinessException("0001", "参数校验失败：新密码不能为空");
        }
        CereUserBusiReqBo busiReqBo = new CereUserBusiReqBo();
        // The password first copied from the request is overwritten by the RSA-decrypted values of
        // both the old and the new password. If either decryption fails, the method returns "8888"
        // before the business service is called.
        BeanUtils.copyProperties(reqBo, busiReqBo);
        busiReqBo.setPlatformUserId(reqBo.getPlatformUserId());
        busiReqBo.setPassword(reqBo.getPassword());
        try {
            busiReqBo.setPassword(RsaUtils.decryptByPrivateKey(RsaProperties.privateKey, reqBo.getPassword()));
            busiReqBo.setNewPassword(RsaUtils.decryptByPrivateKey(RsaProperties.privateKey, reqBo.getNewPassword()));
        } catch (Exception e) {
            log.error("参数解密失败：{}", e);
            return DncpRspUtil.getRspBo("8888", "参数异常", CereUserRspBo.class);
        }
        CereUserBusiRspBo busiRetBo = cereUserBusiService.updatePassword(busiReqBo);
        CereUserRspBo retBo = new CereUserRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    @Override
    public CereUserRspBo updatePhone(CereUserReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getPlatformUserId())) {
            log.error("参数校验失败：用户ID不能为空");
            throw new DncpBusinessException("0001", "参数校验失败：用户ID不能为空");
        }
        if (StrUtil.isBlank(reqBo.getPhone())) {
            log.error("参数校验失败：电话号码不能为空");
            throw new DncpBusinessException("0001", "参数校验失败：电话号码不能为空");
        }
        try {
            // The phone is decrypted before the cache key is built, so the key uses the plain
            // phone number.
            reqBo = reqBo.decrypt();
        } catch (Exception e) {
            log.error("参数解密失败：{}", e);
            return DncpRspUtil.getRspBo("8888", "参数异常", CereUserRspBo.class);
        }
        CereUserRspBo retBo = new CereUserRspBo();
        // The key is built from the BINDING_PHONE template with the phone number and the request
        // IP. The cached object is compared to the request code with equals, so an absent code or
        // one of a different type counts as wrong.
        String cacheKey = StrUtil.format(CereCacheKeyEnum.BINDING_PHONE.getTemplate(), reqBo.getPhone(), reqBo.getDncpIp());
        Object code = cacheClient.get(cacheKey);
        if (!ObjectUtil.isEmpty(code) && code.equals(reqBo.getCode())) {
            CereUserBusiReqBo busiReqBo = new CereUserBusiReqBo();
            BeanUtils.copyProperties(reqBo, busiReqBo);
            busiReqBo.setPlatformUserId(reqBo.getPlatformUserId());
            busiReqBo.setPhone(reqBo.getPhone());
            CereUserBusiRspBo busiRetBo = cereUserBusiService.updatePhone(busiReqBo);
            BeanUtils.copyProperties(busiRetBo, retBo);
            // 验证通过后清除验证码缓存
            cacheClient.delete(cacheKey);
            return retBo;
        }
        // A wrong or missing code leaves the user's phone unchanged and returns "8888".
        retBo.setRespCode("8888");
        retBo.setRespDesc("验证码错误");
        return retBo;
    }

    @Override
    public CereUserRspBo getPhone(CereUserReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getPlatformUserId())) {
            log.error("参数校验失败：用户ID不能为空");
            throw new DncpBusinessException("0001", "参数校验失败：用户ID不能为空");
        }
        DncpUserPO userPo = new DncpUserPO();
        userPo.setUserId(reqBo.getPlatformUserId());
        // Returns only the encoded phone of the user, with no other fields filled.
        userPo = dncpUserMapper.getModelBy(userPo);
        if (ObjectUtil.isEmpty(userPo)) {
            log.error("用户【{}】不存在不存在", reqBo.getPlatformUserId());
            return DncpRspUtil.getRspBo("8888", "8888", CereUserRspBo.class);
        }
        CereUserRspBo retBo = DncpRspUtil.getSuccessRspBo(CereUserRspBo.class);
        retBo.setPhone(encodeUtil.encodePhone(userPo.getPhone()));
        return retBo;
    }

    @Override
    public CereUserRspBo resetPassword(CereUserReqBo reqBo) {
        if (StrUtil.isBlank(reqBo.getUserId())) {
            log.error("参数校验失败：操作人ID不能为空");
            throw new DncpBusinessException("0001", "参数校验失败：操作人ID不能为空");
        }
        if (ObjectUtil.isEmpty(reqBo.getPlatformUserId())) {
            log.error("参数校验失败：用户ID不能为空");
            throw new DncpBusinessException("0001", "参数校验失败：用户ID不能为空");
        }
        try {
            reqBo = reqBo.decrypt();
        } catch (Exception e) {
            log.error("参数解密失败：{}", e);
            return DncpRspUtil.getRspBo("8888", "参数异常", CereUserRspBo.class);
        }
        DncpUserPO userPo = new DncpUserPO();
        // Finds the operator, not the target user, so the verification code is looked up under the
        // operator's username and the request IP. userId must parse as a Long.
        userPo.setUserId(Long.valueOf(reqBo.getUserId()));
        userPo = dncpUserMapper.getModelBy(userPo);
        if (ObjectUtil.isEmpty(userPo)) {
            log.error("用户【{}】不存在不存在", reqBo.getUserId());
            return DncpRspUtil.getRspBo("8888", "8888", CereUserRspBo.class);
        }
        CereUserRspBo retBo = new CereUserRspBo();
        String cacheKey = StrUtil.format(CereCacheKeyEnum.RESET_PASSWORD.getTemplate(), userPo.getUsername(), reqBo.getDncpIp());
        Object code = cacheClient.get(cacheKey);
        // On a matching code the business service resets the password of the target user
        // identified by platformUserId.
        if (!ObjectUtil.isEmpty(code) && code.equals(reqBo.getCode())) {
            // 修改密码
            CereUserBusiReqBo busiReqBo = new CereUserBusiReqBo();
            BeanUtils.copyProperties(reqBo, busiReqBo);
            busiReqBo.setPlatformUserId(reqBo.getPlatformUserId());
            CereUserBusiRspBo busiRetBo = cereUserBusiService.resetPassword(busiReqBo);
            BeanUtils.copyProperties(busiRetBo, retBo);
            return retBo;
        }
        log.info("code error");
        return DncpRspUtil.getRspBo("8888", "验证码错误", CereUserRspBo.class);
    }

    @Override
    public CereUserRspBo getByName(CereUserReqBo reqBo) {
        // 根据用户名获取状态为生效的用户
        DncpUserPO userPo = new DncpUserPO();
        userPo.setUsername(reqBo.getPlatformUsername());
        userPo = dncpUserMapper.getModelBy(userPo);
        // A user that is found but whose state is not 1 is treated the same as a missing user.
        if (ObjectUtil.isEmpty(userPo) || 1 != userPo.getState().intValue()) {
            log.error("用户【{}】不存在不存在", reqBo.getPlatformUserId());
            return DncpRspUtil.getRspBo("8888", "用户不存在", CereUserRspBo.class);
        }
        CereUserRspBo retBo = DncpRspUtil.getSuccessRspBo(CereUserRspBo.class);
        retBo.setPlatformUserId(userPo.getUserId());
        // The name is returned unencoded here, unlike in getById.
        retBo.setName(userPo.getName());
        retBo.setUsername(userPo.getUsername());
        retBo.setCompanyId(userPo.getCompanyId());
        return retBo;
    }

    /**
     * Checks run in a fixed order and stop at the first missing field. null means operator id,
     * username and nickname are all present.
     */
    private String validateParam(CereUserReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getUserId())) {
            return "操作人ID不能为空";
        } else if (StrUtil.isEmpty(reqBo.getPlatformUsername())) {
            return "用户名不能为空";
        } else if (StrUtil.isEmpty(reqBo.getPlatformName())) {
            return "昵称不能为空";
        }
        return null;
    }

}
