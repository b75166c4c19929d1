/*
 * Returns the ID of the template a publish call acted on, next to the inherited response fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 模板发布响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpTemplatePublishRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 模板ID
     */
    private Long templateId;
}
