/*
 * Declares one operation taking a DncpCanvasStaticReqBO and returning a DncpCanvasStaticRspBO.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasStaticReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasStaticRspBO;

public interface DncpCanvasStaticService {

    DncpCanvasStaticRspBO canvasStatic(DncpCanvasStaticReqBO reqBO);
}
