/*
 * One row of a role list; CereUserRspBo.addRole also builds these, filling only the ID and name.
 */
package com.zenronix.dncp.api.cere.bo.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 角色列表行
 */
@Data
public class CereRoleDataBo implements Serializable {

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
