/*
 * Declares one publish operation taking a DncpCanvasPublishReqBO and returning a
 * DncpCanvasPublishRspBO.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasPublishReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasPublishRspBO;

public interface DncpCanvasPublishService {

    DncpCanvasPublishRspBO publish(DncpCanvasPublishReqBO reqBO);
}
