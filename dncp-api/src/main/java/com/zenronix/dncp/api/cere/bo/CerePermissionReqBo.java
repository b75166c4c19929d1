/*
 * Filters a paged permission query by permission ID, name or role, and turns the inherited textual
 * user ID into a number.
 */
package com.zenronix.dncp.api.cere.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;

import cn.hutool.core.util.StrUtil;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 权限查询请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CerePermissionReqBo extends DncpReqPageBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 权限ID
     */
    private Long permissionId;

    /**
     * 权限名称
     */
    private String permissionName;

    /**
     * 角色ID
     */
    private Long roleId;

    /**
     * 用户ID(数值)
     */
    public Long getUserIdLong() {
        // A null or blank user ID yields null; otherwise Long.valueOf parses it, so "42" gives 42L
        // and non-numeric text throws NumberFormatException.
        return StrUtil.isBlank(getUserId()) ? null : Long.valueOf(getUserId());
    }
}
