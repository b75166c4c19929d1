/*
 * Role-management response returning a role id beside the DncpRspBaseBO fields, which equality
 * also compares.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 角色管理业务应答
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CereRoleBusiRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 角色ID
     */
    private Long roleId;
}
