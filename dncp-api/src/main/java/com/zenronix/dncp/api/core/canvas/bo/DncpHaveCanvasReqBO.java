/*
 * Asks whether a supplier has any instances, sending only the inherited request fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 供应商是否存在实例查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpHaveCanvasReqBO extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;
}
