/*
 * Association row pairing one role with one permission, so a role with several permissions has one
 * such row per permission.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 角色-权限关联
 */
@Data
public class CerePlatformRolePermissionPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 角色ID
     */
    private Long roleId;

    /**
     * 权限ID
     */
    private Long permissionId;
}
