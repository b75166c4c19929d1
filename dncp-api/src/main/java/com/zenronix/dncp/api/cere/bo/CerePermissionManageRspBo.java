/*
 * Answers a permission maintenance call with the identifier of the permission it acted on, next to
 * the inherited response fields.
 */
package com.zenronix.dncp.api.cere.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 权限(菜单)维护应答
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CerePermissionManageRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 权限ID
     */
    private Long permissionId;
}
