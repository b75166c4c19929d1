/*
 * Declares one operation that turns a DncpTemplateDetailQueryReqBO request into a
 * DncpTemplateDetailQueryRspBO response object.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateDetailQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateDetailQueryRspBO;

public interface DncpTemplateDetailQueryService {

    DncpTemplateDetailQueryRspBO getTemplateDetail(DncpTemplateDetailQueryReqBO reqBO);
}
