/*
 * Declares one operation that turns a DncpComponentPageQueryReqBO request into a
 * DncpComponentPageQueryRspBO response object.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpComponentPageQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentPageQueryRspBO;

public interface DncpComponentPageQueryService {

    DncpComponentPageQueryRspBO getComponentPageList(DncpComponentPageQueryReqBO reqBO);
}
