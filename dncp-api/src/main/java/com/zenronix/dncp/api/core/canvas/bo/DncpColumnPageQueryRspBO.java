/*
 * Binds the paged response base to DncpColumnDataBO rows, whose childColum lists can nest
 * sub-columns; no fields are added here.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpColumnDataBO;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 栏目分页查询响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpColumnPageQueryRspBO extends DncpRspPageBaseBO<DncpColumnDataBO> {

    private static final long serialVersionUID = 1L;
}
