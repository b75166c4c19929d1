/*
 * Permission-management response returning a permission id beside the DncpRspBaseBO fields, which
 * equality also compares.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 权限管理业务应答
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CerePermissionBusiRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 权限ID
     */
    private Long permissionId;
}
