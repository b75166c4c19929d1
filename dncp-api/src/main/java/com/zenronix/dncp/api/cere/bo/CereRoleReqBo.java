/*
 * Carries role search and maintenance input on top of the paged request base: a name keyword for
 * searching, the role's own fields, and the list of permission IDs to assign to it.
 */
package com.zenronix.dncp.api.cere.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 角色管理请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CereRoleReqBo extends DncpReqPageBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 检索关键字(角色名称)
     */
    private String search;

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
