/*
 * Material-group response returning a group id beside the DncpRspBaseBO fields, which equality
 * also compares.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 素材分组管理业务响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpMaterialGroupManagerBusiRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 组别ID
     */
    private Long groupId;
}
