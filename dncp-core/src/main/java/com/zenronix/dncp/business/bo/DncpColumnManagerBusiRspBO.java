/*
 * Column-management response returning a column id beside the DncpRspBaseBO fields, which equality
 * also compares.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 栏目管理业务响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpColumnManagerBusiRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 栏目ID
     */
    private Long columnId;
}
