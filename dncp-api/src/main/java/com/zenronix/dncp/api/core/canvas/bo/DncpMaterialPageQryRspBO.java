/*
 * Binds the paged response base to DncpMaterialDataBO rows for material page queries, and declares
 * no fields of its own.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpMaterialDataBO;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 素材分页查询响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpMaterialPageQryRspBO extends DncpRspPageBaseBO<DncpMaterialDataBO> {

    private static final long serialVersionUID = 1L;
}
