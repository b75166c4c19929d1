/*
 * Declares one template management entry point that takes a template request object and returns a
 * response object.
 */
package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.DncpTemplateManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpTemplateManagerBusiRspBO;

/**
 * @Description: 模板管理服务
 *
 */
public interface DncpTemplateManagerBusiService {
    DncpTemplateManagerBusiRspBO manageTemplate(DncpTemplateManagerBusiReqBO reqBo);
}
