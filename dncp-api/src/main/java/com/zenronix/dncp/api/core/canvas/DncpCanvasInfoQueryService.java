/*
 * Declares one operation that maps a DncpCanvasInfoQueryReqBO request to a
 * DncpCanvasInfoQueryRspBO response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasInfoQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasInfoQueryRspBO;

public interface DncpCanvasInfoQueryService {

    DncpCanvasInfoQueryRspBO getCanvasInfo(DncpCanvasInfoQueryReqBO reqBO);
}
