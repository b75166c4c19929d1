/*
 * Returns the ID of the component a management call acted on, next to the inherited response
 * fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 组件管理返回信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpComponentManagerRspBO extends DncpRspBaseBO {
    private static final long serialVersionUID = 1L;

    //组件id
    private Long componentId;
}
