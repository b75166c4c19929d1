/*
 * Declares one operation that maps a DncpMaterialGroupQueryReqBO request to a
 * DncpMaterialGroupQueryRspBO response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialGroupQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialGroupQueryRspBO;

public interface DncpMaterialGroupQueryService {

    DncpMaterialGroupQueryRspBO getGroup(DncpMaterialGroupQueryReqBO reqBO);
}
