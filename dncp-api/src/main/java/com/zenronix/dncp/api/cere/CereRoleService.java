package com.zenronix.dncp.api.cere;

import com.zenronix.dncp.api.cere.bo.CereRoleReqBo;
import com.zenronix.dncp.api.cere.bo.CereRoleRspBo;
import com.zenronix.dncp.api.cere.bo.dto.CereRoleDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

/**
 * 角色管理
 */
public interface CereRoleService {
    /**
     * 角色分页查询
     */
    DncpRspPageBaseBO<CereRoleDataBo> getAll(CereRoleReqBo cereRoleReqBo);

    /**
     * 角色创建
     */
    CereRoleRspBo save(CereRoleReqBo cereRoleReqBo);

    /**
     * 角色编辑
     */
    CereRoleRspBo update(CereRoleReqBo cereRoleReqBo);

    /**
     * 角色删除
     */
    CereRoleRspBo delete(CereRoleReqBo cereRoleReqBo);

    /**
     * 角色详情
     */
    CereRoleRspBo getById(CereRoleReqBo cereRoleReqBo);

    /**
     * 授权
     */
    CereRoleRspBo distribution(CereRoleReqBo cereRoleReqBo);
}
