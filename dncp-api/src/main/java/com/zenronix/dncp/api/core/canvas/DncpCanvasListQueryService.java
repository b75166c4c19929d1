/*
 * Declares one operation that maps a DncpCanvasListQueryReqBO request to a
 * DncpCanvasListQueryRspBO response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasListQueryRspBO;

public interface DncpCanvasListQueryService {

    DncpCanvasListQueryRspBO getCanvasList(DncpCanvasListQueryReqBO reqBO);
}
