/*
 * Manages platform permission records: adding, editing, deleting and enabling or disabling rows
 * through the permission mapper, with timestamps read from the database clock via the dictionary
 * mapper. addPermission builds a new record field by field, fills in a default parent when none is
 * given, pins the project to the platform, and returns the id read back from the record after the
 * insert. updatePermission takes one of two paths depending on whether a controller string is
 * supplied. deletePermission removes the permission before its role links, so a failed delete
 * leaves those links untouched.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.business.CerePermissionBusiService;
import com.zenronix.dncp.business.bo.CerePermissionBusiReqBo;
import com.zenronix.dncp.business.bo.CerePermissionBusiRspBo;
import com.zenronix.dncp.dao.CerePlatformPermissionMapper;
import com.zenronix.dncp.dao.CerePlatformRolePermissionMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.CerePlatformPermissionPO;
import com.zenronix.dncp.dao.po.CerePlatformRolePermissionPO;
import com.zenronix.dncp.enums.LongEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 权限管理业务实现类
 */
@Service
public class CerePermissionBusiServiceImpl implements CerePermissionBusiService {
    /**
     * Permission add, update, delete and status toggle; each write checks the affected row count and turns
     * zero rows into a DncpBusinessException.
     */
    private static final Logger log = LoggerFactory.getLogger(CerePermissionBusiServiceImpl.class);
    private final CerePlatformPermissionMapper cerePlatformPermissionMapper;
    private final CerePlatformRolePermissionMapper cerePlatformRolePermissionMapper;
    /**
     * Used here only for getDbDate, so create and update times follow the database clock rather
     * than the JVM clock.
     */
    private final DncpSysDicDictionaryMapper dicDictionaryMapper;

    public CerePermissionBusiServiceImpl(CerePlatformPermissionMapper cerePlatformPermissionMapper, CerePlatformRolePermissionMapper cerePlatformRolePermissionMapper, DncpSysDicDictionaryMapper dicDictionaryMapper) {
        this.cerePlatformPermissionMapper = cerePlatformPermissionMapper;
        this.cerePlatformRolePermissionMapper = cerePlatformRolePermissionMapper;
        this.dicDictionaryMapper = dicDictionaryMapper;
    }

    @Override
    public CerePermissionBusiRspBo addPermission(CerePermissionBusiReqBo reqBo) {
        // Only used as the create time; no update time is set on a new record.
        Date nowTime = dicDictionaryMapper.getDbDate();
        CerePlatformPermissionPO permission = new CerePlatformPermissionPO();
        permission.setPermissionPid(reqBo.getPermissionPid());
        permission.setPermission(reqBo.getPermission());
        permission.setPermissionName(reqBo.getPermissionName());
        permission.setPermissionUri(reqBo.getPermissionUri());
        permission.setDescribe(reqBo.getDescribe());
        permission.setIcon(reqBo.getIcon());
        permission.setResourceType(reqBo.getResourceType());
        permission.setSort(reqBo.getSort());
        permission.setStatus(reqBo.getStatus());
        // ObjectUtil.isEmpty treats a null Long as empty, so only a missing parent id is replaced;
        // any non-null id, including zero, is kept as sent.
        if (ObjectUtil.isEmpty(permission.getPermissionPid())) {
            permission.setPermissionPid(LongEnum.getByName("根节点"));
        }
        permission.setCreateTime(nowTime);
        // 保存权限信息进行关联的权限项目为平台
        permission.setProject(LongEnum.PLATFORM.getCode());
        // A result of zero or less aborts with DncpBusinessException before any response object is
        // built.
        int result = cerePlatformPermissionMapper.insert(permission);
        if (result <= 0) {
            log.error("添加权限信息失败");
            throw new DncpBusinessException("失败","添加权限信息失败");
        }
        CerePermissionBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CerePermissionBusiRspBo.class);
        // The id is read from the record after the insert, so it is filled only if the mapper's
        // insert writes the generated key back into the object.
        retBo.setPermissionId(permission.getPermissionId());
        return retBo;
    }

    @Override
    public CerePermissionBusiRspBo updatePermission(CerePermissionBusiReqBo reqBo) {
        Date nowTime = dicDictionaryMapper.getDbDate();
        CerePlatformPermissionPO permission = new CerePlatformPermissionPO();
        // StrUtil.isBlank is true for null, empty or whitespace-only text. For example, a
        // controller of "  " takes the full-update branch, while "user" updates only the access
        // URL.
        if (StrUtil.isBlank(reqBo.getController())) {
            // Spring's BeanUtils.copyProperties copies the request's same-named readable
            // properties onto the record. The update time is set after the copy so it always wins
            // over any copied value.
            BeanUtils.copyProperties(reqBo, permission);
            permission.setUpdateTime(nowTime);
            int result = cerePlatformPermissionMapper.updateById(permission);
            if (result <= 0) {
                log.error("更新权限信息失败");
                throw new DncpBusinessException("失败","更新权限信息失败");
            }
        } else {
            permission.setPermissionId(reqBo.getPermissionId());
            permission.setAccessUrl(reqBo.getController());
            // Only id and access URL are set. The row count is not checked, so this branch returns
            // success even when no row matches the id.
            cerePlatformPermissionMapper.updateAccessUrl(permission);
        }
        return DncpRspUtil.getSuccessRspBo(CerePermissionBusiRspBo.class);
    }

    @Override
    public CerePermissionBusiRspBo deletePermission(CerePermissionBusiReqBo reqBo) {
        CerePlatformPermissionPO permission = new CerePlatformPermissionPO();
        permission.setPermissionId(reqBo.getPermissionId());
        // The permission row is deleted first. Zero deleted rows throws here, before the role
        // links below are touched.
        if (cerePlatformPermissionMapper.deleteBy(permission) <= 0) {
            log.error("删除权限信息失败");
            throw new DncpBusinessException("失败","删除权限信息失败");
        }
        CerePlatformRolePermissionPO rolePermission = new CerePlatformRolePermissionPO();
        rolePermission.setPermissionId(reqBo.getPermissionId());
        // Role links for this permission are deleted with no count check, so a permission with no
        // links still returns success.
        cerePlatformRolePermissionMapper.deleteBy(rolePermission);
        return DncpRspUtil.getSuccessRspBo(CerePermissionBusiRspBo.class);
    }

    @Override
    public CerePermissionBusiRspBo stopOrStart(CerePermissionBusiReqBo reqBo) {
        CerePlatformPermissionPO permission = new CerePlatformPermissionPO();
        // Only id and status are placed on the record. Unlike updatePermission, no update time is
        // set.
        permission.setPermissionId(reqBo.getPermissionId());
        permission.setStatus(reqBo.getStatus());
        // Zero affected rows, for example an id with no matching row, leads to the exception
        // below.
        int result = cerePlatformPermissionMapper.updateById(permission);
        if (result <= 0) {
            log.error("更新权限信息失败");
            throw new DncpBusinessException("失败","更新权限信息失败");
        }
        return DncpRspUtil.getSuccessRspBo(CerePermissionBusiRspBo.class);
    }
}
