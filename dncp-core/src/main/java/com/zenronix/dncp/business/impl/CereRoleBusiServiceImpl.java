/*
 * Manages platform roles and their permission assignments. Roles are saved, updated and deleted
 * through the role mapper, with times taken from the database clock. Deleting a role removes the
 * role row first and its role-permission links second, and throws if no role row was removed.
 * distribution replaces a role's links wholesale: it clears every link for the role, then
 * batch-inserts one link for each requested permission id.
 */
package com.zenronix.dncp.business.impl;

import com.zenronix.dncp.business.CereRoleBusiService;
import com.zenronix.dncp.business.bo.CereRoleBusiReqBo;
import com.zenronix.dncp.business.bo.CereRoleBusiRspBo;
import com.zenronix.dncp.dao.CerePlatformRoleMapper;
import com.zenronix.dncp.dao.CerePlatformRolePermissionMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.CerePlatformRolePO;
import com.zenronix.dncp.dao.po.CerePlatformRolePermissionPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 角色管理业务实现类
 *
 */
@Service
public class CereRoleBusiServiceImpl implements CereRoleBusiService {

    private final static Logger log = LoggerFactory.getLogger(CereRoleBusiServiceImpl.class);
    /**
     * Read only through getDbDate, so role timestamps come from the database rather than the
     * application server.
     */
    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;
    private final CerePlatformRoleMapper cerePlatformRoleMapper;
    private final CerePlatformRolePermissionMapper cerePlatformRolePermissionMapper;

    public CereRoleBusiServiceImpl(CerePlatformRoleMapper cerePlatformRoleMapper,
                                   DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper,
                                   CerePlatformRolePermissionMapper cerePlatformRolePermissionMapper) {
        this.cerePlatformRoleMapper = cerePlatformRoleMapper;
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
        this.cerePlatformRolePermissionMapper = cerePlatformRolePermissionMapper;
    }

    /**
     * 保存角色信息
     *
     * @param reqBo 请求bo  {@link CereRoleBusiReqBo}
     */
    @Override
    public CereRoleBusiRspBo save(CereRoleBusiReqBo reqBo) {
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();
        CerePlatformRolePO cerePlatformRolePO = new CerePlatformRolePO();
        cerePlatformRolePO.setRoleName(reqBo.getRoleName());
        cerePlatformRolePO.setRoleDescribe(reqBo.getRoleDescribe());
        cerePlatformRolePO.setCreateTime(nowTime);
        // Zero or fewer inserted rows aborts with a DncpBusinessException.
        int result = cerePlatformRoleMapper.insert(cerePlatformRolePO);
        if (result <= 0) {
            log.error("角色保存失败");
            throw new DncpBusinessException("失败","角色保存失败");
        }
        CereRoleBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CereRoleBusiRspBo.class);
        // The role id is taken from the record after the insert, so the response carries it only
        // when the mapper writes the generated key back.
        retBo.setRoleId(cerePlatformRolePO.getRoleId());
        return retBo;
    }

    /**
     * 更新角色信息
     *
     * @param reqBo 请求bo  {@link CereRoleBusiReqBo}
     */
    @Override
    public CereRoleBusiRspBo update(CereRoleBusiReqBo reqBo) {
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();
        CerePlatformRolePO cerePlatformRolePO = new CerePlatformRolePO();
        // Calling longValue means a null role id throws NullPointerException here, before the
        // update timestamp is used and before any write.
        cerePlatformRolePO.setRoleId(reqBo.getRoleId().longValue());
        cerePlatformRolePO.setRoleName(reqBo.getRoleName());
        cerePlatformRolePO.setRoleDescribe(reqBo.getRoleDescribe());
        cerePlatformRolePO.setUpdateTime(nowTime);
        int result = cerePlatformRoleMapper.updateById(cerePlatformRolePO);
        if (result <= 0) {
            log.error("角色更新失败");
            throw new DncpBusinessException("失败","角色更新失败");
        }
        return DncpRspUtil.getSuccessRspBo(CereRoleBusiRspBo.class);
    }

    /**
     * 删除角色
     *
     * @param reqBo 请求bo  {@link CereRoleBusiReqBo}
     */
    @Override
    public CereRoleBusiRspBo delete(CereRoleBusiReqBo reqBo) {
        dncpSysDicDictionaryMapper.getDbDate();
        CerePlatformRolePO rolePO = new CerePlatformRolePO();
        rolePO.setRoleId(reqBo.getRoleId());
        // The role row goes first. If nothing is deleted, the exception stops the method and the
        // link rows below are left as they were.
        int result = cerePlatformRoleMapper.deleteBy(rolePO);
        if (result <= 0) {
            log.error("删除角色信息失败");
            throw new DncpBusinessException("失败","删除角色信息失败");
        }
        //删除角色权限中间表
        CerePlatformRolePermissionPO rolePermission = new CerePlatformRolePermissionPO();
        rolePermission.setRoleId(reqBo.getRoleId());
        // Link rows are removed with no count check, so a role without assigned permissions still
        // deletes successfully.
        cerePlatformRolePermissionMapper.deleteBy(rolePermission);
        return DncpRspUtil.getSuccessRspBo(CereRoleBusiRspBo.class);
    }

    /**
     * 保存角色与权限的分配关系
     *
     * @param reqBo 请求bo  {@link CereRoleBusiReqBo}
     */
    @Override
    public CereRoleBusiRspBo distribution(CereRoleBusiReqBo reqBo) {
        // 清空角色的权限信息
        CerePlatformRolePermissionPO rolePermission = new CerePlatformRolePermissionPO();
        rolePermission.setRoleId(reqBo.getRoleId());
        // All existing links for the role are removed before the new ones are built. A null
        // permission list then fails on the next line after this delete has already run.
        cerePlatformRolePermissionMapper.deleteBy(rolePermission);

        // The list is sized to the number of ids. For ids [3, 5, 5] it gets three records that all
        // share the role id; duplicates are kept exactly as sent.
        List<CerePlatformRolePermissionPO> rolePermissionPoList = new ArrayList<>(reqBo.getPermissionIds().size());
        reqBo.getPermissionIds().forEach(item -> {
            CerePlatformRolePermissionPO rolePermissionPO = new CerePlatformRolePermissionPO();
            rolePermissionPO.setRoleId(reqBo.getRoleId());
            rolePermissionPO.setPermissionId(item);
            rolePermissionPoList.add(rolePermissionPO);
        });
        // All new links go in with one batch call, and its result is not checked before success is
        // returned.
        cerePlatformRolePermissionMapper.insertBatch(rolePermissionPoList);
        return DncpRspUtil.getSuccessRspBo(CereRoleBusiRspBo.class);
    }
}
