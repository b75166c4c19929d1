/*
 * Binds the paged response base to DncpComponentDataBO rows for component page queries, with no
 * fields of its own.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpComponentDataBO;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 组件分页查询返回信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpComponentPageQueryRspBO extends DncpRspPageBaseBO<DncpComponentDataBO> {
    private static final long serialVersionUID = 1L;
}
