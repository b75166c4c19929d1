/*
 * Binds the generic paged response base to DncpCanvasDataBO rows for canvas page queries, and adds
 * no fields of its own.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpCanvasDataBO;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 画布分页查询返回信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpCanvasPageQueryRspBO extends DncpRspPageBaseBO<DncpCanvasDataBO> {
    private static final long serialVersionUID = 1L;
}
