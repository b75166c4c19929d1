/*
 * Declares two operations, each with its own request and response pair: DncpMaterialQueryReqBO to
 * DncpMaterialQueryRspBO, and DncpMaterialPageQryReqBO to DncpMaterialPageQryRspBO.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialPageQryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialPageQryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialQueryRspBO;

public interface DncpMaterialQueryService {

    DncpMaterialQueryRspBO getMaterial(DncpMaterialQueryReqBO reqBO);

    /**
     * Unlike getMaterial, this uses the separate PageQry request and response types.
     */
    DncpMaterialPageQryRspBO getMaterialPage(DncpMaterialPageQryReqBO reqBO);
}
