/*
 * Validates create, update, delete and enable/disable requests for permission records and passes
 * valid ones to the business permission service. Each method first builds a default success
 * response. If validation fails it returns that response with code 0001 and the validation
 * message. Otherwise it copies the request into a business request by property name, calls the
 * matching business method and copies the business response back onto the default. stopOrStart is
 * the exception: it checks fields inline, logs the problem and returns a separate 8888 response.
 */
package com.zenronix.dncp.api.cere.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.cere.CerePermissionManageService;
import com.zenronix.dncp.api.cere.bo.CerePermissionManageReqBo;
import com.zenronix.dncp.api.cere.bo.CerePermissionManageRspBo;
import com.zenronix.dncp.business.CerePermissionBusiService;
import com.zenronix.dncp.business.bo.CerePermissionBusiReqBo;
import com.zenronix.dncp.business.bo.CerePermissionBusiRspBo;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 权限管理表(CerePermissionManage)实现接口
 *
 */
@Service
public class CerePermissionManageServiceImpl implements CerePermissionManageService {

    private static final Logger log = LoggerFactory.getLogger(CerePermissionManageServiceImpl.class);

    private final CerePermissionBusiService cerePermissionBusiService;

    public CerePermissionManageServiceImpl(CerePermissionBusiService cerePermissionBusiService) {
        this.cerePermissionBusiService = cerePermissionBusiService;
    }

    @Override
    public CerePermissionManageRspBo save(CerePermissionManageReqBo reqBo) {
        // The default success response is only a starting value; on the success path, matching
        // properties of the business response overwrite it, null values included.
        CerePermissionManageRspBo retBo = DncpRspUtil.getSuccessRspBo(CerePermissionManageRspBo.class);
        // The validator returns null when the request passes; isNotBlank treats null and
        // whitespace-only text as no error.
        String validateStr = validateSavaParam(reqBo);
        if (StrUtil.isNotBlank(validateStr)) {
            retBo.setRespCode("0001");
            retBo.setRespDesc(validateStr);
            return retBo;
        }
        CerePermissionBusiReqBo busiReqBo = new CerePermissionBusiReqBo();
        // Spring copies each readable property to a writable one with the same name and a
        // compatible type; fields with no counterpart are left unset.
        BeanUtils.copyProperties(reqBo, busiReqBo);
        CerePermissionBusiRspBo busiRspBo = cerePermissionBusiService.addPermission(busiReqBo);
        BeanUtils.copyProperties(busiRspBo, retBo);
        return retBo;
    }

    /**
     * Checks run in a fixed order and return the first failure: null request, then blank
     * permissionName, then blank resourceType. Blank means null, empty or whitespace only, so a
     * name of "  " is rejected.
     */
    private String validateSavaParam(CerePermissionManageReqBo reqBo) {
        if (reqBo == null) {
            return "请求参数不能为空";
        }

        if (StrUtil.isBlank(reqBo.getPermissionName())) {
            return "名称不能为空";
        }
        if (StrUtil.isBlank(reqBo.getResourceType())) {
            return "权限类型不能为空";
        }
        return null;
    }

    @Override
    public CerePermissionManageRspBo update(CerePermissionManageReqBo reqBo) {
        CerePermissionManageRspBo retBo = DncpRspUtil.getSuccessRspBo(CerePermissionManageRspBo.class);
        String validateStr = validateUpdateParam(reqBo);
        if (StrUtil.isNotBlank(validateStr)) {
            retBo.setRespCode("0001");
            retBo.setRespDesc(validateStr);
            return retBo;
        }
        CerePermissionBusiReqBo busiReqBo = new CerePermissionBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        CerePermissionBusiRspBo busiRspBo = cerePermissionBusiService.updatePermission(busiReqBo);
        BeanUtils.copyProperties(busiRspBo, retBo);
        return retBo;
    }

    @Override
    public CerePermissionManageRspBo delete(CerePermissionManageReqBo reqBo) {
        CerePermissionManageRspBo retBo = DncpRspUtil.getSuccessRspBo(CerePermissionManageRspBo.class);
        // Delete reuses the update validation, so only a non-null request carrying a permissionId
        // is needed; name and type are not checked.
        String validateStr = validateUpdateParam(reqBo);
        if (StrUtil.isNotBlank(validateStr)) {
            retBo.setRespCode("0001");
            retBo.setRespDesc(validateStr);
            return retBo;
        }
        CerePermissionBusiReqBo busiReqBo = new CerePermissionBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        CerePermissionBusiRspBo busiRspBo = cerePermissionBusiService.deletePermission(busiReqBo);
        BeanUtils.copyProperties(busiRspBo, retBo);
        return retBo;
    }

    @Override
    public CerePermissionManageRspBo stopOrStart(CerePermissionManageReqBo reqBo) {
        CerePermissionManageRspBo retBo = DncpRspUtil.getSuccessRspBo(CerePermissionManageRspBo.class);

        // ObjectUtil.isEmpty rejects a null id. Unlike the other methods, failures here return
        // 8888 as both code and description, and the reason appears only in the error log.
        if (ObjectUtil.isEmpty(reqBo.getPermissionId())) {
            log.error("权限ID不能为空");
            return DncpRspUtil.getRspBo("8888", "8888", CerePermissionManageRspBo.class);
        }
        // The status value is not range-checked here; any non-empty value is forwarded to the
        // business service.
        if (ObjectUtil.isEmpty(reqBo.getStatus())) {
            log.error("状态不能为空");
            return DncpRspUtil.getRspBo("8888", "8888", CerePermissionManageRspBo.class);
        }
        CerePermissionBusiReqBo busiReqBo = new CerePermissionBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        CerePermissionBusiRspBo busiRspBo = cerePermissionBusiService.stopOrStart(busiReqBo);
        BeanUtils.copyProperties(busiRspBo, retBo);
        return retBo;

    }

    /**
     * Only presence is checked: the id is compared to null, not to zero or a negative value, so
     * any non-null id is sent on.
     */
    private String validateUpdateParam(CerePermissionManageReqBo reqBo) {
        if (reqBo == null) {
            return "请求参数不能为空";
        }

        if (reqBo.getPermissionId() == null) {
            return "权限ID不能为空";
        }

        return null;
    }
}
