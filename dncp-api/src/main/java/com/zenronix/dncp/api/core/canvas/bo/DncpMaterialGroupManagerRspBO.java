/*
 * Returns the ID of the material group a management call acted on, next to the inherited response
 * fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 素材分组管理响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpMaterialGroupManagerRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 组别ID
     */
    private Long groupId;
}
