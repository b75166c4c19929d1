/*
 * User-management response returning a user id beside the DncpRspBaseBO fields, which equality
 * also compares.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户管理业务应答
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CereUserBusiRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private Long userId;
}
