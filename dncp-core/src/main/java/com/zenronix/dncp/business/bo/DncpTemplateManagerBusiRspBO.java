/*
 * Template-management response returning a template id beside the DncpRspBaseBO fields, which
 * equality also compares.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 模板管理业务响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpTemplateManagerBusiRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 模板ID
     */
    private Long templateId;
}
