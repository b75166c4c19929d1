/*
 * Declares one operation that maps a DncpCanvasPageQueryReqBO request to a
 * DncpCanvasPageQueryRspBO response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasPageQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasPageQueryRspBO;

public interface DncpCanvasPageQueryService {

    DncpCanvasPageQueryRspBO getCanvasPageList(DncpCanvasPageQueryReqBO reqBO);
}
