/*
 * Association row pairing a platform user with a role; roleName is not stored in this table and
 * comes from a join with the role table.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户-角色关联
 */
@Data
public class CerePlatformUserRolePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private Long platformUserId;

    /**
     * 角色ID
     */
    private Long roleId;

    /**
     * 角色名称(关联角色表, 非表字段)
     */
    private String roleName;
}
