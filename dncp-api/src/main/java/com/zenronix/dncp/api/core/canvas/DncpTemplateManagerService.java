/*
 * Declares one operation that maps a DncpTemplateManagerReqBO request to a
 * DncpTemplateManagerRspBO response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateManagerRspBO;

public interface DncpTemplateManagerService {

    DncpTemplateManagerRspBO manageTemplate(DncpTemplateManagerReqBO reqBO);
}
