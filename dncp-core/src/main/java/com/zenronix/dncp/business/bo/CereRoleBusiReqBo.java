/*
 * Role-management request holding a role's name and description plus the permission ids to assign,
 * the same pairs CerePlatformRolePermissionPO stores one per row.
 */
package com.zenronix.dncp.business.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 角色管理业务请求
 */
@Data
public class CereRoleBusiReqBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 角色ID
     */
    private Long roleId;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 角色描述
     */
    private String roleDescribe;

    /**
     * 分配的权限ID
     */
    private List<Long> permissionIds;
}
