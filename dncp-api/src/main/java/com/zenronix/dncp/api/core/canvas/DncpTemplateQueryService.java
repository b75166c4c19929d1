/*
 * Declares three operations that share one request type, DncpTemplateQueryReqBO, and one response
 * type, DncpTemplateQueryRspBO.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateQueryRspBO;

public interface DncpTemplateQueryService {

    DncpTemplateQueryRspBO getTemplate(DncpTemplateQueryReqBO reqBO);

    /**
     * Shares getTemplate's request and response types.
     */
    DncpTemplateQueryRspBO getSupplierList(DncpTemplateQueryReqBO reqBO);

    DncpTemplateQueryRspBO getMyTemplateList(DncpTemplateQueryReqBO reqBO);
}
