/*
 * Returns one role's ID, name, description and creation and modification times, next to the
 * inherited response fields; with callSuper, equality also includes those base fields.
 */
package com.zenronix.dncp.api.cere.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 角色管理应答
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CereRoleRspBo extends DncpRspBaseBO {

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
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;
}
